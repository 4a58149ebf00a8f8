/*
 * Shows the current city's flea-market listings one page at a time and handles the actions each
 * row reports. Creating the fragment starts loading page one. A swipe refresh reloads from page
 * one, and reaching the end of the list fetches the next page, with mPageNum holding the page to
 * ask for next. View and praise taps send requests and change the row's counts based on the reply;
 * other taps open the comment, detail or profile screens. A CommentResult event from the comment
 * screen raises the comment count of the row it names. Requests run on the io scheduler and report
 * back on the main thread.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.list;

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
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.data.FleaFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.FleaListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.ui.playground.comment.FeedCommentActivity;
import com.ixnotix.jclient.ui.playground.fleamarket.detail.FleaMarketDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FleaMarketListFragment extends BaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        FleaListAdapter.OnFleaListActionListener {

    private static final String TAG = FleaMarketListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private FleaListAdapter mFleaListAdapter;

    private User mUser;
    /**
     * The page the next load-more request asks for; it is set back to 1 by refreshRequest.
     */
    private int mPageNum = 1;

    public static FleaMarketListFragment newInstance() {
        return new FleaMarketListFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life: comment results are posted while the
        // comment screen covers this one and the fragment is stopped.
        EventBus.getDefault().register(this);

        // The first page is requested before the views exist; its reply is delivered later, on the
        // main thread.
        refreshRequest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_flea_market_list, container, false);
        ButterKnife.bind(this, root);
        initView();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read here and used by feedView and feedPraise for the user id, so those taps depend on
        // onStart having run.
        mUser = getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so CommentResult events stop reaching this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The fragment is both the row-action listener and, through setMore below, the load-more
        // listener.
        mFleaListAdapter = new FleaListAdapter(getActivity(), this);
        mRecyclerView.setAdapterWithProgress(mFleaListAdapter);

        mRecyclerView.setRefreshListener(this);

        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        // When the list reaches its end, the more footer calls onLoadMore; the no-more footer is
        // shown when loading ends, and the error footer is shown after pauseMore.
        mFleaListAdapter.setMore(R.layout.view_more, this);
        mFleaListAdapter.setNoMore(R.layout.view_nomore);
        mFleaListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 重新加载数据
                mFleaListAdapter.resumeMore();
            }
        });

        mFleaListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // 显示详情
                getContext().startActivity(FleaMarketDetailActivity.getIntent(getActivity(), mFleaListAdapter.getItem(position)));
            }
        });
    }

    private void refreshRequest() {

        // A refresh always restarts at page one, whatever was loaded before.
        mPageNum = 1;
        mSubscriptions.add(RequestManager.getApiManager()
                .fleamarketlist(
                        ClientApplication.getInstance().getToken(),
                        mPageNum, 10,
                        ClientApplication.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FleaListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first-page load replaces the list with the error view.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(FleaListResponse fleaListResponse) {
                        // A null response or null data leaves the list and mPageNum unchanged.
                        if (fleaListResponse != null && fleaListResponse.getData() != null) {
                            // Clearing before addAll replaces the old rows, so a refresh does not
                            // append duplicates.
                            mFleaListAdapter.clear();
                            mFleaListAdapter.addAll(fleaListResponse.getData().getList());
                            // Page one is now loaded, so the next load-more asks for page 2.
                            mPageNum = 2;
                        }
                    }
                }));
    }

    private void loadMoreRequest() {

        // Asks for page mPageNum with ten items per page; for example, after a refresh it requests
        // page 2, and a success moves mPageNum to 3.
        mSubscriptions.add(RequestManager.getApiManager()
                .fleamarketlist(
                        ClientApplication.getInstance().getToken(),
                        mPageNum, 10,
                        ClientApplication.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FleaListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // mPageNum is not advanced on failure, so the retry from the error footer
                        // asks for the same page again.
                        mFleaListAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(FleaListResponse fleaListResponse) {
                        if (fleaListResponse != null && fleaListResponse.getData() != null) {
                            mFleaListAdapter.addAll(fleaListResponse.getData().getList());
                            mPageNum++;
                        }
                    }
                }));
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

    @Override
    public void onFeedViewClick(FleaFeed fleaFeed, int position) {
        feedView(fleaFeed, position);
    }

    @Override
    public void onFeedCommentClick(FleaFeed fleaFeed, int position) {
        if (fleaFeed != null) {
            // The feed type and the row position are passed on. The position comes back in
            // CommentResult.position to onCommentResultEvent.
            getActivity().startActivity(FeedCommentActivity.getIntent(getActivity(), Const.FEED_TYPE.FLEA_MARKET, fleaFeed.getId(), position));
        }
    }

    @Override
    public void onFeedPraiseClick(FleaFeed fleaFeed, int position) {
        feedPraise(fleaFeed, position);
    }

    @Override
    public void onAvatarClick(FleaFeed fleaFeed) {
        // The user id is sent as a string, together with the username shown on the row.
        startActivity(UserProfileActivity.getIntent(getActivity(), fleaFeed.getUsername(), String.valueOf(fleaFeed.getUserid())));
    }

    private void feedView(final FleaFeed fleaFeed, final int position) {
        // The reply is applied to the row at position, starting from the count held by the
        // captured fleaFeed.
        mSubscriptions.add(RequestManager.getApiManager()
                        .fleamarketview(ClientApplication.getInstance().getToken(), String.valueOf(fleaFeed.getId()), String.valueOf(mUser.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(TAG, e.getMessage());
                            }

                            @Override
                            public void onNext(BooleanResponse booleanResponse) {
                                // On success the row shows one more view. On failure, only the
                                // exact message compared below lowers the count by one; every
                                // failure message is shown as a toast.
                                if (booleanResponse.isSuccess()) {
                                    mFleaListAdapter.updateViewcount(position, fleaFeed.getViewcount() + 1);
                                    mFleaListAdapter.notifyItemChanged(position);
                                } else {
                                    if (booleanResponse.getMessage().equals("取消成功")) {
                                        mFleaListAdapter.updateViewcount(position, fleaFeed.getViewcount() - 1);
                                        mFleaListAdapter.notifyItemChanged(position);
                                    }
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        })
        );
    }

    private void feedPraise(final FleaFeed fleaFeed, final int position) {
        mSubscriptions.add(RequestManager.getApiManager()
                        .fleamarketpraise(ClientApplication.getInstance().getToken(), String.valueOf(fleaFeed.getId()), String.valueOf(mUser.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.e(TAG, e.getMessage());
                            }

                            @Override
                            public void onNext(BooleanResponse booleanResponse) {
                                // Same pattern as feedView, but the praise count is lowered only
                                // while it is above zero, so it never shows below 0.
                                if (booleanResponse.isSuccess()) {
                                    mFleaListAdapter.updatePraisecount(position, fleaFeed.getPraisecount() + 1);
                                    mFleaListAdapter.notifyItemChanged(position);
                                } else {
                                    if (booleanResponse.getMessage().equals("取消成功")) {
                                        if (fleaFeed.getPraisecount() > 0) {
                                            mFleaListAdapter.updatePraisecount(position, fleaFeed.getPraisecount() - 1);
                                            mFleaListAdapter.notifyItemChanged(position);
                                        }
                                    }
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        })
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResultEvent(FeedCommentActivity.CommentResult commentResult) {
        Logger.d(TAG, "<<<< onCommentResultEvent: " + commentResult.toString());
        if (commentResult != null && commentResult.isCommentSuccess) {
            // The position came from the tap that opened the comment screen; the range check skips
            // it if the list has since shrunk, for example after a refresh, so get does not go out
            // of bounds.
            if (commentResult.position >= 0 && commentResult.position < mFleaListAdapter.getAllData().size()) {
                Logger.d(TAG, "<<<< before: " + mFleaListAdapter.getAllData().get(commentResult.position).toString());
                // Adds one to the stored comment count and then redraws that row; a count of 4
                // becomes 5.
                mFleaListAdapter.updateCommentcount(commentResult.position, mFleaListAdapter.getAllData().get(commentResult.position).getCommentcount() + 1);
                mFleaListAdapter.notifyItemChanged(commentResult.position);
                Logger.d(TAG, "<<<< after: " + mFleaListAdapter.getAllData().get(commentResult.position).toString());
            }
        } else {
            // Runs when the event is null or reports that the comment did not succeed.
            toast("评论失败");
        }
    }
}
