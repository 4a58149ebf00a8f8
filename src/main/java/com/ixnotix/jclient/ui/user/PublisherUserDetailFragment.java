/*
 * Shows a publisher's profile header above a paged list of the activities that publisher posted,
 * and lets the host follow or unfollow that publisher. The publisher info arrives as a fragment
 * argument and is read in onStart, which then calls refreshRequest; pull-to-refresh takes the same
 * path, while reaching the list end goes through onLoadMore to loadMoreRequest. Both list requests
 * share mPageNum: a refresh loads page 1 and sets it to 2, and each successful load-more
 * increments it. Every request runs on the io scheduler, delivers on the main thread and is kept
 * in the inherited mSubscriptions.
 */
package com.ixnotix.jclient.ui.user;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PublisherUserDetailFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = PublisherUserDetailFragment.class.getSimpleName();
    private static final String ARG_PUB_USER = IntentExtras.OBJ_PUBLISHER_USER_INFO;

    /**
     * Filled by the ViewBinder when onCreateView calls ButterKnife.bind, so every use below
     * depends on that bind having run first.
     */
    @Bind(R.id.recycler_view) EasyRecyclerView mRecyclerView;

    private List<Activity> mActivityList;
    private PublishedActivitiesAdapter mPublishedActivitiesAdapter;
    /**
     * Publisher whose header and activities are shown; null until onStart reads it from the
     * arguments, and each request and the header fill are skipped while it is null.
     */
    private PublisherSimpleInfo mPublisherSimpleInfo;
    /**
     * Signed-in user, read again on each onStart; favorite and cancelFavorite send its id as the
     * follower.
     */
    private User mUser;
    /**
     * Next page for load-more, 1-based, with 10 items requested per page.
     */
    private int mPageNum = 1;

    /**
     * Stores the publisher info as a Parcelable argument so it is still available when the system
     * recreates the fragment from its arguments.
     */
    public static PublisherUserDetailFragment newInstance(PublisherSimpleInfo publisherSimpleInfo){
        PublisherUserDetailFragment fragment = new PublisherUserDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PUB_USER, publisherSimpleInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_detail, container, false);
        ButterKnife.bind(this, view);

        Logger.d(TAG, "<<<< PublisherUserDetailFragment - onCreateView <<<<");

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the vertical list size itself to its content.
        layoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(layoutManager);
        mActivityList = new ArrayList<>();
        mPublishedActivitiesAdapter = new PublishedActivitiesAdapter(getActivity());

        mRecyclerView.setRefreshListener(this);

        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);
        // Starts without the refresh spinner; the first load is triggered from onStart instead.
        mRecyclerView.setRefreshing(false);

        // These footers pair with the stopMore and pauseMore calls in the request callbacks;
        // tapping the error footer calls resumeMore to retry the next page.
        mPublishedActivitiesAdapter.setMore(R.layout.view_more, this);
        mPublishedActivitiesAdapter.setNoMore(R.layout.view_nomore);
        mPublishedActivitiesAdapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPublishedActivitiesAdapter.resumeMore();
                    }
                });

        mPublishedActivitiesAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail screen for the tapped item; the item is cast to Parcelable, so
                // each list item must implement it or the cast throws.
                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, (Parcelable) mPublishedActivitiesAdapter.getItem(position));
                getActivity().startActivity(intent);
            }
        });

        // The header is created by the adapter and filled each time it binds, through
        // initHeaderView.
        mPublishedActivitiesAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                Logger.d(TAG, "<<<< addHeader - onCreateView ");

                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_user_detail, parent, false);
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {
                initHeaderView(headerView);
            }
        });

        mRecyclerView.setAdapterWithProgress(mPublishedActivitiesAdapter);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Read again on every start, so each time the fragment starts the list is reloaded from
        // page 1.
        mUser = getCurrentUser();
        if(getArguments() != null){
            mPublisherSimpleInfo =(PublisherSimpleInfo) getArguments().getParcelable(ARG_PUB_USER);
        }
        refreshRequest();
    }

    /**
     * Fills the header views from mPublisherSimpleInfo; if it is still null when the header binds,
     * the views keep their layout defaults.
     */
    private void initHeaderView(View headerView){

        if(mPublisherSimpleInfo != null){
            ImageView avatar = ButterKnife.findById(headerView, R.id.iv_avatar);
            TextView userName = ButterKnife.findById(headerView, R.id.tv_user_name);
            TextView userInfo = ButterKnife.findById(headerView, R.id.tv_user_info);
            TextView recyclerTip = ButterKnife.findById(headerView, R.id.tv_recycler_title);

            String avatarUrl = mPublisherSimpleInfo.getAvatar();
            // Glide loads the avatar URL, center-crops it and cuts it to a circle before showing
            // it.
            Glide.with(getActivity())
                    .load(avatarUrl)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(avatar);

            userName.setText(mPublisherSimpleInfo.getUsername());
            String school = mPublisherSimpleInfo.getSchoolname();
            int years = mPublisherSimpleInfo.getAttenddate();
            // The sex flag picks the male or female character; for example sex true, school X and
            // years 15 give "男 X 15级", while sex false, an empty school and years 0 leave blanks:
            // "女  级".
            String sex = mPublisherSimpleInfo.isSex()?"男":"女";
            userInfo.setText(String.format("%s %s %s级", sex, StringUtils.isEmpty(school) ? "" : school, (years != 0)?years:""));

            // The list title gets the matching he or she pronoun from the same sex flag.
            recyclerTip.setText(getString(R.string.title_user_published_activity, mPublisherSimpleInfo.isSex()?"他":"她"));

            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rechecks the field at click time, then opens UserProfileActivity with the
                    // publisher's name and id passed as strings.
                    if(mPublisherSimpleInfo != null) {
                        String toUserId = String.valueOf(mPublisherSimpleInfo.getUserid());
                        String toUserName = String.valueOf(mPublisherSimpleInfo.getUsername());
                        startActivity(UserProfileActivity.getIntent(getActivity(), toUserName, toUserId));
                    }
                }
            });
        }
    }

    @Override
    public void onLoadMore() {
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        refreshRequest();
    }

    /**
     * 刷新请求
     */
    private void refreshRequest(){
        // Without publisher info nothing happens, so neither the error view nor the list changes.
        if(mPublisherSimpleInfo != null) {
            // Reset before the call so a refresh always restarts from the first page.
            mPageNum = 1;

            mSubscriptions.add(RequestManager.getApiManager().publishedactivities(ClientApplication.getInstance().getToken(), mPageNum, 10, String.valueOf(mPublisherSimpleInfo.getUserid()))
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
                            // A failed first page replaces the list area with the error view.
                            mRecyclerView.showError();
                        }

                        @Override
                        public void onNext(ActivityListResponse activityListResponse) {
                            if (activityListResponse != null && activityListResponse.isSuccess()) {
                                // Clears before adding so a refresh replaces, rather than appends
                                // to, the pages already shown.
                                mPublishedActivitiesAdapter.clear();
                                mPublishedActivitiesAdapter.addAll(activityListResponse.getData().getList());

                                // Page 1 is now loaded, so the next load-more asks for page 2;
                                // loadMoreRequest then advances it, e.g. 2 then 3.
                                mPageNum = 2;

                                // On the last page load-more is stopped and the no-more footer
                                // shows.
                                if (activityListResponse.getData().isLastPage()) {
                                    mPublishedActivitiesAdapter.stopMore();
                                }
                            } else {
                                // A null or unsuccessful response also stops load-more and leaves
                                // the list as it was.
                                mPublishedActivitiesAdapter.stopMore();
                            }
                        }
                    }));
        }
    }

    private void loadMoreRequest(){
        Logger.d(TAG, "<<<< loadMoreRequest <<<< ");

            if(mPublisherSimpleInfo != null){
                // Requests page mPageNum with 10 items; the counter only advances after a
                // successful response, so a failed page is asked for again on retry.
                mSubscriptions.add(RequestManager.getApiManager().publishedactivities(ClientApplication.getInstance().getToken(), mPageNum, 10, String.valueOf(mPublisherSimpleInfo.getUserid()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ActivityListResponse>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                handleError(e);
                                // Pausing shows the error footer, whose click handler resumes
                                // loading this same page.
                                mPublishedActivitiesAdapter.pauseMore();
                            }

                            @Override
                            public void onNext(ActivityListResponse activityListResponse) {
                                if (activityListResponse.isSuccess()) {
                                    mPublishedActivitiesAdapter.addAll(activityListResponse.getData().getList());
                                    mPageNum++;
                                } else {
                                    mPublishedActivitiesAdapter.pauseMore();
                                }
                            }
                        }));
            }
    }

    /**
     * Follows the publisher for mUser, which onStart sets; on success the host, which the cast
     * requires to be a PublisherUserDetailActivity, is told through favoriteSuccess, otherwise the
     * server's message is toasted.
     */
    public void favorite(){
        if(mPublisherSimpleInfo != null){
            mSubscriptions.add(RequestManager.getApiManager().publisherfavorite(ClientApplication.getInstance().getToken(), String.valueOf(mUser.getId()), String.valueOf(mPublisherSimpleInfo.getUserid()))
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
                        public void onNext(BooleanResponse response) {
                            if(response.isSuccess()){
                                toast("关注成功");

                                ((PublisherUserDetailActivity)getActivity()).favoriteSuccess();
                            }else {
                                toast(response.getMessage());
                            }
                        }
                    }));
        }
    }

    /**
     * Mirrors favorite for unfollowing; success calls cancelFavoriteSuccess on the host and
     * failure toasts the server's message.
     */
    public void cancelFavorite(){
        if(mPublisherSimpleInfo != null) {
            mSubscriptions.add(RequestManager.getApiManager().cancelpublisherfavorite(ClientApplication.getInstance().getToken(), String.valueOf(mUser.getId()), String.valueOf(mPublisherSimpleInfo.getUserid()))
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
                        public void onNext(BooleanResponse response) {
                            if (response.isSuccess()) {
                                toast("取消关注成功");

                                ((PublisherUserDetailActivity)getActivity()).cancelFavoriteSuccess();
                            } else {
                                toast(response.getMessage());
                            }
                        }
                    }));
        }
    }
}
