/*
 * Hosts the sign-up fragment for an Activity read from the launching Intent under
 * IntentExtras.OBJ_ACTIVITY, and sets the action bar title.
 */
package com.ixnotix.jclient.ui.activity.signup;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class ActivitySignUpActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        // Whatever the extra holds is passed on as is, including null when it was never set.
        Activity activity = getIntent().getParcelableExtra(IntentExtras.OBJ_ACTIVITY);
        return ActivitySignUpFragment.newInstance(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("活动报名");
    }
}
