/*
 * Hosts one ActivityTabFragment as a single-fragment screen and keeps the instance made in
 * onCreateFragment, so callers can pass refresh state to it through
 * updateActivityRefreshIndicator.
 */
package com.ixnotix.jclient.ui.playground.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.ui.activity.tab.ActivityTabFragment;

public class ActivityTabActivity extends BaseSingleFragmentActivity {

    private ActivityTabFragment mActivityTabFragment;

    @Override
    protected Fragment onCreateFragment() {
        mActivityTabFragment = ActivityTabFragment.newInstance();
        return mActivityTabFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Does nothing until onCreateFragment has set the field, so calls made before that are
     * dropped, not queued.
     */
    public void updateActivityRefreshIndicator(boolean isRefreshing) {
        if (mActivityTabFragment != null) {
            mActivityTabFragment.updateRefreshLayoutIndicator(isRefreshing);
        }
    }
}
