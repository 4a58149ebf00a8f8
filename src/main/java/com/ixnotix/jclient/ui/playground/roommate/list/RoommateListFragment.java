/*
 * Shows the roommate feed for the user's current city as a paged list with pull-to-refresh,
 * load-more on scroll and per-card actions. Pages of 10 come from the roommatelist request, which
 * runs on an IO thread and delivers on the main thread. mPageNum holds the next page to fetch; a
 * refresh resets it to 1, and it advances only after a successful page. Card taps either open the
 * detail, comment or profile screens, or send view and praise requests whose results adjust that
 * row's counts in place. Comment results come back as EventBus events carrying the row position,
 * and that row's comment count is raised by one.
 */
package com.ixnotix.jclient.ui.playground.roommate.list;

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
import com.ixnotix.jclient.data.RoommateFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.RoommateListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.ui.playground.comment.FeedCommentActivity;
import com.ixnotix.jclient.ui.playground.roommate.detail.RoommateDetailActivity;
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
 * roommate page
 */
public class RoommateListFragment extends BaseFragment implements
        RecyclerArrayAdapter.OnLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        RoommateListAdapter.OnRoommateListActionListener {
    private static final String TAG = RoommateListFragment.class.getSimpleName();

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private RoommateListAdapter mRoommateListAdapter;
    /**
     * Next page to request: 1 before the first refresh, 2 right after it, and one more after each
     * successful load-more.
     */
    private int mPageNum = 1;
    /**
     * Set in onStart; the view and praise requests read its id, so they rely on onStart having
     * run.
     */
    private User mUser;

    public static RoommateListFragment newInstance() {
        RoommateListFragment fragment = new RoommateListFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life: comment results are posted while the
        // comment screen covers this one and the fragment is stopped.
        EventBus.getDefault().register(this);

        // The first page is requested here, before onCreateView; its result is handled on the main
        // thread.
        refreshRequest();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roommate_list, container, false);
        // Binding must come before initView, which uses mRecyclerView.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Re-read on every start, so the user is current each time the screen is shown again.
        mUser = getCurrentUser();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate; EventBus keeps a reference to this fragment
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(
                getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL,
                false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRoommateListAdapter = new RoommateListAdapter(getActivity(), this);
        mRecyclerView.setAdapterWithProgress(mRoommateListAdapter);
        // The swipe gesture calls onRefresh, which restarts from page 1.
        mRecyclerView.setRefreshListener(this);

        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);

        // Reaching the load-more footer calls onLoadMore; a tap on the error footer calls
        // resumeMore to try again.
        mRoommateListAdapter.setMore(R.layout.view_more, this);
        mRoommateListAdapter.setNoMore(R.layout.view_nomore);
        mRoommateListAdapter.setError(R.layout.view_error).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRoommateListAdapter.resumeMore();
            }
        });

        mRoommateListAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), RoommateDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The cast requires RoommateFeed to be Parcelable, because the detail screen
                // receives the whole feed object.
                intent.putExtra(IntentExtras.OBJ_ROOMMATE, (Parcelable) mRoommateListAdapter.getItem(position));
                getContext().startActivity(intent);
            }
        });
    }

    private void refreshRequest() {
        // Resetting before the request makes a refresh always ask for page 1, even after several
        // load-mores.
        mPageNum = 1;
        mSubscriptions.add(RequestManager.getApiManager().roommatelist(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                ClientApplication.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RoommateListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);

                        Logger.d(TAG, "<<<< refreshRequest - onError: ");
                        // 加载失败,显示错误视图
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(RoommateListResponse roommateListResponse) {
                        if (roommateListResponse != null
                                && roommateListResponse.getData() != null) {
                            // Clearing before adding replaces the whole list, so a refresh does
                            // not duplicate rows already shown. The next load-more then asks for
                            // page 2.
                            mRoommateListAdapter.clear();
                            mRoommateListAdapter.addAll(roommateListResponse.getData().getList());
                            mPageNum = 2;
                        } else {
                            // A response without data is treated like a failure and shows the
                            // error layout.
                            mRecyclerView.showError();
                        }
                    }
                }));
    }

    private void loadMoreRequest() {
        // Uses the current mPageNum without changing it first, because the page number moves only
        // on success.
        mSubscriptions.add(RequestManager.getApiManager().roommatelist(
                ClientApplication.getInstance().getToken(),
                mPageNum,
                10,
                ClientApplication.getInstance().getCurrentCityId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RoommateListResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);

                        // 加载失败
                        mRoommateListAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(RoommateListResponse roommateListResponse) {
                        if (roommateListResponse != null
                                && roommateListResponse.getData() != null) {
                            mRoommateListAdapter.addAll(roommateListResponse.getData().getList());
                            // Example: after a refresh mPageNum is 2, so this load asks for page 2
                            // and then sets it to 3 for the next scroll.
                            mPageNum++;
                        } else {
                            // A response without a data block is shown as a toast, and the page
                            // number stays the same.
                            toast(roommateListResponse.getMessage());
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
    public void onFeedViewClick(RoommateFeed roommateFeed, int position) {
        feedView(roommateFeed, position);
    }

    @Override
    public void onFeedCommentClick(RoommateFeed roommateFeed, int position) {
        // getActivity is null once the fragment is detached, so a late tap does nothing.
        if (getActivity() != null) {
            Logger.d(TAG, "<<<< onFeedCommentClick - roommateFeed: " + roommateFeed.toString());
            // The row position is passed along so the comment screen can report which row it was
            // for; onCommentResultEvent reads it back from result.position.
            getActivity().startActivity(FeedCommentActivity.getIntent(getActivity(),
                    Const.FEED_TYPE.ROOMMATE,
                    roommateFeed.getId(),
                    position));
        }
    }

    @Override
    public void onFeedPraiseClick(RoommateFeed roommateFeed, int position) {
        feedPraise(roommateFeed, position);
    }

    @Override
    public void onAvatarClick(RoommateFeed roommateFeed) {
        // The user id goes to the profile screen as a string alongside the name.
        startActivity(UserProfileActivity.getIntent(getActivity(),
                roommateFeed.getUsername(),
                String.valueOf(roommateFeed.getUserid())));
    }

    /**
     * Records a view of the feed by the current user. On success the row's view count becomes the
     * bound feed's count plus one, so 7 becomes 8. A failure whose message equals the literal
     * below lowers the count by one instead, and every failure message is toasted. Request errors
     * are only logged and leave the counts unchanged.
     */
    private void feedView(RoommateFeed roommateFeed, int position) {
        mSubscriptions.add(RequestManager.getApiManager().roommateview(
                ClientApplication.getInstance().getToken(),
                String.valueOf(roommateFeed.getId()),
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
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse.isSuccess()) {
                            mRoommateListAdapter.updateViewcount(position, roommateFeed.getViewcount() + 1);
                            // The model is changed first, then notifyItemChanged rebinds that row
                            // so setData shows the new number.
                            mRoommateListAdapter.notifyItemChanged(position);
                        } else {
                            if (booleanResponse.getMessage().equals("取消成功")) {
                                mRoommateListAdapter.updateViewcount(position, roommateFeed.getViewcount() - 1);
                                mRoommateListAdapter.notifyItemChanged(position);
                            }
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }

    /**
     * Same flow as feedView, for praise: success adds one, the matching failure message subtracts
     * one, and other failures only toast.
     */
    private void feedPraise(RoommateFeed roommateFeed, int position) {
        mSubscriptions.add(RequestManager.getApiManager().roommatepraise(
                ClientApplication.getInstance().getToken(),
                String.valueOf(roommateFeed.getId()),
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
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        if (booleanResponse.isSuccess()) {
                            mRoommateListAdapter.updatePraisecount(position, roommateFeed.getPraisecount() + 1);
                            mRoommateListAdapter.notifyItemChanged(position);
                        } else {
                            if (booleanResponse.getMessage().equals("取消成功")) {
                                mRoommateListAdapter.updatePraisecount(position, roommateFeed.getPraisecount() - 1);
                                mRoommateListAdapter.notifyItemChanged(position);
                            }
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentResultEvent(FeedCommentActivity.CommentResult result) {
        Logger.d(TAG, "<<<< onCommentResultEvent: " + result.toString());
        if (result == null || !result.isCommentSuccess) {
            toast("评论失败");
            return;
        }

        int position = result.position;
        // The bounds check drops results for rows no longer in the list; for example, position 10
        // is ignored when a refresh has left 10 rows at indices 0 to 9.
        if (position >= 0 && position < mRoommateListAdapter.getAllData().size()) {
            Logger.d(TAG, "<<<< before: " + mRoommateListAdapter.getAllData().get(position).toString());
            // Reads the stored count and adds one, so 3 comments become 4, and then the row is
            // redrawn.
            mRoommateListAdapter.updateCommentcount(position, mRoommateListAdapter.getAllData().get(position).getCommentcount() + 1);
            mRoommateListAdapter.notifyItemChanged(position);
            Logger.d(TAG, "<<<< after: " + mRoommateListAdapter.getAllData().get(position).toString());
        }
    }
}
