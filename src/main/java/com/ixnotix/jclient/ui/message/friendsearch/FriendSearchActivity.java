/*
 * Hosts a single FriendSearchFragment in the base single-fragment activity and sets the action bar
 * title to the friend-search label.
 */
package com.ixnotix.jclient.ui.message.friendsearch;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class FriendSearchActivity extends BaseSingleFragmentActivity {
    private static final String TAG = FriendSearchActivity.class.getSimpleName();

    @Override
    protected Fragment onCreateFragment() {
        return FriendSearchFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set after super.onCreate so the inherited actionBar is used only after the
        // base activity has done its own setup.
        actionBar.setTitle("好友查找");
    }
}
