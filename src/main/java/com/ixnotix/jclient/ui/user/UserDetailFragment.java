/*
 * Shows one user's profile header above a paged list of the activities that user favorited. A
 * factory method stores either an ActivityFavoriteUser or a UserSimpleInfo in the arguments, and
 * onStart reads both keys back before requesting the first page. The header, the avatar click and
 * both requests take the user id and display fields from whichever object is present, with
 * UserSimpleInfo winning when both are set. Pull-to-refresh restarts from page 1, while the
 * adapter's load-more footer fetches mPageNum and advances it on success; results arrive on the
 * main thread and replace or extend the adapter's items.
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
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.data.UserSimpleInfo;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserDetailFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = UserDetailFragment.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in onCreateView and null before that.
     */
    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    private UserFavoriteActivitiesAdapter mUserFavoriteActivitiesAdapter;

    /**
     * Next page to request, starting at 1: a successful refresh sets it to 2 and each successful
     * load-more adds 1, so after a refresh and two load-mores it is 4.
     */
    private int mPageNum = 1;

    /**
     * Set from the arguments in onStart; where both user fields are non-null, the UserSimpleInfo
     * values are read last and take precedence everywhere.
     */
    private ActivityFavoriteUser mActivityFavoriteUser;

    private UserSimpleInfo mUserSimpleInfo;

    /**
     * Stores the user as a Parcelable under OBJ_FAVORITE_USER_INFO, so onStart leaves
     * mUserSimpleInfo null.
     */
    public static UserDetailFragment newInstance(ActivityFavoriteUser favoriteUser) {

        UserDetailFragment fragment = new UserDetailFragment();

        Bundle bundle = new
                Bundle();

        bundle.putParcelable(IntentExtras.OBJ_FAVORITE_USER_INFO,favoriteUser);

        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Stores the user as a Serializable under OBJ_USER_SIMPLE_INFO, which onStart casts back to
     * UserSimpleInfo.
     */
    public static UserDetailFragment newInstance(UserSimpleInfo userSimpleInfo) {

        UserDetailFragment fragment = new UserDetailFragment();

        Bundle bundle = new
                Bundle();

        bundle.putSerializable(IntentExtras.OBJ_USER_SIMPLE_INFO,userSimpleInfo);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        View root = inflater.inflate(R.layout.fragment_user_detail, container, false);

        ButterKnife.bind(this, root);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);

        mLayoutManager.setAutoMeasureEnabled(true);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mUserFavoriteActivitiesAdapter = new UserFavoriteActivitiesAdapter(getActivity());

        // Pull-to-refresh gestures reach onRefresh, which restarts from page 1.
        mRecyclerView.setRefreshListener(this);

        // EasyRecyclerView swaps these layouts in for the list; the error layout is what showError
        // displays in the refresh callbacks.
        mRecyclerView.setEmptyView(R.layout.view_empty);

        mRecyclerView.setErrorView(R.layout.view_refresh_error);

        mRecyclerView.setProgressView(R.layout.view_progress);

        mRecyclerView.setRefreshing(false);

        // Registers this fragment as the load-more listener, so reaching the footer calls
        // onLoadMore; the no-more footer is shown once loading stops.
        mUserFavoriteActivitiesAdapter.setMore(R.layout.view_more, this);

        mUserFavoriteActivitiesAdapter.setNoMore(R.layout.view_nomore);

        // After pauseMore the error footer appears, and tapping it resumes load-more with the same
        // mPageNum, which only advances on success.
        mUserFavoriteActivitiesAdapter.setError(R.layout.view_error)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mUserFavoriteActivitiesAdapter.resumeMore();
                    }
                });

        mUserFavoriteActivitiesAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                Intent intent = new Intent(getActivity(), ActivityDetailActivity.class);
                // The adapter item must be Parcelable at runtime to fit the OBJ_ACTIVITY extra;
                // otherwise the cast throws ClassCastException.
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, (Parcelable) mUserFavoriteActivitiesAdapter.getItem(position));
                getActivity().startActivity(intent);

            }
        });

        // The header is the list's first row, and each bind refills it from the user fields, so it
        // shows whatever onStart loaded.
        mUserFavoriteActivitiesAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_header_user_detail, parent, false);
                return headerView;
            }

            @Override
            public void onBindView(View headerView) {

                initHeaderView(headerView);
            }
        });

        // Shows the progress layout until the adapter first receives data.
        mRecyclerView.setAdapterWithProgress(mUserFavoriteActivitiesAdapter);

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Because this runs in onStart, the arguments are re-read and page 1 re-requested each
        // time the fragment is started; a missing key leaves that field null.
        if (getArguments() != null){
            mActivityFavoriteUser = getArguments().getParcelable(IntentExtras.OBJ_FAVORITE_USER_INFO);
            mUserSimpleInfo = (UserSimpleInfo) getArguments().getSerializable(IntentExtras.OBJ_USER_SIMPLE_INFO);
        }

        refreshRequest();
    }

    /**
     * Fills the header from the user fields; when both are set the UserSimpleInfo block runs
     * second and overwrites text and image, and when neither is set the views keep their layout
     * defaults while the avatar still gets a click listener.
     */
    private void initHeaderView(View headerView) {

        ImageView avatar = ButterKnife.findById(headerView, R.id.iv_avatar);
        TextView userName = ButterKnife.findById(headerView, R.id.tv_user_name);
        TextView userInfo = ButterKnife.findById(headerView, R.id.tv_user_info);
        TextView tvRecyclerTitle = ButterKnife.findById(headerView, R.id.tv_recycler_title);

        if (mActivityFavoriteUser != null){
            String head = mActivityFavoriteUser.getAvatar();
            Glide.with(getActivity())
                    .load(head)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(avatar);

            userName.setText(mActivityFavoriteUser.getUsername());
            String schoolName = mActivityFavoriteUser.getSchoolname();
            int attendDate = mActivityFavoriteUser.getAttenddate();
            // Joins three space-separated parts before a fixed suffix: a label chosen by isSex(),
            // the school name or an empty string, and the attend date or an empty string when it
            // is 0, so 2015 prints as 2015 and 0 leaves a blank.
            userInfo.setText(String.format("%s %s %s级", mActivityFavoriteUser.isSex() ? "男" : "女", StringUtils.isEmpty(schoolName) ? "" : schoolName, attendDate == 0 ? "" : attendDate));

            // The title string resource takes one argument, a pronoun chosen by isSex().
            tvRecyclerTitle.setText(getString(R.string.title_user_favorite_activity, mActivityFavoriteUser.isSex() ? "他" : "她"));
        }


        if (mUserSimpleInfo != null){
            String head = mUserSimpleInfo.getAvatar();
            if (avatar != null){
                Glide.with(getActivity())
                        .load(head)
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into(avatar);
            }

            userName.setText(mUserSimpleInfo.getUsername());
            String schoolName = mUserSimpleInfo.getSchoolname();
            int attendDate = mUserSimpleInfo.getAttenddate();
            userInfo.setText(String.format("%s %s %s级", mUserSimpleInfo.isSex() ? "男" : "女", StringUtils.isEmpty(schoolName) ? "" : schoolName, attendDate == 0 ? "" : attendDate));

            tvRecyclerTitle.setText(getString(R.string.title_user_favorite_activity, mUserSimpleInfo.isSex() ? "他" : "她"));
        }

        // The listener is set unconditionally, so the header layout must contain iv_avatar.
        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Resolved at click time from the current fields, with UserSimpleInfo winning;
                // with neither set, both id and name stay empty strings.
                String userId = "";
                String userName = "";

                if (mActivityFavoriteUser != null) {
                    userId = String.valueOf(mActivityFavoriteUser.getUserid());
                    userName = String.valueOf(mActivityFavoriteUser.getUsername());
                }

                if (mUserSimpleInfo != null) {
                    userId = String.valueOf(mUserSimpleInfo.getUserid());
                    userName = String.valueOf(mUserSimpleInfo.getUsername());
                }

                startActivity(UserProfileActivity.getIntent(getActivity(), userName, userId));
            }
        });

    }

    /**
     * Called by the adapter when the load-more footer comes into view.
     */
    @Override
    public void onLoadMore() {
        loadMoreRequest();
    }

    @Override
    public void onRefresh() {
        refreshRequest();
    }

    /**
     * Requests page 1 and on success replaces the adapter's items; the user id follows the same
     * precedence as the header and stays empty if neither field is set.
     */
    private void refreshRequest() {

        mPageNum = 1;

        String userId = "";

        if (mActivityFavoriteUser != null) {
            userId = String.valueOf(mActivityFavoriteUser.getUserid());
        }

        if (mUserSimpleInfo != null) {
            userId = String.valueOf(mUserSimpleInfo.getUserid());
        }

        // Asks for 10 items per page; the subscription is kept in mSubscriptions from
        // BaseFragment, and callbacks run on the main thread so they can touch the adapter and
        // views.
        mSubscriptions.add(RequestManager.getApiManager()
                .favoriteactivities(ClientApplication.getInstance().getToken(), mPageNum, 10, userId)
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
                        // A failed request replaces the list with the full-screen error layout.
                        mRecyclerView.showError();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {
                        // A non-success response shows the server's message and the error layout, and
                        // the page number stays as it was.
                        if (activityListResponse.isSuccess()) {
                            // Clearing first keeps a refresh from appending page 1 after pages
                            // already loaded.
                            mUserFavoriteActivitiesAdapter.clear();
                            mUserFavoriteActivitiesAdapter.addAll(activityListResponse.getData().getList());
                            // first page loaded, next load-more fetches page 2
                            mPageNum = 2;
                        } else {
                            toast(activityListResponse.getMessage());
                            mRecyclerView.showError();
                        }
                    }
                })
        );
    }

    /**
     * Appends page mPageNum using the same user-id rule as refreshRequest; since the page only
     * advances on success, a retry after an error asks for the same page again.
     */
    private void loadMoreRequest() {

        String userId = "";

        if (mActivityFavoriteUser != null) {
            userId = String.valueOf(mActivityFavoriteUser.getUserid());
        }

        if (mUserSimpleInfo != null) {
            userId = String.valueOf(mUserSimpleInfo.getUserid());
        }

        mSubscriptions.add(RequestManager.getApiManager()
                .favoriteactivities(ClientApplication.getInstance().getToken(), mPageNum, 10, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ActivityListResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                        // Pausing keeps the loaded items and shows the error footer whose click
                        // resumes loading.
                        mUserFavoriteActivitiesAdapter.pauseMore();
                    }

                    @Override
                    public void onNext(ActivityListResponse activityListResponse) {
                        if (activityListResponse.isSuccess()) {
                            mUserFavoriteActivitiesAdapter.addAll(activityListResponse.getData().getList());
                            // For example, after page 2 succeeds the next load-more asks for page
                            // 3.
                            mPageNum += 1;
                        } else {
                            // A non-success response is handled like a failure, but without a
                            // toast.
                            mUserFavoriteActivitiesAdapter.pauseMore();
                        }
                    }
                })
        );
    }
}
