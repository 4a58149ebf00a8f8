/*
 * Shows NearbyPeopleFragment as the screen's only fragment and sets the action bar title to the
 * nearby-people label after the base activity's onCreate.
 */
package com.ixnotix.jclient.ui.message.nearbypeople;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class NearbyPeopleActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return NearbyPeopleFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("附近的人");
    }
}
