/*
 * Hosts a single detail fragment for one roommate post: onCreateFragment reads the RoommateFeed
 * parcel from the launching intent and passes it to RoommateDetailFragment.newInstance, and
 * onCreate sets the action bar title after the base setup.
 */
package com.ixnotix.jclient.ui.playground.roommate.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.RoommateFeed;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * Roommate activity
 */
public class RoommateDetailActivity extends BaseSingleFragmentActivity {
    private static final String TAG = RoommateDetailActivity.class.getSimpleName();

    @Override
    protected Fragment onCreateFragment() {
        // Stays null when there is no intent or the extra is absent, and that null is passed to
        // the fragment unchanged.
        RoommateFeed feed = null;
        if (getIntent() != null) {
            feed = getIntent().getParcelableExtra(IntentExtras.OBJ_ROOMMATE);
        }
        return RoommateDetailFragment.newInstance(feed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("详情");
    }

}
