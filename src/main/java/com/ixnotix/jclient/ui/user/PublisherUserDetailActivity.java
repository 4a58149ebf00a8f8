/*
 * Shows a publisher's detail screen and a follow toggle in the action bar. The publisher info
 * arrives as a parcelable intent extra; onCreateFragment reads it, keeps the user name and builds
 * the detail fragment, and onCreate then uses that name as the title when it is not empty. The
 * menu item's title records the follow state: updateFavoriteMenu sets it from the info's
 * isfavorite flag, taps dispatch to the fragment's favorite or cancelFavorite by that title, and
 * favoriteSuccess and cancelFavoriteSuccess switch it.
 */
package com.ixnotix.jclient.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.ui.BaseSingleFragmentActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

public class PublisherUserDetailActivity extends BaseSingleFragmentActivity{
    private static final String TAG = PublisherUserDetailActivity.class.getSimpleName();
    private PublisherSimpleInfo mPublisherSimpleInfo;
    private PublisherUserDetailFragment mPublisherUserDetailFragment;
    private String userName;
    private MenuItem mMenuItem;

    public static Intent getIntent(Activity activity, PublisherSimpleInfo publisherSimpleInfo) {
        Intent intent = new Intent(activity, PublisherUserDetailActivity.class);
        intent.putExtra(IntentExtras.OBJ_PUBLISHER_USER_INFO, publisherSimpleInfo);
        return intent;
    }

    @Override
    protected Fragment onCreateFragment() {
        // The extra must be present, since its user name is read right away.
        mPublisherSimpleInfo = getIntent().getParcelableExtra(IntentExtras.OBJ_PUBLISHER_USER_INFO);
        userName = mPublisherSimpleInfo.getUsername();
        mPublisherUserDetailFragment = PublisherUserDetailFragment.newInstance(mPublisherSimpleInfo);
        return mPublisherUserDetailFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (! StringUtils.isEmpty(userName)) {
            actionBar.setTitle(userName);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Logger.d(TAG, "<<<< onCreateOptionsMenu");
        getMenuInflater().inflate(R.menu.menu_concern, menu);

        mMenuItem = menu.findItem(R.id.action_concern);

        updateFavoriteMenu();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Home finishes the activity and still falls through to the superclass handler.
        if (id == android.R.id.home) {
            finish();
        }else if (id == R.id.action_concern){
            if (null == mPublisherUserDetailFragment) {
                return super.onOptionsItemSelected(item);
            }

            // The current title decides the action: the follow label means not yet followed, and
            // any other title means cancel.
            if (item.getTitle().equals("关注")){
                mPublisherUserDetailFragment.favorite();
            }else{
                mPublisherUserDetailFragment.cancelFavorite();
            }

        }

        return super.onOptionsItemSelected(item);
    }

    public void favoriteSuccess() {
        if (null != mMenuItem) {
            // Switching the title also switches the branch the next tap on the item takes.
            mMenuItem.setTitle("已关注");
        }
    }

    public void cancelFavoriteSuccess(){
        if (null != mMenuItem) {
            mMenuItem.setTitle("关注");
        }
    }

    private void updateFavoriteMenu() {
        Logger.d(TAG, "<<<< is_favorite: " + mPublisherSimpleInfo.getIsfavorite());
        if (null==mPublisherSimpleInfo || null==mMenuItem){
            return;
        }
        // Only the value 1 counts as followed; any other flag shows the follow label.
        if (1==mPublisherSimpleInfo.getIsfavorite()) {
            mMenuItem.setTitle("已关注");
        } else {
            mMenuItem.setTitle("关注");
        }
    }
}
