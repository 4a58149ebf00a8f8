/*
 * Hosts one UserDetailFragment for a user passed in the launch intent, either as a favorite-user
 * object or as a simple user-info object, and titles the action bar with that user's name.
 */
package com.ixnotix.jclient.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.data.UserSimpleInfo;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.util.StringUtils;

public class UserDetailActivity extends BaseSingleFragmentActivity{

    private String userName;

    /**
     * Both factory methods set FLAG_ACTIVITY_NEW_TASK and put the user under their own extra key.
     */
    public static Intent getIntent(Activity activity, ActivityFavoriteUser favoriteUser){
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(IntentExtras.OBJ_FAVORITE_USER_INFO, favoriteUser);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getIntent(Activity activity, UserSimpleInfo userSimpleInfo){
        Intent intent = new Intent(activity, UserDetailActivity.class);
        intent.putExtra(IntentExtras.OBJ_USER_SIMPLE_INFO, userSimpleInfo);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        UserDetailFragment fragment = null;

        // The favorite-user extra is checked first, so if both extras are present it wins.
        ActivityFavoriteUser favoriteUser = getIntent().getParcelableExtra(IntentExtras.OBJ_FAVORITE_USER_INFO);
        if(favoriteUser != null){
            userName = favoriteUser.getUsername();
            fragment = UserDetailFragment.newInstance(favoriteUser);
        }else{
            UserSimpleInfo userSimpleInfo = (UserSimpleInfo)getIntent().getSerializableExtra(IntentExtras.OBJ_USER_SIMPLE_INFO);
            if(userSimpleInfo != null){
                userName = userSimpleInfo.getUsername();
                fragment = UserDetailFragment.newInstance(userSimpleInfo);
            }
        }

        // Null when neither extra carries a user.
        return fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // userName is only set in onCreateFragment; when it is null or empty the action bar keeps
        // its default title.
        if(!StringUtils.isEmpty(userName)){
            actionBar.setTitle(userName);
        }
    }
}
