/*
 * Shows the settings screen: the base single-fragment activity hosts the fragment returned by
 * onCreateFragment, and onCreate sets the action bar title once the base onCreate has run.
 */
package com.ixnotix.jclient.ui.my.setting;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class SettingActivity extends BaseSingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        return SettingFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("设置");
    }


}
