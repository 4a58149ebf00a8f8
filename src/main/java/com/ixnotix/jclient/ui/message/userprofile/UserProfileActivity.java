/*
 * Opens a user's profile from one of three inputs: a Friend, a FriendSearch result, or a bare user
 * id with a name. Each getIntent overload packs its input into intent extras. onCreateFragment
 * checks for them in that order, builds the matching UserProfileFragment and stores the display
 * name, which onCreate then uses as the action bar title.
 */
package com.ixnotix.jclient.ui.message.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Friend;
import com.ixnotix.jclient.data.FriendSearch;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;

/**
 * 用户信息
 *
 */
public class UserProfileActivity extends BaseSingleFragmentActivity {

    private static final String TAG = UserProfileActivity.class.getSimpleName();

    //data
    private String mUserName;


    /**
     * The Friend travels as a parcelable. Its username is added too, although onCreateFragment
     * takes the name from the Friend object itself.
     */
    public static Intent getIntent(Activity activity, Friend friend) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra(IntentExtras.OBJ_FRIEND, friend);
        intent.putExtra(IntentExtras.STR_USER_NAME, friend.getUsername());
        return intent;
    }


    /**
     * The FriendSearch is stored as a serializable extra, which is why onCreateFragment reads it
     * back with getSerializableExtra and a cast.
     */
    public static Intent getIntent(Activity activity, FriendSearch friendSearch) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra(IntentExtras.OBJ_FRIEND_SEARCH, friendSearch);
        return intent;
    }


    public static Intent getIntent(Activity activity, String name, String userId) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        intent.putExtra(IntentExtras.STR_USER_ID, userId);
        intent.putExtra(IntentExtras.STR_USER_NAME, name);
        return intent;
    }


    @Override
    protected Fragment onCreateFragment() {
        Friend friend = getIntent().getParcelableExtra(IntentExtras.OBJ_FRIEND);
        // Precedence is Friend, then FriendSearch, then the id extras. For example, an intent
        // built by the three-argument getIntent carries neither object, so the last branch uses
        // its id and name.
        FriendSearch friendSearch = (FriendSearch) getIntent().getSerializableExtra(IntentExtras.OBJ_FRIEND_SEARCH);

        UserProfileFragment userProfileFragment = null;
        if (friend != null) {
            mUserName = friend.getUsername();
            userProfileFragment = UserProfileFragment.newInstance(friend);
        }
        else if (friendSearch != null) {
            mUserName = friendSearch.getName();
            userProfileFragment = UserProfileFragment.newInstance(friendSearch);
        }
        else {
            String userId = getIntent().getStringExtra(IntentExtras.STR_USER_ID);
            mUserName = getIntent().getStringExtra(IntentExtras.STR_USER_NAME);
            userProfileFragment = UserProfileFragment.newInstance(userId);
        }

        return userProfileFragment;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mUserName is assigned only in onCreateFragment, so the title shows it only if that
        // method ran during the call above; otherwise the field is still null.
        actionBar.setTitle(mUserName);

    }
}
