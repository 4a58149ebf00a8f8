/*
 * Fragment that shows the interested-user list. newInstance stores the users in the argument
 * bundle. onCreateView binds the views and reads the list back. initView then sets up a vertical
 * RecyclerView with ActivityFavoriteAdapter. When no list is found, the RecyclerView gets no
 * adapter.
 */
package com.ixnotix.jclient.ui.activity.favorite;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 感兴趣的人
 */

public class ActivityFavoriteFragment extends BaseFragment {
    private List<ActivityFavoriteUser> mFavoriteUsers;

    @Bind(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public static ActivityFavoriteFragment newInstance(ArrayList<ActivityFavoriteUser> users) {
        ActivityFavoriteFragment fragment = new ActivityFavoriteFragment();
        Bundle bundle = new Bundle();
        // Stored as a parcelable list, so onCreateView must read it back with
        // getParcelableArrayList under the same key.
        bundle.putParcelableArrayList(IntentExtras.LIST_FAVORITE_USER, users);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_user_favorite, container, false);
        // Binding comes first so mRecyclerView is set before initView uses it.
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mFavoriteUsers = bundle.getParcelableArrayList(IntentExtras.LIST_FAVORITE_USER);
        }

        initView();

        return view;
    }

    private void initView() {
        // A null list, from missing arguments or a missing extra, leaves the view empty instead of
        // reaching getItemCount on null.
        if (mFavoriteUsers != null) {
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mRecyclerView.setLayoutManager(layoutManager);

            // Tells the RecyclerView that adapter content changes do not alter its own size.
            mRecyclerView.setHasFixedSize(true);

            mRecyclerView.setAdapter(new ActivityFavoriteAdapter(mFavoriteUsers));
        }
    }
}
