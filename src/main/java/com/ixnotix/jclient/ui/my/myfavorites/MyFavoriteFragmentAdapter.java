/*
 * Supplies two pager tabs: position 0 holds the favorite activities list and position 1 the
 * followed publishers list. Each tab's title comes from titles at the same index.
 */
package com.ixnotix.jclient.ui.my.myfavorites;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.my.myconcern.MyConcernFragment;

public class MyFavoriteFragmentAdapter extends FragmentPagerAdapter {
    private static final String TAG = MyFavoriteFragmentAdapter.class.getSimpleName();

    /**
     * Its length sets the page count, and its order has to match the branches in getItem.
     */
    public static final String[] titles = {"活动", "发布者"};

    public MyFavoriteFragmentAdapter( FragmentManager fm ) {
        super( fm );
    }

    @Override
    public CharSequence getPageTitle( int position ) {
        return titles[position];
    }

    @Override
    public Fragment getItem( int position ) {
        BaseFragment fragment;
        // Each call builds a new fragment. Positions other than 0 and 1 throw, which matches a
        // count of 2.
        if ( 0 == position ) {
            fragment = FavoritesActivitiesFragment.newInstance();
        } else if ( 1 == position ) {
            fragment = MyConcernFragment.newInstance();
        } else {
            throw new IndexOutOfBoundsException();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

}
