/*
 * Shows the lost-and-found list under the title 失物招领 and labels its single action-bar entry 发布招领.
 * A tap on that entry opens LostFoundAddActivity.
 */
package com.ixnotix.jclient.ui.playground.lostfound.list;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.playground.FeedActionActivity;
import com.ixnotix.jclient.ui.playground.lostfound.add.LostFoundAddActivity;

/**
 * 失物招领: the current city's feeds; the action bar's entry opens the add screen.
 */
public class LostFoundListActivity extends FeedActionActivity {

    public LostFoundListActivity() {
        super("失物招领", "发布招领");
    }

    @Override
    protected Fragment onCreateFragment() {
        return LostFoundListFragment.newInstance();
    }

    @Override
    protected void onAction() {
        // A plain start with no result, so this list is not told when a publish ends.
        startActivity(new Intent(this, LostFoundAddActivity.class));
    }
}
