package com.ixnotix.jclient.ui.playground.lostfound.add;

import android.support.v4.app.Fragment;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.playground.FeedActionActivity;

/**
 * 发布招领: hosts the form; its publish entry hands over to the form's publish().
 */
public class LostFoundAddActivity extends FeedActionActivity {

    public LostFoundAddActivity() {
        super("发布招领", "发布");
    }

    @Override
    protected Fragment onCreateFragment() {
        return LostFoundAddFragment.newInstance();
    }

    @Override
    protected void onAction() {
        ((LostFoundAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).publish();
    }
}
