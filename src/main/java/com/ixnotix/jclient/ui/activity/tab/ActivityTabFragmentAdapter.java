/*
 * Supplies the two fixed tabs, school and city, to a pager and keeps the fragment instance shown
 * for each so that refresh calls can be forwarded to it. getItem creates each tab fragment at most
 * once. instantiateItem records whatever instance the fragment manager returns, which may be a
 * restored one. The refresh methods do nothing until the matching tab has been instantiated.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.ixnotix.jclient.ui.BaseFragment;

public class ActivityTabFragmentAdapter extends FragmentPagerAdapter {
    private static final String TAG = ActivityTabFragmentAdapter.class.getSimpleName();
    private SchoolActivityTabFragment mSchoolActivityTabFragment;
    private CityActivityTabFragment mCityActivityTabFragment;
    /**
     * The array length sets the tab count, and its order must match the positions used in getItem.
     */
    public static final String[] titles = new String[]{"校内", "同城"};

    public ActivityTabFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only positions 0 and 1 are valid; the pager asks only for positions below getCount.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (position == 0) {
            // Created lazily and reused, so the cached field and the pager page are the same
            // object.
            if (mSchoolActivityTabFragment == null ){
                mSchoolActivityTabFragment = SchoolActivityTabFragment.newInstance();
            }
            fragment = mSchoolActivityTabFragment;
        } else if (1 == position) {
            if (mCityActivityTabFragment == null ){
                mCityActivityTabFragment = CityActivityTabFragment.newInstance();
            }
            fragment = mCityActivityTabFragment;
        }

        // Any position other than 0 or 1 gets null; getCount keeps the pager to those two.
        return fragment;
    }

    /**
     * A recreated pager restores its tabs without getItem, so the shown instances are kept here.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super reuses the fragment the manager already holds under this position's tag, or else
        // calls getItem, so the cached fields are set correctly in both cases.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) {
            mSchoolActivityTabFragment = (SchoolActivityTabFragment) fragment;
        } else if (1 == position) {
            mCityActivityTabFragment = (CityActivityTabFragment) fragment;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    /***************************** 刷新 *********************************/

    // 刷新 Tab 1 数据
    public void refreshSchoolActivities(boolean isSchoolChanged) {
        // Null until the school tab has been instantiated; a refresh before then is dropped.
        if (mSchoolActivityTabFragment != null) {
            mSchoolActivityTabFragment.refreshSchoolActivities(isSchoolChanged);
        }
    }

    // 刷新 Tab 2 数据
    public void refreshCityActivities(boolean isCityChanged) {
        // Same guard for the city tab.
        if (mCityActivityTabFragment != null) {
            mCityActivityTabFragment.refreshCityActivities(isCityChanged);
        }
    }
}
