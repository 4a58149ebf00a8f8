package com.ixnotix.jclient.ui.playground.roommate.add;

import android.support.v4.app.Fragment;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.playground.FeedActionActivity;

/**
 * 发布室友信息: hosts the form; its publish entry hands over to the form's publish().
 */
public class RoommateAddActivity extends FeedActionActivity {

    public RoommateAddActivity() {
        super("发布室友信息", "发布");
    }

    @Override
    protected Fragment onCreateFragment() {
        return RoommateAddFragment.newInstance();
    }

    @Override
    protected void onAction() {
        ((RoommateAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).publish();
    }
}
