package com.ixnotix.jclient.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.ixnotix.jclient.R;

/**
 * A screen of one fragment: onCreate sets the single-container layout (so that actionBar is ready
 * for subclasses) and adds onCreateFragment()'s fragment, unless it is null or one is restored.
 */
public abstract class BaseSingleFragmentActivity extends BaseActivity {

    protected abstract Fragment onCreateFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_single_container);

        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            Fragment fragment = onCreateFragment();
            if (fragment != null) {
                fragmentManager.beginTransaction().add(R.id.fragment_container, fragment).commitNow();
            }
        }
    }
}
