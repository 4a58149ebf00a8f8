/*
 * Shows the flea-market list under the title 跳蚤市场 and labels its single action-bar entry 发布闲置. A
 * tap on that entry opens FleaMarketAddActivity.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.list;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.playground.FeedActionActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.add.FleaMarketAddActivity;

/**
 * 跳蚤市场: the current city's feeds; the action bar's entry opens the add screen.
 */
public class FleaMarketListActivity extends FeedActionActivity {

    public FleaMarketListActivity() {
        super("跳蚤市场", "发布闲置");
    }

    @Override
    protected Fragment onCreateFragment() {
        return FleaMarketListFragment.newInstance();
    }

    @Override
    protected void onAction() {
        // A plain start with no result, so this list is not told when a publish ends.
        startActivity(new Intent(this, FleaMarketAddActivity.class));
    }
}
