package com.ixnotix.jclient.ui.playground.fleamarket.add;

import android.support.v4.app.Fragment;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.playground.FeedActionActivity;

/**
 * 发布闲置: hosts the form; its publish entry hands over to the form's publish().
 */
public class FleaMarketAddActivity extends FeedActionActivity {

    public FleaMarketAddActivity() {
        super("发布闲置", "发布");
    }

    @Override
    protected Fragment onCreateFragment() {
        return FleaMarketAddFragment.newInstance();
    }

    @Override
    protected void onAction() {
        ((FleaMarketAddFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).publish();
    }
}
