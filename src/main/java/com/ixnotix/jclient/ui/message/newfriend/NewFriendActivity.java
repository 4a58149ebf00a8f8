/*
 * Hosts the single fragment that lists incoming friend requests, created by onCreateFragment, and
 * after the base setup sets the action bar title to "新的朋友".
 */
package com.ixnotix.jclient.ui.message.newfriend;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 新朋友
 *
 */
public class NewFriendActivity extends BaseSingleFragmentActivity {

    @Override
    protected Fragment onCreateFragment() {
        return NewFriendFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        actionBar.setTitle("新的朋友");
    }
}
