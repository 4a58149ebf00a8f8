/*
 * Hosts the "more activities" list: getStartIntent puts the start page and the school-or-city
 * choice into the intent, and onCreateFragment reads them back and passes them on to
 * ActivityMoreListFragment.
 */
package com.ixnotix.jclient.ui.activity.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 更多活动
 */

public class ActivityMoreListActivity extends BaseSingleFragmentActivity {

    /**
     * isSchoolActivity true selects school activities, false selects city activities in the
     * fragment.
     */
    public static Intent getStartIntent(Activity activity, int startPageNum, boolean isSchoolActivity) {
        Intent intent = new Intent(activity, ActivityMoreListActivity.class);
        intent.putExtra(IntentExtras.INT_ACTIVITY_START_PAGE_NUM, startPageNum);
        intent.putExtra(IntentExtras.BOL_IS_SCHOOL_ACTIVITY, isSchoolActivity);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        // Defaults match the fragment's own: page 2 and the school list when the extras are
        // absent.
        int startPageNum = getIntent().getIntExtra(IntentExtras.INT_ACTIVITY_START_PAGE_NUM, 2);
        boolean isSchoolActivity = getIntent().getBooleanExtra(IntentExtras.BOL_IS_SCHOOL_ACTIVITY, true);
        return ActivityMoreListFragment.newInstance(startPageNum, isSchoolActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitle("更多活动");
    }
}
