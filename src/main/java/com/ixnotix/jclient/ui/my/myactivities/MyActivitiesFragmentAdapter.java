package com.ixnotix.jclient.ui.my.myactivities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ixnotix.jclient.ui.BaseFragment;

public class MyActivitiesFragmentAdapter extends FragmentPagerAdapter {

    private static final String TAG = MyActivitiesFragmentAdapter.class.getSimpleName();

    public static final String[] titles = new String[]{"待参加", "历史"};

    public MyActivitiesFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside titles throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        BaseFragment fragment = null;
        if (position == 0) {
            fragment = ToDoActivitiesFragment.newInstance();

        } else if (1 == position) {
            fragment = HistoryActivitiesFragment.newInstance();

        } else {
            // Any position other than 0 or 1 throws, which matches the two titles.
            throw new IndexOutOfBoundsException();
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }
}
