/*
 * Shows a paged list of startup news for one type and opens an item's article in an in-app web
 * view. onCreateView binds views, reads the type from the arguments, configures the list and
 * issues the first page request. Refresh and load-more call the same API with a page size of 10;
 * refresh replaces the adapter contents, load-more appends, and mPageNum tracks which page comes
 * next. Each request's subscription is kept in mSubscriptions, inherited from BaseFragment.
 */
package com.ixnotix.jclient.ui.startup.list;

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
import com.ixnotix.jclient.data.StartUpNews;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.StartUpNewsListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.thefinestartist.finestwebview.FinestWebView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StartUpNewsListFragment extends BaseFragment
        implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = StartUpNewsListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private StartUpNewsListAdapter mStartUpNewsListAdapter;
    private int type;

    /**
     * Page number for the next load-more request; refreshRequest resets it to 1 and sets it to 2
     * after a successful first page, and each successful load-more adds 1.
     */
    private int mPageNum = 1;

    /**
     * The type travels in the fragment arguments, so it is available again whenever the fragment
     * is re-created from them.
     */
    public static StartUpNewsListFragment newInstance(int type) {
        Bundle args = new Bundle();
        StartUpNewsListFragment fragment = new StartUpNewsListFragment();
        args.putInt(IntentExtras.INT_NEWS_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_startup_list, container, false);
        ButterKnife.bind(this, view);

        // Without arguments type stays 0, and that value is sent with every request.
        if (getArguments() != null) {
            type = getArguments().getInt(IntentExtras.INT_NEWS_TYPE);
        }

        Logger.d(TAG, "<<<< type : " + type);

        initView();
        // Runs each time the view is created, so a new view always starts from page 1.
        refreshRequest();

        return view;
    }

    private void initView() {

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mStartUpNewsListAdapter = new StartUpNewsListAdapter(getActivity());
        mRecyclerView.setAdapterWithProgress(mStartUpNewsListAdapter);

        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        // Reaching the more footer calls onLoadMore on this fragment.
        mStartUpNewsListAdapter.setMore(R.layout.view_more, this);
        mStartUpNewsListAdapter.setNoMore(R.layout.view_nomore);

        // The error footer appears after pauseMore in a failed load-more; tapping it resumes
        // loading, which triggers onLoadMore again with the same mPageNum.
        mStartUpNewsListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mStartUpNewsListAdapter.resumeMore();
            }
        });

        mStartUpNewsListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The article address is built only from the item's id; the item's title becomes
                // the web view's fixed title because updating it from the page is turned off.
                StartUpNews entity = mStartUpNewsListAdapter.getItem(position);

                String url = getNewsUrl(entity.getId());

                Logger.d(TAG, "<<<< startup - news - url : " + url);

                new FinestWebView.Builder(getActivity())
                        .disableIconMenu(false)
                        .stringResCopiedToClipboard(R.string.copied_to_clipboard)
                        .stringResRefresh(R.string.refresh)
                        .stringResShareVia(R.string.share)
                        .stringResCopyLink(R.string.copy_link)
                        .stringResOpenWith(R.string.open_with)
                        .showSwipeRefreshLayout(false)
                        .titleDefault(entity.getTitle())
                        .updateTitleFromHtml(false)
                        .show(url);
            }
        });
    }

    @Override
    public void onLoadMore() {
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        Logger.d(TAG, "<<<< onRefresh");
        refreshRequest();
    }

    private void refreshRequest() {
        mPageNum = 1;
        // Requests page 1 with 10 items for the current type on an IO thread and delivers the
        // result on the main thread, so the adapter and views are touched only there.
        mSubscriptions.add(RequestManager.getApiManager()
                .startupnewslist(ClientApplication.getInstance().getToken(), mPageNum, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartUpNewsListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        Logger.d(TAG, "<<<< refreshRequest - onError: ");
                        // A failed refresh replaces the list with the error view; mPageNum stays
                        // 1.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(StartUpNewsListResponse response) {
                        // A null response or null data leaves the list and mPageNum unchanged.
                        if (null != response && null != response.getData()) {
                            mStartUpNewsListAdapter.clear();
                            mStartUpNewsListAdapter.addAll(response.getData().getList());
                            // Page 1 is now shown, so the next load-more asks for page 2.
                            mPageNum = 2;
                        }
                    }
                }));
    }

    private void loadMoreRequest() {
        mSubscriptions.add(RequestManager.getApiManager()
                .startupnewslist(ClientApplication.getInstance().getToken(), mPageNum, 10, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StartUpNewsListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Pausing shows the error footer instead of retrying; mPageNum was not
                        // advanced, so a resume repeats the failed page.
                        mStartUpNewsListAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(StartUpNewsListResponse response) {
                        if (null != response && null != response.getData()) {
                            mStartUpNewsListAdapter.addAll(response.getData().getList());
                            // For example, after pages 1 and 2 are loaded mPageNum is 3, which the
                            // next load-more requests.
                            mPageNum++;
                        }
                    }
                }));
    }

    /**
     * Appends the numeric id as the query value of a fixed article detail address.
     */
    private String getNewsUrl(int newsId) {
        return "http://news.example/startUp/detailArticle/?id=" + newsId;

    }
}
