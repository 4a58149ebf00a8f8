/*
 * Hosts the city list fragment and carries one flag, whether picking a city should only lead on to
 * choosing a school without saving the city. getIntent puts the flag into the launch intent,
 * onCreate reads it into a field, and the adapter's click handler reads it through
 * isOnlySelectSchool().
 */
package com.ixnotix.jclient.ui.city;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class CityListActivity extends BaseSingleFragmentActivity {

    private boolean mIsOnlySelectSchool;

    /**
     * Start the activity with this intent so the flag extra is set; without it onCreate falls back
     * to false.
     */
    public static Intent getIntent(Activity activity, boolean isOnlySelectSchool) {
        Intent intent = new Intent(activity, CityListActivity.class);
        intent.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, isOnlySelectSchool);
        return intent;
    }

    @Override protected Fragment onCreateFragment() {
        return CityListFragment.newInstance();
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("选择城市");

        if (getIntent() != null) {
            // A missing extra gives false, which makes a city tap save the chosen city to
            // preferences.
            mIsOnlySelectSchool = getIntent().getBooleanExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, false);
        }
    }

    public boolean isOnlySelectSchool() {
        return mIsOnlySelectSchool;
    }
}
