/*
 * Shows the fragment built by FriendAddFragment.newInstance inside a single-fragment activity, and
 * sets a fixed action bar title once the base onCreate has finished.
 */
package com.ixnotix.jclient.ui.message.friendadd;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

public class FriendAddActivity extends BaseSingleFragmentActivity {
    private static final String TAG = FriendAddActivity.class.getSimpleName();

    @Override
    protected Fragment onCreateFragment() {
        return FriendAddFragment.newInstance();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        actionBar.setTitle("添加好友");
    }


}
