/*
 * Hosts MyPublishFragment as the screen's single fragment and, once the base onCreate has run,
 * sets the action bar title to the published-activities label.
 */
package com.ixnotix.jclient.ui.my.mypublish;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class MyPublishActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return MyPublishFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("已发布活动");
    }
}
