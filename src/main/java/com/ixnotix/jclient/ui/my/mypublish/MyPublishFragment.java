/*
 * Lists the current user's published activities ten per page and opens a detail screen when a row
 * is tapped. onCreate stores the user and starts the first-page request. onCreateView builds the
 * adapter, the recycler view and their empty, error, progress and footer views. Pull-to-refresh
 * restarts from page 1, while reaching the list's end requests page mPageNum and appends it. Both
 * requests run on the IO scheduler, deliver on the main thread, and are added to mSubscriptions.
 */
package com.ixnotix.jclient.ui.my.mypublish;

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

public class MyPublishFragment extends BaseFragment
        implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = MyPublishFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    /**
     * Page number the next load-more request will ask for. A refresh resets it to 1 and sets it to
     * 2 on success, and each successful load-more adds one. For example, a refresh fetches page 1
     * and leaves 2, then the first load-more fetches page 2 and leaves 3.
     */
    private int mPageNum = 1;
    private User mUser;

    private MyPublishActivitiesAdapter mMyPublishActivitiesAdapter;

    public static MyPublishFragment newInstance() {
        return new MyPublishFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mUser has to be set before refreshRequest, which reads mUser.getId() to build the
        // request.
        mUser = getCurrentUser();
        refreshRequest();
    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_my_published_activities, container, false);
        ButterKnife.bind(this, view);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        mMyPublishActivitiesAdapter = new MyPublishActivitiesAdapter(getActivity());
        mRecyclerView.setAdapterWithProgress(mMyPublishActivitiesAdapter);
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);
        // Registers this fragment as the load-more listener, so reaching the "more" footer calls
        // onLoadMore.
        mMyPublishActivitiesAdapter.setMore(R.layout.view_more, this);
        mMyPublishActivitiesAdapter.setNoMore(R.layout.view_nomore);
        // When a load-more fails, the adapter is paused on this error footer. Tapping it calls
        // resumeMore to retry the same page.
        mMyPublishActivitiesAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyPublishActivitiesAdapter.resumeMore();
            }
        });
        mMyPublishActivitiesAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                // The tapped item is passed to the detail screen as a Parcelable extra under
                // OBJ_ACTIVITY.
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, (Parcelable) mMyPublishActivitiesAdapter.getItem(position));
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
        // Reset before building the request so that a refresh always asks for the first page.
        mPageNum = 1;

        mSubscriptions.add(RequestManager.getApiManager().publishedactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()))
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
                        // A failed refresh replaces the whole list with the error view, unlike a
                        // failed load-more, which only changes the footer.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {
                        // A null response or null data is ignored. The list keeps its contents and
                        // mPageNum stays at 1.
                        if (activityListResponse == null || activityListResponse.getData() == null) {
                            return;
                        }

                        // Clearing before addAll makes a refresh replace the rows instead of
                        // appending duplicates of page 1.
                        mMyPublishActivitiesAdapter.clear();
                        mMyPublishActivitiesAdapter.addAll(activityListResponse.getData().getList());

                        // Page 1 is now shown, so the next load-more must fetch page 2.
                        mPageNum = 2;
                    }
                }));
    }

    private void loadMoreRequest() {
        mSubscriptions.add(RequestManager.getApiManager().publishedactivities(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                String.valueOf(mUser.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);

                        // mPageNum is left unchanged on failure, so a retry from the error footer
                        // requests the same page again.
                        mMyPublishActivitiesAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {
                        if (activityListResponse == null || activityListResponse.getData() == null) {
                            return;
                        }

                        mMyPublishActivitiesAdapter.addAll(activityListResponse.getData().getList());
                        // Advanced only after data arrived, so a null response makes the next
                        // load-more ask for the same page again.
                        mPageNum++;
                    }
                }));
    }
}
