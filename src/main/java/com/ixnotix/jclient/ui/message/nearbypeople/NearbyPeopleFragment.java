/*
 * Lists nearby users in an EasyRecyclerView that has progress, empty and error views. onRefresh
 * serves both the first load and pull-to-refresh. It sends the token, the user id and the last
 * latitude and longitude from ClientApplication. A successful answer replaces the rows, and any
 * failure switches to the error view. Tapping a row opens that user's profile.
 */
package com.ixnotix.jclient.ui.message.nearbypeople;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.NearbyUser;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.NearbyUserListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 附近的人: the users whose last position is near the current one, nearest first; a row opens the
 * user's profile.
 */
public class NearbyPeopleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView mRecyclerView;
    /**
     * The click listener and the subscriber both use this adapter.
     */
    private NearbyPeopleAdapter mAdapter;

    public static NearbyPeopleFragment newInstance() {
        return new NearbyPeopleFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_easy_recycler_view, container, false);
        mRecyclerView = (EasyRecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new NearbyPeopleAdapter(getActivity());
        mRecyclerView.setAdapterWithProgress(mAdapter);
        // The empty, error and progress layouts are set before the first load is started.
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);
        mRecyclerView.setRefreshListener(this);
        mAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NearbyUser user = mAdapter.getItem(position);
                // The numeric user id is passed as a string.
                startActivity(UserProfileActivity.getIntent(getActivity(), user.getUsername(), String.valueOf(user.getUserid())));
            }
        });
        // Called directly so the first load runs without a swipe.
        onRefresh();
        return view;
    }

    @Override
    public void onRefresh() {
        User user = getCurrentUser();
        // With no current user, nothing is requested and the view state is left as it is.
        if (user == null) {
            return;
        }
        ClientApplication app = ClientApplication.getInstance();
        // Position and token are read from the singleton at call time, so each refresh uses the
        // latest values.
        mSubscriptions.add(RequestManager.getApiManager()
                .findnearbyusers(app.getToken(), String.valueOf(user.getId()), app.getLat(), app.getLng())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NearbyUserListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Shows the error view after handleError has reported the failure.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(NearbyUserListResponse response) {
                        if (response.isSuccess() && response.getData() != null) {
                            // Clearing before adding makes a refresh replace the rows instead of
                            // appending to them.
                            mAdapter.clear();
                            mAdapter.addAll(response.getData());
                        } else {
                            toast(response.getMessage());
                            // A refused answer shows the server's message and the error view.
                            mRecyclerView.showError();
                        }
                    }
                }));
    }
}
