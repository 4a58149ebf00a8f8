/*
 * Hosts the school list for the city id carried by the launching intent. It also keeps two other
 * intent values for the row click handler: whether picking a school should only report the choice,
 * and the city name to attach to it.
 */
package com.ixnotix.jclient.ui.school;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class SchoolListActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        String cityId = null;
        String cityName = null;
        if (getIntent() != null) {
            cityId = getIntent().getStringExtra(IntentExtras.STR_CITY_ID);
        }

        // The fragment is given a null city name; rows take the name from getCityName instead.
        return SchoolListFragment.newInstance(cityId, cityName);
    }

    private boolean mIsOnlySelectSchool;
    private String mCityName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("选择学校");

        if (getIntent() != null) {
            mIsOnlySelectSchool = getIntent().getBooleanExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, false);
            mCityName = getIntent().getStringExtra(IntentExtras.STR_CITY_NAME);
        }
    }

    public boolean isOnlySelectSchool() {
        return mIsOnlySelectSchool;
    }
    public String getCityName() {
        return mCityName;
    }
}
