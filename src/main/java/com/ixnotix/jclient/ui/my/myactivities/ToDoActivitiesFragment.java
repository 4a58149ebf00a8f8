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
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToDoActivitiesFragment
        extends BaseFragment
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ToDoActivitiesAdapter.OnMyToDoActivityReactionListener {

    private static final String TAG = ToDoActivitiesFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private ToDoActivitiesAdapter mMyActivitiesAdapter;
    /**
     * Next page to request: 1 until a refresh succeeds, then one past the last page loaded.
     * Example: after a refresh it is 2, and after one load-more it is 3.
     */
    private int mPageNum = 1;
    /**
     * Set in onCreate; the paging requests and onCancelSignUpClick all dereference it for the user
     * id.
     */
    private User mUser;

    public static ToDoActivitiesFragment newInstance() {
        return new ToDoActivitiesFragment();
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
        // Passing this routes each row's cancel tap to onCancelSignUpClick.
        mMyActivitiesAdapter = new ToDoActivitiesAdapter(getActivity(), this);
        mRecyclerView.setAdapterWithProgress(mMyActivitiesAdapter);
        mRecyclerView.setRefreshListener(this);

        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        mMyActivitiesAdapter.setMore(R.layout.view_more, this);
        mMyActivitiesAdapter.setNoMore(R.layout.view_nomore);
        // pauseMore in loadMoreRequest's onError shows this footer. Tapping it calls resumeMore,
        // and since mPageNum was not advanced, the same page is asked for again.
        mMyActivitiesAdapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMyActivitiesAdapter.resumeMore();
                    }
                });

        // The cast requires Activity to be Parcelable, or the tap throws ClassCastException.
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
        // Arguments are the session token, the page number, the constant 10, the user id as a
        // string, and false, where HistoryActivitiesFragment passes true.
        mSubscriptions.add(RequestManager.getApiManager().signedupactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()),
                false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the shared error handling, the whole list is swapped for the error
                        // view.
                        handleError(e);
                        Logger.d(TAG, "<<<< refreshRequest - onError: ");
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {

                        // A null response or data changes nothing. Otherwise the old rows are
                        // cleared before the new page is added, and mPageNum becomes 2 since page
                        // 1 is now loaded.
                        if (activityListResponse != null
                                && activityListResponse.getData() != null) {
                            mMyActivitiesAdapter.clear();
                            mMyActivitiesAdapter.addAll(activityListResponse.getData().getList());
                            mPageNum = 2;
                        }
                    }
                }));
    }

    private void loadMoreRequest() {

        // Same call as refreshRequest, but it uses the current mPageNum without resetting it.
        mSubscriptions.add(RequestManager.getApiManager().signedupactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()),
                false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Shows the error footer, leaving mPageNum unchanged for the retry.
                        mMyActivitiesAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {

                        // Appends and advances only on non-null data; for example, page 2 loading
                        // leaves mPageNum at 3.
                        if (activityListResponse != null
                                && activityListResponse.getData() != null) {
                            mMyActivitiesAdapter.addAll(activityListResponse.getData().getList());

                            mPageNum++;
                        }
                    }
                }));
    }

    @Override
    public void onCancelSignUpClick(Activity activity) {

        // A null activity sends nothing. Both ids are sent as strings alongside the session token.
        if (activity != null) {

            String activityId = String.valueOf(activity.getId());
            String userId = String.valueOf(mUser.getId());

            mSubscriptions.add(RequestManager.getApiManager()
                    .cancelsignup(ClientApplication.getInstance().getToken(), activityId, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            // On success the getActivity check ensures the fragment is still
                            // attached before it toasts and reloads. On failure, the server's
                            // message is shown instead.
                            if (booleanResponse.isSuccess()) {
                                if (getActivity() != null) {
                                    toast("取消成功");
                                    // The refresh resets to page 1 and replaces the whole list, so
                                    // pages added by load-more are dropped.
                                    refreshRequest();
                                }
                            } else {
                                toast(booleanResponse.getMessage());
                            }
                        }
                    })
            );
        }
    }
}
