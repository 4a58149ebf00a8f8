/*
 * Screen for an activity's location; onCreateFragment returns null, so the base activity is given
 * no fragment, and onCreate only calls the base implementation.
 */
package com.ixnotix.jclient.ui.activity.map;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 活动的位置地址
 */

public class ActivityMapActivity extends BaseSingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }
}
