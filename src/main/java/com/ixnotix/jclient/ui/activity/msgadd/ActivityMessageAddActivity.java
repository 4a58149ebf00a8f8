/*
 * Hosts the comment-entry fragment for an Activity data object, which arrives in the launching
 * Intent and is passed into the fragment's arguments. The done menu item calls the fragment's
 * publish, and that closes this screen with a result only when the server accepts the comment. The
 * home item finishes without setting a result.
 */
package com.ixnotix.jclient.ui.activity.msgadd;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * ActivityMessageAddActivity 活动评论
 */
public class ActivityMessageAddActivity extends BaseSingleFragmentActivity {

    /**
     * Set in onCreateFragment and kept so the done handler can reach the fragment; that handler
     * checks it for null before calling publish.
     */
    private ActivityMessageAddFragment mActivityMessageAddFragment;

    /**
     * Stores the Activity under IntentExtras.OBJ_ACTIVITY, the same key onCreateFragment reads
     * back.
     */
    public static Intent getIntent(Activity context, com.ixnotix.jclient.data.Activity activity) {
        Intent intent = new Intent(context, ActivityMessageAddActivity.class);
        intent.putExtra(IntentExtras.OBJ_ACTIVITY, activity);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        com.ixnotix.jclient.data.Activity activity = null;
        if (getIntent() != null) {
            // Stays null when there is no intent, so the fragment then receives a null Activity.
            activity = getIntent().getParcelableExtra(IntentExtras.OBJ_ACTIVITY);
        }
        mActivityMessageAddFragment = ActivityMessageAddFragment.newInstance(activity);
        return mActivityMessageAddFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("评论");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                finish();
                break;
            case R.id.action_done:
                if (mActivityMessageAddFragment != null)
                    mActivityMessageAddFragment.publish();
                break;
            default:
                break;
        }
        // Every item, including home and done, still passes to super, and its return value is what
        // this method returns.
        return super.onOptionsItemSelected(item);
    }

}
