/*
 * Shows the lost-and-found detail screen by hosting a single fragment. Callers build the launch
 * intent with getIntent, which stores the feed as a parcelable extra. onCreateFragment later reads
 * that same extra back to build the fragment. onCreate sets a fixed title after the base class
 * setup has run.
 */
package com.ixnotix.jclient.ui.playground.lostfound.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.LostFeed;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class LostFoundDetailActivity extends BaseSingleFragmentActivity {

    /**
     * Same key for writing in getIntent and reading in onCreateFragment; both must match or the
     * feed is lost.
     */
    private static final String OBJ_LOST_FOUND_FEED = IntentExtras.OBJ_LOST_FOUND_FEED;

    public static Intent getIntent(Activity activity, LostFeed feed) {
        Intent intent = new Intent(activity, LostFoundDetailActivity.class);
        intent.putExtra(OBJ_LOST_FOUND_FEED, feed);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // If the activity was started without this extra, lostFeed is null and is passed to the
        // fragment as is.
        LostFeed lostFeed = getIntent().getParcelableExtra(OBJ_LOST_FOUND_FEED);
        return LostFoundDetailFragment.newInstance(lostFeed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("详情");
    }
}
