/*
 * Hosts the activity calendar fragment as this activity's single fragment, created through its
 * factory, and sets the action bar title once the base onCreate has run.
 */
package com.ixnotix.jclient.ui.activity.calendar;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class ActivityCalendarActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return ActivityCalendarFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("活动日历");
    }
}
