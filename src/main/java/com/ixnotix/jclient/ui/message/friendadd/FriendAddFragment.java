/*
 * A menu with no state. Each of its two rows starts an activity: the friend search or the
 * people-nearby list. No data is loaded or returned here.
 */
package com.ixnotix.jclient.ui.message.friendadd;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.friendsearch.FriendSearchActivity;
import com.ixnotix.jclient.ui.message.nearbypeople.NearbyPeopleActivity;

/**
 * 添加好友: entries to the friend search and to the people nearby.
 */
public class FriendAddFragment extends BaseFragment {

    public static FriendAddFragment newInstance() {
        return new FriendAddFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_add, container, false);
        // Opens the same search screen as the message tab's header.
        view.findViewById(R.id.view_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), FriendSearchActivity.class));
            }
        });
        // Opens the nearby-people list.
        view.findViewById(R.id.view_nearby_people).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), NearbyPeopleActivity.class));
            }
        });
        return view;
    }
}
