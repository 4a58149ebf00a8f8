/*
 * Hosts the form used to send a friend request to one user. Callers build the launch intent with
 * getIntent, which stores the user's name and id as extras. onCreateFragment copies those extras
 * into a new FriendApplyFragment and keeps a reference to it, so the done menu item can call the
 * fragment's done(). The home item finishes the activity.
 */
package com.ixnotix.jclient.ui.message.friendapply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class FriendApplyActivity extends BaseSingleFragmentActivity {
    private FriendApplyFragment mFriendApplyFragment;


    /**
     * Writes the same two extra keys that onCreateFragment reads back, so launching through this
     * method supplies both values the fragment needs.
     */
    public static Intent getIntent(Activity context, String username, String userId) {
        Intent intent = new Intent(context, FriendApplyActivity.class);
        intent.putExtra(IntentExtras.STR_USER_NAME, username);
        intent.putExtra(IntentExtras.STR_USER_ID, userId);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {

        if (getIntent() != null) {
            String name = getIntent().getStringExtra(IntentExtras.STR_USER_NAME);
            String userId = getIntent().getStringExtra(IntentExtras.STR_USER_ID);
            mFriendApplyFragment = FriendApplyFragment.newInstance(name, userId);
        }

        // The reference is kept for onOptionsItemSelected; if getIntent() returns null, the field
        // stays null and null is returned here.
        return mFriendApplyFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("好友申请");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu_done resource supplies the action_done item that is handled in
        // onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home and done count as consumed and return true; any other item returns whatever the
        // superclass reports.
        boolean result = true;
        int id = item.getItemId();
        if (android.R.id.home == id) {
            finish();
        } else if (R.id.action_done == id) {
            mFriendApplyFragment.done();
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
}
