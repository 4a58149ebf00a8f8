/*
 * Hosts MyActivitiesFragment as the single fragment of a BaseSingleFragmentActivity and sets the
 * action bar title to "我的活动".
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class MyActivitiesActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return MyActivitiesFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("我的活动");
    }
}
