/*
 * Hosts AboutFragment in the single-fragment base activity and titles it "关于我们".
 */
package com.ixnotix.jclient.ui.my.about;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * About Activity
 */
public class AboutActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after super.onCreate, so the base setup comes first.
        actionBar.setTitle("关于我们");
    }
}
