/*
 * Shows the current city's lost-and-found feed as a paged, pull-to-refresh list with ten items per
 * page. The first page is requested in onCreate, and its reply, handled on the main thread,
 * replaces the contents of the adapter built in onCreateView; load-more appends the page held in
 * mPageNum and then advances it. Row taps from LostFoundListAdapter either open the detail,
 * comment or profile screens, or send view and praise requests whose replies adjust the local
 * counts and redraw the row. A comment made on the comment screen comes back as an EventBus
 * CommentResult that carries the row position, and that row's comment count goes up.
 */
package com.ixnotix.jclient.ui.playground.lostfound.list;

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
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.LostFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.LostListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.ui.playground.comment.FeedCommentActivity;
import com.ixnotix.jclient.ui.playground.lostfound.detail.LostFoundDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own load-more, refresh and row-action listener, so both the adapter and the
 * EasyRecyclerView call back into this fragment.
 */
public class LostFoundListFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, LostFoundListAdapter.OnLostListActionListener{

    private static final String TAG = LostFoundListFragment.class.getSimpleName();


    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private LostFoundListAdapter mLostFoundListAdapter;
    /**
     * Next page number for load-more to request, counting from 1. A successful refresh sets it to
     * 2 and each successful load-more increments it, so after a refresh and two load-mores it is
     * 4. Failed or data-less replies leave it unchanged, so a retry asks for the same page.
     */
    private int mPageNum = 1;
    /**
     * Refreshed in onStart; feedView and feedPraise send its id, so they rely on onStart having
     * run first.
     */
    private User mUser;

    /**
     * The arguments bundle is empty; the fragment reads no arguments.
     */
    public static LostFoundListFragment newInstance() {
        Bundle args = new Bundle();
        LostFoundListFragment fragment = new LostFoundListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life: comment results are posted while the
        // comment screen covers this one and the fragment is stopped.
        EventBus.getDefault().register(this);
        refreshRequest();
    }
    // --------------- Lifecycle
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lost_found_list, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mUser = getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate so the bus stops delivering CommentResult events
        // once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mLostFoundListAdapter = new LostFoundListAdapter(getActivity(), this);
        mRecyclerView.setAdapterWithProgress(mLostFoundListAdapter);
        mRecyclerView.setRefreshListener(this); //设置刷新接口
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress); //首次加载时显示
        //设置Adapter的加载更多
        mLostFoundListAdapter.setMore(R.layout.view_more, this);
        mLostFoundListAdapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer, which pauseMore shows after a failed load-more, calls
        // resumeMore so load-more can request the same mPageNum again.
        mLostFoundListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLostFoundListAdapter.resumeMore();
            }
        });
        // Whole-row taps open the detail screen. The item is passed as a Parcelable extra, so
        // LostFeed has to implement Parcelable or the cast throws.
        mLostFoundListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), LostFoundDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(IntentExtras.OBJ_LOST_FOUND_FEED, (Parcelable)mLostFoundListAdapter.getItem(position));
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Requests page 1 with a page size of 10, the session token and the current city id. The call
     * runs on the io scheduler, its reply arrives on the main thread, and the subscription is
     * added to mSubscriptions.
     */
    private void refreshRequest() {
        mPageNum = 1; //指定当前的页数量
        mSubscriptions.add(RequestManager.getApiManager().lostfoundlist(
                ClientApplication.getInstance().getToken(),
                mPageNum, 10,
                ClientApplication.getInstance().getCurrentCityId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<LostListResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) { //此方法在数据加载出错的时候调用
                    handleError(e);
                    Logger.d(TAG, "<<<< refreshRequest - onError: ");
                    // A failed refresh replaces the whole list area with the error view, not just
                    // a footer.
                    mRecyclerView.showError();
                }

                @Override
                public void onNext(LostListResponse response) { //此方法在数据加载完成时调用
                    // A reply with no data keeps the old list and mPageNum. Otherwise the list is
                    // cleared before adding, so a refresh replaces rather than appends, and
                    // mPageNum becomes 2 because page 1 is now shown.
                    if(response != null && response.getData() != null) {
                        mLostFoundListAdapter.clear();
                        mLostFoundListAdapter.addAll(response.getData().getList());
                        mPageNum = 2;
                    }
                }
        }));
    }
    /**
     * Fetches page mPageNum with the same size, token and city as refreshRequest and appends it to
     * the list.
     */
    private void loadMoreRequest() {
        mSubscriptions.add(RequestManager.getApiManager().lostfoundlist(
                ClientApplication.getInstance().getToken(),
                mPageNum, 10,
                ClientApplication.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LostListResponse>() {
                    @Override
                    public void onCompleted() {

                    }
                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // pauseMore switches the footer to the error view. mPageNum is unchanged,
                        // so the retry from that footer asks for the same page.
                        mLostFoundListAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(LostListResponse response) {
                        if(response != null && response.getData() != null) {
                            mLostFoundListAdapter.addAll(response.getData().getList());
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
    public void onFeedViewClick(LostFeed lostFeed, int position) {
        feedView(lostFeed, position);
    }

    @Override
    public void onFeedCommentClick(LostFeed lostFeed, int position) {
        // The position goes to the comment screen so its CommentResult can name the row to update.
        if(lostFeed != null) {
            getActivity().startActivity(FeedCommentActivity.getIntent(getActivity(),
                    Const.FEED_TYPE.LOST_FOUND,
                    lostFeed.getId(),
                    position));
        }
    }

    @Override
    public void onFeedPraiseClick(LostFeed lostFeed, int position) {
        feedPraise(lostFeed, position);
    }

    @Override
    public void onAvatarClick(LostFeed lostFeed) {
        // Opens the poster's profile using their username and their user id as a string.
        startActivity(UserProfileActivity.getIntent(getActivity(), lostFeed.getUsername(), String.valueOf(lostFeed.getUserid())));
    }

    /**
     * Reports a view of lostFeed by the current user. On success the count on the row at position
     * goes up by one, e.g. 5 becomes 6. A non-success reply whose message equals the checked
     * literal lowers it by one instead, e.g. 5 becomes 4, and any non-success message is toasted.
     * The new count is based on the lostFeed captured at bind time, while position is the one read
     * at tap time.
     */
    private void feedView(LostFeed lostFeed, int position) {
        mSubscriptions.add(RequestManager.getApiManager().lostfoundview(
                ClientApplication.getInstance().getToken(),
                String.valueOf(lostFeed.getId()),
                String.valueOf(mUser.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e.getMessage());
                        handleError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if(booleanResponse.isSuccess()) {
                            mLostFoundListAdapter.updateViewcount(position, lostFeed.getViewcount() + 1);
                            mLostFoundListAdapter.notifyItemChanged(position);
                        } else {
                            if(booleanResponse.getMessage().equals("取消成功")) {
                                mLostFoundListAdapter.updateViewcount(position, lostFeed.getViewcount() - 1);
                                mLostFoundListAdapter.notifyItemChanged(position);
                            }
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Same reply handling as feedView, applied to the praise count: success adds one, the matching
     * non-success message subtracts one (e.g. 3 becomes 2), and any non-success message is
     * toasted.
     */
    private void feedPraise(LostFeed lostFeed, int position) {
        mSubscriptions.add(RequestManager.getApiManager().lostfoundpraise(
                ClientApplication.getInstance().getToken(),
                String.valueOf(lostFeed.getId()),
                String.valueOf(mUser.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, e.getMessage());
                        handleError(e);
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if(booleanResponse.isSuccess()) {
                            mLostFoundListAdapter.updatePraisecount(position, lostFeed.getPraisecount() + 1);
                            mLostFoundListAdapter.notifyItemChanged(position);
                        } else {
                            if(booleanResponse.getMessage().equals("取消成功")) {
                                mLostFoundListAdapter.updatePraisecount(position, lostFeed.getPraisecount() - 1);
                                mLostFoundListAdapter.notifyItemChanged(position);
                            }
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Delivered on the main thread because it changes adapter data and redraws a row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResultEvent(FeedCommentActivity.CommentResult commentResult) {
        Logger.d(TAG, "<<<< onCommentResultEvent: " + commentResult.toString());
        if(commentResult!= null && commentResult.isCommentSuccess) {
            // The list may have been refreshed or shortened while the comment screen was open, so
            // positions outside the current data are ignored; for example, position 4 with 3 items
            // does nothing.
            if(commentResult.position >= 0 && commentResult.position < mLostFoundListAdapter.getAllData().size()) {
                Logger.d(TAG, "<<<< before: " + mLostFoundListAdapter.getAllData().get(commentResult.position).toString());
                // Adds one to the count stored at that position now, e.g. 7 becomes 8, then
                // redraws that row.
                mLostFoundListAdapter.updateCommentcount(commentResult.position, mLostFoundListAdapter.getAllData().get(commentResult.position).getCommentcount() + 1);
                mLostFoundListAdapter.notifyItemChanged(commentResult.position);
                Logger.d(TAG, "<<<< after: " + mLostFoundListAdapter.getAllData().get(commentResult.position).toString());
            }
        } else {
            toast("评论失败");
        }
    }
}
