/*
 * Shows the roommate list under the title 找室友 and labels its single action-bar entry 发布室友信息. A tap
 * on that entry opens RoommateAddActivity.
 */
package com.ixnotix.jclient.ui.playground.roommate.list;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.playground.FeedActionActivity;
import com.ixnotix.jclient.ui.playground.roommate.add.RoommateAddActivity;

/**
 * 找室友: the current city's feeds; the action bar's entry opens the add screen.
 */
public class RoommateListActivity extends FeedActionActivity {

    public RoommateListActivity() {
        super("找室友", "发布室友信息");
    }

    @Override
    protected Fragment onCreateFragment() {
        return RoommateListFragment.newInstance();
    }

    @Override
    protected void onAction() {
        // A plain start with no result, so this list is not told when a publish ends.
        startActivity(new Intent(this, RoommateAddActivity.class));
    }
}
