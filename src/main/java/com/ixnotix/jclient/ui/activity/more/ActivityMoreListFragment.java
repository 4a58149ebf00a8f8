/*
 * Pages through school or city activities ten at a time in an EasyRecyclerView with
 * pull-to-refresh and load-more. The isSchoolActivity flag from the arguments picks the request
 * pair: schoolactivities with the school id, or cityactivities with the city and school ids. A
 * refresh restarts at page 2, replaces the list on success and moves mPageNum to 3. Each load-more
 * asks for mPageNum, appends the result and advances the page by one only on success. Requests run
 * on the io scheduler, results are handled on the main thread, and each subscription is added to
 * mSubscriptions.
 */
package com.ixnotix.jclient.ui.activity.more;

import android.content.Intent;
import android.os.Bundle;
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

/**
 * 更多活动
 */

public class ActivityMoreListFragment extends BaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private final static String TAG = ActivityMoreListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;
    private ActivityMoreListAdapter mActivityMoreListAdapter;

    private User mUser;
    /**
     * Next page to request; only the success handlers advance it, so a failed page is asked for
     * again.
     */
    private int mPageNum;
    /**
     * true for school activities, false for city; onRefresh and onLoadMore both branch on it.
     */
    private boolean isSchoolActivity;

    /**
     * Arguments use the same keys that onCreateView reads.
     */
    public static ActivityMoreListFragment newInstance(int startPageNum, boolean isSchoolActivity) {
        Bundle args = new Bundle();
        ActivityMoreListFragment fragment = new ActivityMoreListFragment();
        args.putInt(IntentExtras.INT_ACTIVITY_START_PAGE_NUM, startPageNum);
        args.putBoolean(IntentExtras.BOL_IS_SCHOOL_ACTIVITY, isSchoolActivity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_more, container, false);
        // Binding must come before mRecyclerView is used below.
        ButterKnife.bind(this, view);

        mUser = getCurrentUser();

        if (getArguments() != null) {
            // Defaults are page 2 and the school list when the keys are absent; the refresh below
            // then resets the page to 2.
            mPageNum = getArguments().getInt(IntentExtras.INT_ACTIVITY_START_PAGE_NUM, 2);
            isSchoolActivity = getArguments().getBoolean(IntentExtras.BOL_IS_SCHOOL_ACTIVITY, true);
        }

        // The first request starts here; its result is posted to the main thread, so it is handled
        // after this method has created and attached the adapter below.
        if (isSchoolActivity) {
            refreshSchoolRequest();
        } else {
            refreshCityRequest();
        }

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mActivityMoreListAdapter = new ActivityMoreListAdapter(getActivity());

        // Attaches the adapter with the progress state shown first; the empty, error and progress
        // layouts below are the states EasyRecyclerView can switch to.
        mRecyclerView.setAdapterWithProgress(mActivityMoreListAdapter);
        // Pull-to-refresh calls onRefresh on this fragment.
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        // Reaching the load-more footer calls onLoadMore; view_nomore is the footer shown when no
        // more items follow.
        mActivityMoreListAdapter.setMore(R.layout.view_more, this);
        mActivityMoreListAdapter.setNoMore(R.layout.view_nomore);
        // After a failed load-more, pauseMore shows this error footer; tapping it calls resumeMore
        // to load again, with mPageNum still on the failed page.
        mActivityMoreListAdapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivityMoreListAdapter.resumeMore();
                    }
                });
        mActivityMoreListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped Activity goes to the detail screen under OBJ_ACTIVITY.
                Intent intent = new Intent(getActivity().getApplicationContext(), ActivityDetailActivity.class);
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, mActivityMoreListAdapter.getItem(position));
                startActivity(intent);
            }
        });

        return view;
    }

    @Override
    public void onLoadMore() {
        // Uses the same flag as the refresh, so more items come from the same list that was
        // refreshed.
        if (isSchoolActivity) {
            Logger.d(TAG, "<<<< 更多校内活动 <<<<");
            loadMoreSchoolRequest();
        } else {
            Logger.d(TAG, "<<<< 更多同城活动 <<<<");
            loadMoreCityRequest();
        }
    }

    @Override
    public void onRefresh() {
        if (isSchoolActivity) {
            refreshSchoolRequest();
        } else {
            refreshCityRequest();
        }
    }

    // 刷新校内数据
    private void refreshSchoolRequest() {
        // Reset before the request so a refresh always fetches page 2.
        mPageNum = 2;

        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        // With no current school id nothing is requested and the list stays as it is.
        if (schoolId != null) {
            // Asks for page mPageNum (2), ten items, for the current school, passing the app
            // token.
            mSubscriptions.add(RequestManager.getApiManager().schoolactivities(ClientApplication.getInstance().getToken(),
                    mPageNum, 10, schoolId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActivityListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            Logger.d(TAG, "<<<< refreshRequest - onError: ");
                            // Switches the recycler to the error layout set in onCreateView.
                            mRecyclerView.showError();
                        }

                        @Override
                        public void onNext(ActivityListResponse response) {
                            // A null response or null data is ignored, and mPageNum stays 2.
                            if (response != null && response.getData() != null) {
                                // Clears before adding, so a refresh replaces the list instead of
                                // appending to it.
                                mActivityMoreListAdapter.clear();
                                mActivityMoreListAdapter.addAll(response.getData().getList());

                                // Page 2 has just loaded, so the next load-more asks for page 3.
                                mPageNum = 3;
                            }
                        }
                    }));
        }
    }

    // 加载更多校内数据
    private void loadMoreSchoolRequest() {
        // No reset here; the request uses the current mPageNum.
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        if (schoolId != null) {
            mSubscriptions.add(RequestManager.getApiManager().schoolactivities(ClientApplication.getInstance().getToken(),
                    mPageNum, 10, schoolId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActivityListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            // Shows the error footer; mPageNum is not advanced, so the retry asks
                            // for the same page.
                            mActivityMoreListAdapter.pauseMore();
                        }

                        @Override
                        public void onNext(ActivityListResponse response) {
                            if (response != null && response.getData() != null) {
                                mActivityMoreListAdapter.addAll(response.getData().getList());

                                // Example: after a refresh mPageNum is 3; a successful load of
                                // page 3 sets it to 4. A page with an empty list still advances
                                // it.
                                mPageNum = mPageNum + 1;
                            }
                        }
                    }));
        }
    }

    // 刷新同城数据
    private void refreshCityRequest() {
        // Same reset as the school refresh, so the city list also restarts at page 2.
        mPageNum = 2;

        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        String cityId = ClientApplication.getInstance().getCurrentCityId();
        // The city list needs both ids; if either is missing, the prompt toast is shown instead
        // and nothing is requested.
        if (schoolId != null && cityId != null) {
            // Arguments are token, page, size 10, then cityId before schoolId.
            mSubscriptions.add(RequestManager.getApiManager().cityactivities(ClientApplication.getInstance().getToken(),
                    mPageNum, 10, cityId, schoolId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActivityListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            Logger.d(TAG, "<<<< refreshRequest - onError: ");
                            mRecyclerView.showError();
                        }

                        @Override
                        public void onNext(ActivityListResponse response) {
                            if (response != null && response.getData() != null) {
                                mActivityMoreListAdapter.clear();
                                mActivityMoreListAdapter.addAll(response.getData().getList());

                                mPageNum = 3;
                            }
                        }
                    }));
        } else {
            // Asks the user to choose a school.
            toast("请选择学校信息");
        }
    }

    // 加载更多同城数据
    private void loadMoreCityRequest() {
        // The ids are read again on every load, so a change of school or city takes effect from
        // the next page.
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        String cityId = ClientApplication.getInstance().getCurrentCityId();
        if (schoolId != null && cityId != null) {
            mSubscriptions.add(RequestManager.getApiManager().cityactivities(ClientApplication.getInstance().getToken(),
                    mPageNum, 10, cityId, schoolId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActivityListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            // As in the school load-more, the page stays put so the retry repeats
                            // it.
                            mActivityMoreListAdapter.pauseMore();
                        }

                        @Override
                        public void onNext(ActivityListResponse response) {
                            if (response != null && response.getData() != null) {
                                mActivityMoreListAdapter.addAll(response.getData().getList());

                                // Advances only after the page has been appended.
                                mPageNum = mPageNum + 1;
                            }
                        }
                    }));
        } else {
            // Same prompt as in the city refresh when either id is missing.
            toast("请选择学校信息");
        }
    }
}
