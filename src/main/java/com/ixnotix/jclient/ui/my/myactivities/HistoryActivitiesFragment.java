/*
 * Shows the signed-in user's past activities in a paged, pull-to-refresh list and opens a detail
 * screen when a row is tapped. onCreate reads the current user and starts the first page request.
 * onCreateView builds a HistoryActivitiesAdapter and registers this fragment as both the refresh
 * and the load-more listener. refreshRequest and loadMoreRequest call signedupactivities with the
 * flag true on an IO thread and handle results on the main thread. They share mPageNum as the next
 * page to fetch: a refresh replaces the list and sets it to 2, and each load-more appends and adds
 * one.
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HistoryActivitiesFragment
        extends BaseFragment
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = HistoryActivitiesFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private HistoryActivitiesAdapter mMyActivitiesAdapter;
    /**
     * Next page to request: 1 until a refresh succeeds, then one past the last page loaded.
     * Example: after a refresh it is 2, and after one load-more it is 3.
     */
    private int mPageNum = 1;
    /**
     * Set in onCreate; both requests dereference it for the user id, so they need a non-null user.
     */
    private User mUser;

    public static HistoryActivitiesFragment newInstance() {
        return new HistoryActivitiesFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mUser = getCurrentUser();

        refreshRequest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_single_easy_recycler_view, container, false);
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mMyActivitiesAdapter = new HistoryActivitiesAdapter(getActivity());
        // The progress view shows first and is replaced once the adapter receives data.
        mRecyclerView.setAdapterWithProgress(mMyActivitiesAdapter);
        mRecyclerView.setRefreshListener(this);

        // showError in refreshRequest switches the list to the view_refresh_error layout set here.
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore.
        mMyActivitiesAdapter.setMore(R.layout.view_more, this);
        mMyActivitiesAdapter.setNoMore(R.layout.view_nomore);
        // pauseMore in loadMoreRequest's onError shows this footer. Tapping it calls resumeMore so
        // paging continues; mPageNum was not advanced by the failed request, so the same page is
        // asked for again.
        mMyActivitiesAdapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyActivitiesAdapter.resumeMore();
                    }
                });

        // The tapped Activity is sent to ActivityDetailActivity under OBJ_ACTIVITY. The cast
        // requires Activity to be Parcelable, or the tap throws ClassCastException.
        mMyActivitiesAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, (Parcelable) mMyActivitiesAdapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "<<<< onLoadMore");
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "<<<< onRefresh");
        refreshRequest();
    }

    private void refreshRequest() {

        // Reset before the call so the request asks for page 1. If it fails, mPageNum stays 1, so
        // a later load-more also asks for page 1.
        mPageNum = 1;
        RequestManager.getApiManager().signedupactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()),
                true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the shared error handling in BaseFragment, the whole list is
                        // swapped for the error view.
                        handleError(e);
                        Logger.d(TAG, "<<<< refreshRequest - onError: ");
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {

                        // A null response or data leaves both the list and mPageNum untouched.
                        // Otherwise clear runs before addAll, so the fresh page replaces the old
                        // rows instead of being appended. mPageNum becomes 2 because page 1 is now
                        // loaded.
                        if (activityListResponse != null
                                && activityListResponse.getData() != null) {
                            mMyActivitiesAdapter.clear();
                            mMyActivitiesAdapter.addAll(activityListResponse.getData().getList());
                            mPageNum = 2;
                        }
                    }
                });
    }

    private void loadMoreRequest() {

        // Same call as refreshRequest, but it uses the current mPageNum without resetting it.
        RequestManager.getApiManager().signedupactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()),
                true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // pauseMore swaps the footer for the view_error layout, whose click
                        // handler in onCreateView resumes paging.
                        handleError(e);
                        mMyActivitiesAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {

                        // Rows are appended and the page counter advances only on non-null data;
                        // for example, a successful load of page 2 leaves mPageNum at 3.
                        if (activityListResponse != null
                                && activityListResponse.getData() != null) {
                            mMyActivitiesAdapter.addAll(activityListResponse.getData().getList());

                            mPageNum++;
                        }
                    }
                });
    }
}
