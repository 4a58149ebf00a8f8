/*
 * Opens a detail screen for a single flea market post. getIntent packs the post into the intent as
 * a Parcelable extra, and onCreateFragment reads the same extra key back to build the single
 * detail fragment this activity hosts.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.FleaFeed;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class FleaMarketDetailActivity extends BaseSingleFragmentActivity {

    /**
     * Callers should start the activity with this intent, since onCreateFragment expects the
     * FleaFeed under this exact key.
     */
    public static Intent getIntent(final Activity activity, final FleaFeed mFleaFeed) {
        Intent intent = new Intent(activity, FleaMarketDetailActivity.class);
        intent.putExtra(IntentExtras.OBJ_FLEA_MARKET_FEED, mFleaFeed);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // If the extra is missing, fleaFeed is null and is passed on as-is.
        FleaFeed fleaFeed = getIntent().getParcelableExtra(IntentExtras.OBJ_FLEA_MARKET_FEED);
        return FleaMarketDetailFragment.newInstance(fleaFeed);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // actionBar is inherited from BaseSingleFragmentActivity; the title is a fixed string.
        actionBar.setTitle("详情");
    }
}
