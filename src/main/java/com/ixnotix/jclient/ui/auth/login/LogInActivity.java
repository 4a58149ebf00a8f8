/*
 * Hosts the login screens in one fragment container and lets its fragments swap between password
 * login, auth-code login and password change. Each swap also sets the action bar title and whether
 * the up arrow shows. On first creation it places a password-login fragment, prefilled with the
 * mobile from the launching intent when one is given. It also starts DataService to fetch the city
 * list.
 */
package com.ixnotix.jclient.ui.auth.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.service.DataService;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.util.StringUtils;

public class LogInActivity extends BaseSingleFragmentActivity {

    /**
     * Builds the launch intent; onCreateFragment reads the mobile back under the same key.
     */
    public static Intent getIntent(Activity context, String mobile) {
        Intent intent = new Intent(context, LogInActivity.class);
        intent.putExtra(IntentExtras.STR_USER_MOBILE, mobile);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        Intent intent = getIntent();
        if (intent != null) {
            String userMobile = intent.getStringExtra(IntentExtras.STR_USER_MOBILE);
            // A null or empty mobile falls through to the fragment without a prefilled number.
            if (!StringUtils.isEmpty(userMobile)) {
                return LogInPasswordFragment.newInstance(userMobile);
            }
        }
        return LogInPasswordFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("登录");

        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.fragment_container);

        // After recreation the fragment manager restores the existing fragment, so a new one is
        // made only when the container is empty.
        if (fragment == null) {
            fragment = onCreateFragment();
            if (fragment != null) {
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        }

        // Runs on every onCreate, including recreation, not just the first launch.
        startService(DataService.getCommonIntent(getApplicationContext(), Const.DATA_REQUEST_TYPE.CITY_LIST));

    }

    public void switchAuthCodeLogIn() {
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("验证码登录");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        LogInAuthCodeFragment fragment = LogInAuthCodeFragment.newInstance();
        // None of the switches adds a back-stack entry, so Back does not return to the previous
        // login screen.
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    public void switchPasswordLogIn() {
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle("密码登录");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Built without a mobile, so the number entered on the change-password screen is not
        // carried over.
        LogInPasswordFragment fragment = LogInPasswordFragment.newInstance();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    public void switchChangePassword(String mobile) {
        // Only the change-password screen shows the up arrow; the two login switches hide it.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("修改密码");

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ChangePasswordFragment fragment = ChangePasswordFragment.newInstance(mobile);
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

}
