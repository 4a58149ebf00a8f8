/*
 * Shows two tabs in a ViewPager, conversations at position 0 and friends at position 1. Its page
 * titles come from TITLES through getPageTitle. TabLayout.setupWithViewPager builds the tabs from
 * those titles and keeps the tabs and pages in step. Two header views start the friend search and
 * the friend-adding activities.
 */
package com.ixnotix.jclient.ui.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.friendadd.FriendAddActivity;
import com.ixnotix.jclient.ui.message.friendlist.MessageFriendsFragment;
import com.ixnotix.jclient.ui.message.friendsearch.FriendSearchActivity;
import com.ixnotix.jclient.ui.message.messagelist.MessageListFragment;

/**
 * 消息: the conversations page and the friends page, with entries to the friend search and to
 * adding friends.
 */
public class MessageTabFragment extends BaseFragment {

    /**
     * Its length sets the page count and its order sets the tab titles, so a new page needs an
     * entry here and a branch in getItem.
     */
    private static final String[] TITLES = {"会话", "好友"};

    public static MessageTabFragment newInstance() {
        return new MessageTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_message, container, false);
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // Uses the child fragment manager because the pages are nested in this fragment.
        // FragmentPagerAdapter calls getItem only for a position it does not already hold.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the friends page.
                return position == 0 ? MessageListFragment.newInstance() : MessageFriendsFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.tab_layout)).setupWithViewPager(viewPager);
        // The search entry in the header.
        view.findViewById(R.id.view_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FriendSearchActivity.class));
            }
        });
        // The add-friend entry in the header.
        view.findViewById(R.id.view_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FriendAddActivity.class));
            }
        });
        return view;
    }
}
