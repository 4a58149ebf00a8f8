/*
 * Shows a swipeable full-screen pager over a list of photos that are either remote FeedPhoto items
 * or local LocalFeedPhoto items. Callers put the list under one shared extra key, along with a
 * start index and a remote flag, through preview or by hand. onCreate uses that flag alone to
 * choose which element type to read the list as. It then hands that list to PhotosPageAdapter with
 * the other list null. If no list arrives, it only shows a toast and leaves the pager without an
 * adapter.
 */
package com.ixnotix.jclient.ui.playground;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.LocalFeedPhoto;
import com.ixnotix.jclient.ui.BaseActivity;
import com.ixnotix.jclient.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class PhotosPageActivity extends BaseActivity {

    private static final String TAG = PhotosPageActivity.class.getSimpleName();

    @Bind(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * photos takes precedence, and localPhotos is sent only when photos is null. isRemotePhoto
     * must describe the list actually sent, because onCreate trusts the flag to pick the element
     * type.
     */
    public static Intent preview(Activity mContext, ArrayList<FeedPhoto> photos, ArrayList<LocalFeedPhoto> localPhotos, int currentIndex, boolean isRemotePhoto) {
        Intent intent = new Intent(mContext, PhotosPageActivity.class);
        if (photos == null) {
            intent.putParcelableArrayListExtra(IntentExtras.LIST_FEED_PHOTO, localPhotos);
        } else {
            intent.putParcelableArrayListExtra(IntentExtras.LIST_FEED_PHOTO, photos);
        }
        intent.putExtra(IntentExtras.INT_PHOTO_CURRENT_INDEX, currentIndex);
        intent.putExtra(IntentExtras.BOL_IS_REMOTE_PHOTO, isRemotePhoto);
        // Lets the intent be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photos_page);

        // Defaults to false, so an intent without the flag is read as local photos.
        boolean isRemotePhoto = getIntent().getBooleanExtra(IntentExtras.BOL_IS_REMOTE_PHOTO, false);
        // Defaults to 0, which opens the first page.
        int currentIndex = getIntent().getIntExtra(IntentExtras.INT_PHOTO_CURRENT_INDEX, 0);

        Logger.d(TAG, "<<<< currentIndex: " + currentIndex);

        List<FeedPhoto> photos = null;
        List<LocalFeedPhoto> localPhotos = null;
        if (isRemotePhoto) {
            photos = getIntent().getParcelableArrayListExtra(IntentExtras.LIST_FEED_PHOTO);
        } else {
            localPhotos = getIntent().getParcelableArrayListExtra(IntentExtras.LIST_FEED_PHOTO);
        }

        // The read list is null when the extra is absent, which leaves both lists null here.
        if (photos == null && localPhotos == null) {
            toast("图片显示异常，请稍后重试");
        } else {
            // Exactly one list is non-null here, and the adapter uses that one as its source.
            PhotosPageAdapter photosPageAdapter = new PhotosPageAdapter(getSupportFragmentManager(), photos, localPhotos);
            mViewPager.setAdapter(photosPageAdapter);
            // Comes after setAdapter because the pager ignores a current item while it has no
            // pages.
            mViewPager.setCurrentItem(currentIndex);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }
}
