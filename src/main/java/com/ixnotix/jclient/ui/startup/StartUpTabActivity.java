/*
 * Shows a single start-up news tab fragment, created without arguments, under a fixed action bar
 * title set after the base onCreate has run.
 */
package com.ixnotix.jclient.ui.startup;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * Start-up knowledge tab page
 */
public class StartUpTabActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        StartUpTabFragment fragment = StartUpTabFragment.newInstance();
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("创业知识");
    }
}
