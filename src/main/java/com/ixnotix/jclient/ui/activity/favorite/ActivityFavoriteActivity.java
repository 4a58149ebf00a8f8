/*
 * Hosts the list of interested users: it reads the user list from the launching intent's extra,
 * hands it to ActivityFavoriteFragment and titles the action bar.
 */
package com.ixnotix.jclient.ui.activity.favorite;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

import java.util.ArrayList;

/**
 * 感兴趣的人
 */

public class ActivityFavoriteActivity extends BaseSingleFragmentActivity {
    @Override
    protected Fragment onCreateFragment() {
        // Starts as an empty list, so the fragment still gets a list when getIntent() returns
        // null.
        ArrayList<ActivityFavoriteUser> data = new ArrayList<>();
        if (getIntent() != null) {
            // Yields null if the extra is absent; the fragment then shows nothing.
            data = (ArrayList<ActivityFavoriteUser>) getIntent().getSerializableExtra(IntentExtras.LIST_FAVORITE_USER);
        }
        return ActivityFavoriteFragment.newInstance(data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitle("感兴趣的人");
    }
}
