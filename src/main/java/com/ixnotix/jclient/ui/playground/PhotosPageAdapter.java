/*
 * Supplies the photo pager's pages from one of two lists. Each position becomes a
 * PhotoPageFragment built from a remote URL (passed with true) or a local path (passed with
 * false). As a FragmentStatePagerAdapter, it keeps only saved state for pages that are far from
 * the current one.
 */
package com.ixnotix.jclient.ui.playground;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.LocalFeedPhoto;

import java.util.List;

public class PhotosPageAdapter extends FragmentStatePagerAdapter {

    private List<FeedPhoto> mData;
    private List<LocalFeedPhoto> mLocalData;

    public PhotosPageAdapter(FragmentManager fm, List<FeedPhoto> data, List<LocalFeedPhoto> localData) {
        super(fm);

        mData = data;
        mLocalData = localData;
    }

    @Override
    public Fragment getItem(int position) {
        // mData wins when it is set, and the result is null when both lists are null.
        return mData != null ? PhotoPageFragment.newInstance(mData.get(position).getUrl(), true) :
                mLocalData != null ? PhotoPageFragment.newInstance(mLocalData.get(position).getLocalPath(), false) : null;
    }

    @Override
    public int getCount() {
        // Gives 0 when both lists are null, so the pager shows no pages.
        return mLocalData != null ? mLocalData.size() : mData != null ? mData.size() : 0;
    }
}
