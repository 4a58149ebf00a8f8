/*
 * Holds the to-do and history pages in a ViewPager. MyActivitiesFragmentAdapter supplies the pages
 * and titles, and TabLayout builds the tabs from them.
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseFragment;

/**
 * 我的活动: the to-do page and the history page, as tabs.
 */
public class MyActivitiesFragment extends BaseFragment {

    public static MyActivitiesFragment newInstance() {
        return new MyActivitiesFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_pager, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        viewPager.setAdapter(new MyActivitiesFragmentAdapter(getChildFragmentManager()));
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        return view;
    }
}
