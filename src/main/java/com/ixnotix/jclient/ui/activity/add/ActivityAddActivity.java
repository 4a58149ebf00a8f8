/*
 * Shows a new ActivityAddFragment through the single-fragment base and sets the action bar title
 * only after super.onCreate has run.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 发布活动: hosts the form of a new activity.
 */
public class ActivityAddActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return ActivityAddFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("发布活动");
    }
}
