/*
 * Shows the details of one activity under a collapsing toolbar and lets the user favorite it, sign
 * up, add a message or open related screens. Arguments arrive in one of three forms: an id string,
 * a parcelled Activity or a serialized ActivityPublishRequest. onCreateView turns them into
 * mSimpleActivity (for an id, looked up in the local Realm store) or mLocalDataActivity, so the
 * header fills in at once. On each onResume, and after a message is published,
 * activityDetailRequest fetches the full record from the server into mActivity, and initView fills
 * in the rest; the click handlers do nothing until mActivity is set. favorite and cancelFavorite
 * report their outcome by posting a FavoriteUpdateResultEvent on the default EventBus.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.request.ActivityPublishRequest;
import com.ixnotix.jclient.response.ActivityResponse;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.favorite.ActivityFavoriteActivity;
import com.ixnotix.jclient.ui.activity.map.ActivityMapActivity;
import com.ixnotix.jclient.ui.activity.msgadd.ActivityMessageAddActivity;
import com.ixnotix.jclient.ui.activity.msgadd.ActivityMessageAddFragment;
import com.ixnotix.jclient.ui.activity.signup.ActivitySignUpActivity;
import com.ixnotix.jclient.ui.user.PublisherUserDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.TimeUtils;

import io.realm.Realm;

import java.io.File;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseFragment for mSubscriptions, getCurrentUser, handleError and toast.
 */
public class ActivityDetailFragment extends BaseFragment {
    private final static String TAG = ActivityDetailFragment.class.getSimpleName();

    /**
     * Posted after a favorite or unfavorite request: isCancelFavorite says which request it was,
     * and isUpdateSuccess says whether the server accepted it. For example, a rejected favorite
     * posts (false, false).
     */
    public static class FavoriteUpdateResultEvent {
        public boolean isUpdateSuccess;
        public boolean isCancelFavorite;
        public FavoriteUpdateResultEvent(boolean isUpdateSuccess, boolean isCancelFavorite) {
            this.isUpdateSuccess = isUpdateSuccess;
            this.isCancelFavorite = isCancelFavorite;
        }
    }

    /**
     * Tags the message-add screen's result so onActivityResult can tell it apart and refetch the
     * details.
     */
    private final static int REQUEST_CODE_ACTIVITY_MSG = 10000;

    /**
     * Fields are package-visible because the generated ViewBinder assigns them directly; they are
     * null outside the bind/unbind window.
     */
    @Bind(R.id.iv_header_bg) ImageView mIvHeaderBg;
    @Bind(R.id.toolbar) Toolbar mToolbar;
    @Bind(R.id.collapsing_toolbar) CollapsingToolbarLayout mCollapsingToolbar;
    @Bind(R.id.appbar) AppBarLayout mAppbar;
    @Bind(R.id.tv_activity_name) TextView mTvActivityName;
    @Bind(R.id.tv_date) TextView mTvDate;
    @Bind(R.id.tv_address) TextView mTvAddress;
    @Bind(R.id.view_address) LinearLayout mViewAddress;
    @Bind(R.id.tv_publisher_detail) TextView mTvPublisherDetail;
    @Bind(R.id.view_publisher) LinearLayout mViewPublisher;
    @Bind(R.id.rv_favorite_users) RecyclerView mRvFavoriteUser;
    @Bind(R.id.tv_favorite_count) TextView mTvFavoriteCount;
    @Bind(R.id.view_favorite_users) LinearLayout mViewFavoriteUsers;
    @Bind(R.id.tv_warm_reminder) TextView mTvWarmReminder;
    @Bind(R.id.view_warm_reminder) LinearLayout mViewWarmReminder;
    @Bind(R.id.tv_add_message) TextView mTvAddMessage;
    @Bind(R.id.rv_message) RecyclerView mRvMessage;
    @Bind(R.id.view_messages) LinearLayout mViewMessages;
    @Bind(R.id.main_content) CoordinatorLayout mMainContent;
    @Bind(R.id.tv_activity_intro) TextView mTvActivityIntro;
    @Bind(R.id.tv_no_favorite_hint) TextView mNoFavoriteHint;
    @Bind(R.id.btn_sign_up) Button mBtnSignUp;
    @Bind(R.id.tv_publisher_name) TextView mTvPublisherName;
    @Bind(R.id.iv_sex) ImageView mIvSex;
    @Bind(R.id.iv_publisher_avatar) ImageView mPublisherAvatar;

    /**
     * Read once in onCreateView; the favorite and detail requests dereference it for the user id,
     * so getCurrentUser must return a user before any request runs.
     */
    private User mUser;
    /**
     * Header data known before any network call; its id drives every server request, so when it is
     * null no request is sent.
     */
    private Activity mSimpleActivity;
    /**
     * Full server record; it stays null until the first successful detail response, which is what
     * the click handlers check.
     */
    private Activity mActivity;
    /**
     * An unpublished request shown from local data only; when this is the source, mSimpleActivity
     * stays null, so nothing is fetched.
     */
    private ActivityPublishRequest mLocalDataActivity;

    /**
     * Each factory stores exactly one argument key, and onCreateView checks them in the order id,
     * Activity, then request.
     */
    public static ActivityDetailFragment newInstance(String activityId) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.STR_ACTIVITY_ID, activityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ActivityDetailFragment newInstance(Activity activity) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentExtras.OBJ_ACTIVITY, activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static ActivityDetailFragment newInstance(ActivityPublishRequest activity) {
        ActivityDetailFragment fragment = new ActivityDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(IntentExtras.OBJ_ACTIVITY_REQUEST, activity);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Non-null only when the fragment was created from an id, in which case the record comes from
     * Realm instead of the arguments.
     */
    @Nullable private String mActivityId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_activity_detail, container, false);
        // Must run before any bound field is touched, including the toolbar calls that follow.
        ButterKnife.bind(this, view);
        ((ActivityDetailActivity)getActivity()).setSupportActionBar(mToolbar);
        ((ActivityDetailActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((ActivityDetailActivity)getActivity()).getSupportActionBar().setTitle("");

        mUser = getCurrentUser();
        Bundle args = getArguments();
        // With no arguments none of the sources is set, so the view stays blank and onResume sends
        // no request.
        if (getArguments() != null) {
            mActivityId = args.getString(IntentExtras.STR_ACTIVITY_ID, null);
            // The id takes precedence, and the Activity argument and then the publish request are
            // only consulted when no id was stored.
            if (mActivityId == null) {
                mSimpleActivity = args.getParcelable(IntentExtras.OBJ_ACTIVITY);
                if (mSimpleActivity == null) {
                    mLocalDataActivity =
                            (ActivityPublishRequest) args.getSerializable(IntentExtras.OBJ_ACTIVITY_REQUEST);
                    // Only this path fills the view from local data; initSimpleView below then
                    // does nothing because mSimpleActivity is null.
                    initLocalDataView();
                }
            } else {
                // Realm objects become invalid once their Realm is closed, so the found record is
                // passed to Activity.getSimpleActivity before realm.close(). parseInt throws
                // NumberFormatException for a non-numeric id; "12" gives 12.
                Realm realm = Realm.getDefaultInstance();
                mSimpleActivity = Activity.getSimpleActivity(realm.where(Activity.class)
                        .equalTo("id", Integer.parseInt(mActivityId)).findFirst());
                realm.close();
            }
        }

        // Fills only the header image, title, address and date, so something shows while the full
        // record loads.
        initSimpleView();
        return view;
    }


    /**
     * Refetching on every resume means returning from sign-up or other screens shows the current
     * server state.
     */
    @Override
    public void onResume() {
        super.onResume();
        activityDetailRequest();
    }

    /**
     * iv_header_bg is registered but has no case, so a tap on it reaches default and does nothing.
     */
    @OnClick({R.id.iv_header_bg,
            R.id.btn_sign_up,
            R.id.view_favorite_users,
            R.id.tv_add_message,
            R.id.rv_favorite_users,
            R.id.view_address,
            R.id.view_publisher})
    public void onClick(View view) {
        switch (view.getId()) {
            // The container and the avatar list both open the favorite-users screen.
            case R.id.view_favorite_users:
            case R.id.rv_favorite_users:
                favoriteUsers();
                break;
            case R.id.view_publisher:
                publisherDetail();
                break;
            case R.id.view_address:
                activityAddress();
                break;
            case R.id.tv_add_message:
                addMessage();
                break;
            case R.id.btn_sign_up:
                signUp();
                break;
            default:
                break;

        }
    }

    /**
     * Each handler below checks mActivity, so taps that come before the detail response are
     * ignored.
     */
    private void publisherDetail() {
        if (mActivity != null) {
            startActivity(PublisherUserDetailActivity.getIntent(getActivity(), mActivity.getPublisherinfo()));
        }
    }

    private void activityAddress() {
        if (mActivity != null) {
            // The application context is enough here because it is only used to resolve the target
            // component.
            Intent intent = new Intent(getActivity().getApplicationContext(), ActivityMapActivity.class);
            intent.putExtra(IntentExtras.OBJ_ACTIVITY, mActivity);
            startActivity(intent);
        }
    }

    private void favoriteUsers() {
        if (mActivity != null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ActivityFavoriteActivity.class);
            // Passes the server's favorite-user list as it is, including when it is null or empty.
            intent.putExtra(IntentExtras.LIST_FAVORITE_USER, mActivity.getFavoriteusers());
            startActivity(intent);
        }
    }

    private void addMessage() {
        if (mActivity != null) {
            // Started for a result so that a successful publish triggers a refetch that shows the
            // new message.
            startActivityForResult(ActivityMessageAddActivity.getIntent(getActivity(), mActivity), REQUEST_CODE_ACTIVITY_MSG);
        }
    }

    private void signUp() {
        if (mActivity != null) {
            Intent intent = new Intent(getActivity().getApplicationContext(), ActivitySignUpActivity.class);
            intent.putExtra(IntentExtras.OBJ_ACTIVITY, mActivity);
            startActivity(intent);
        }
    }

    /**
     * May run many times, once per successful detail response, so it sets the enabled state, text
     * and adapters again on every call.
     */
    private void initView() {
        if (mActivity != null) {
            mCollapsingToolbar.setTitleEnabled(true);
            mCollapsingToolbar.setTitle("");
            mToolbar.setTitle("");
            mTvActivityName.setText(mActivity.getTitle());
            String schoolName = mActivity.getSchoolname();
            // The address is only replaced when a school name exists, and the two parts are joined
            // with no separator; with no school name, the text from initSimpleView stays.
            if (schoolName != null)
                mTvAddress.setText(schoolName + mActivity.getAddress());
            mTvDate.setText(TimeUtils.getFriendActivityDetailDate(mActivity.getStartdate(), mActivity.getEnddate()));
            mTvActivityIntro.setText(mActivity.getContent());

            String warmreminder = mActivity.getWarmreminder();
            // When the reminder is empty, the whole reminder section is hidden instead of showing
            // a blank label.
            if (!StringUtils.isEmpty(warmreminder)) {
                mTvWarmReminder.setText(warmreminder);
            } else {
                mViewWarmReminder.setVisibility(View.GONE);
            }

            PublisherSimpleInfo info = mActivity.getPublisherinfo();
            // The publisher row is shown only when the server sent publisher info, and is hidden
            // otherwise.
            if (info != null) {
                mViewPublisher.setVisibility(View.VISIBLE);
                // A preview at one tenth of full size loads first, then the full image crossfades
                // in, cropped to a circle.
                Glide.with(getContext())
                        .load(info.getAvatar())
                        .centerCrop()
                        .crossFade()
                        .thumbnail(0.1f)
                        .bitmapTransform(new CropCircleTransformation(getContext()))
                        .into(mPublisherAvatar);
                mTvPublisherName.setText(info.getUsername());
                // isSex true selects the male icon, and false the female icon.
                mIvSex.setImageResource(info.isSex()
                        ? R.drawable.ic_sex_man_active
                        : R.drawable.ic_sex_woman_active);
                // The detail line keeps its previous text when the publisher has no school name.
                if (!StringUtils.isEmpty(info.getSchoolname()))
                    mTvPublisherDetail.setText(info.getSchoolname());
            } else {
                mViewPublisher.setVisibility(View.GONE);
            }

            // A null or empty list disables the clickable container and shows the hint; a list of
            // 3 users sets the text to "3人感兴趣".
            if (mActivity.getFavoriteusers() != null && !mActivity.getFavoriteusers().isEmpty()) {
                mViewFavoriteUsers.setEnabled(true);
                mNoFavoriteHint.setVisibility(View.GONE);
                mTvFavoriteCount.setText(String.format("%d人感兴趣", mActivity.getFavoriteusers().size()));
            } else {
                mViewFavoriteUsers.setEnabled(false);
                mNoFavoriteHint.setVisibility(View.VISIBLE);
            }
            // Horizontal row of avatars; setHasFixedSize tells the RecyclerView that adapter
            // changes do not change its own size.
            LinearLayoutManager manager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            mRvFavoriteUser.setLayoutManager(manager);
            mRvFavoriteUser.setHasFixedSize(true);
            // A tap on an avatar goes to the same favorite-users screen as tapping the section.
            ActivityDetailAvatarAdapter adapter = new ActivityDetailAvatarAdapter(mActivity.getFavoriteusers(), new ActivityDetailAvatarAdapter.OnFavoriteUserAvatarClickListener() {
                @Override
                public void onUserAvatarClick() {
                    Logger.d(TAG, "<<<< onUserAvatarClick");
                    favoriteUsers();
                }
            });
            mRvFavoriteUser.setAdapter(adapter);
            // Messages are listed vertically, and a new adapter replaces the old one on each call.
            LinearLayoutManager messageManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mRvMessage.setLayoutManager(messageManager);
            mRvMessage.setHasFixedSize(true);
            mRvMessage.setAdapter(new ActivityMessageAdapter(mActivity.getMessages()));

            // Only a status of 1 counts as signed up, which disables the button; any other value
            // makes it active again.
            if (mActivity.getSignupstatus() == 1) {
                mBtnSignUp.setText("已报名");
                mBtnSignUp.setBackgroundColor(getResources().getColor(R.color.tab_disable));
                mBtnSignUp.setEnabled(false);
            } else {
                mBtnSignUp.setText("报名");
                mBtnSignUp.setBackgroundResource(R.drawable.btn_common);
                mBtnSignUp.setEnabled(true);
            }

            // Checked after the sign-up status, so an ended activity always shows a disabled "已结束"
            // button, whichever branch ran above.
            if (TimeUtils.isTimeExceed(mActivity.getEnddate())) {
                mBtnSignUp.setText("已结束");
                mBtnSignUp.setBackgroundColor(getResources().getColor(R.color.tab_disable));
                mBtnSignUp.setEnabled(false);
            }

            // The fragment can be detached when a response arrives, so getActivity() is checked; a
            // favoritestatus of 1 means favorited, and the host is told either way.
            if (getActivity() != null) {
                if (mActivity.getFavoritestatus() == 1)
                    ((ActivityDetailActivity) getActivity()).updateFavoriteStatus(true);
                else
                    ((ActivityDetailActivity) getActivity()).updateFavoriteStatus(false);
            }
        }
    }

    /**
     * Preview of an unpublished request: there are no favorites or messages yet, so those sections
     * are disabled or hidden.
     */
    private void initLocalDataView() {
        if (mLocalDataActivity != null) {
            // The header comes from the local image file at the stored path, with a preview at one
            // fifth of full size first.
            Glide.with(getActivity())
                    .load(new File(mLocalDataActivity.getFilePath()))
                    .thumbnail(0.2f)
                    .centerCrop()
                    .into(mIvHeaderBg);
            mCollapsingToolbar.setTitleEnabled(true);
            mCollapsingToolbar.setTitle("");
            mTvActivityName.setText(mLocalDataActivity.getTitle());
            String schoolName = mLocalDataActivity.getSchoolName();
            if (schoolName != null)
                mTvAddress.setText(schoolName + mLocalDataActivity.getAddress());
            // The stored dates are long values, so they are converted first and then formatted by
            // the same helper used for server data.
            mTvDate.setText(TimeUtils.getFriendActivityDetailDate(
                    TimeUtils.getDayTimeByLongTime(mLocalDataActivity.getStartdate()),
                    TimeUtils.getDayTimeByLongTime(mLocalDataActivity.getEnddate())));
            mTvActivityIntro.setText(mLocalDataActivity.getActivitycontent());

            String warmreminder = mLocalDataActivity.getWarmreminder();
            if (!StringUtils.isEmpty(warmreminder)) {
                mTvWarmReminder.setText(warmreminder);
            } else {
                mViewWarmReminder.setVisibility(View.GONE);
            }

            mViewFavoriteUsers.setEnabled(false);
            mNoFavoriteHint.setVisibility(View.VISIBLE);
            mRvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Fills in only what the lightweight record carries; initView later overwrites these fields
     * from the full record.
     */
    private void initSimpleView() {
        if (mSimpleActivity != null) {
            Glide.with(getActivity())
                    .load(mSimpleActivity.getPicurl())
                    .centerCrop()
                    .into(mIvHeaderBg);
            mTvActivityName.setText(mSimpleActivity.getTitle());
            mTvAddress.setText(mSimpleActivity.getAddress());
            mTvDate.setText(TimeUtils.getFriendActivityDetailDate(
                    mSimpleActivity.getStartdate(),
                    mSimpleActivity.getEnddate()));
        }
    }

    /**
     * Does nothing without mSimpleActivity. The network call runs on the io scheduler and the
     * callbacks run on the main thread, because they touch views; each call adds a new
     * subscription to mSubscriptions.
     */
    private void activityDetailRequest() {
        if (mSimpleActivity != null) {
            String activityId = String.valueOf(mSimpleActivity.getId());
                mSubscriptions.add(
                        RequestManager.getApiManager()
                                .activitydetail(ClientApplication.getInstance().getToken(),
                                        activityId,
                                        String.valueOf(mUser.getId()))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<ActivityResponse>() {
                                    @Override
                                    public void onCompleted() {}

                                    @Override
                                    public void onError(Throwable e) {
                                        // On failure mActivity keeps its previous value, so any
                                        // data already shown stays on screen.
                                        handleError(e);
                                    }

                                    @Override
                                    public void onNext(ActivityResponse activityResponse) {
                                        // A null or unsuccessful response is dropped without a
                                        // message, and the view keeps what it already shows.
                                        if (activityResponse != null && activityResponse.isSuccess()) {
                                            mActivity = activityResponse.getData();
                                            initView();
                                        }
                                    }
                                }));
            }
    }

    /**
     * Public so it can be triggered from outside the fragment; the result comes back only as an
     * event, never as a return value.
     */
    public void favorite() {
        if (mSimpleActivity != null) {
            String userId = String.valueOf(mUser.getId());
            String activityId = String.valueOf(mSimpleActivity.getId());
            mSubscriptions.add(
                    RequestManager.getApiManager()
                            .activityfavorite(ClientApplication.getInstance().getToken(),
                                    activityId,
                                    userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BooleanResponse>() {
                                @Override
                                public void onCompleted() {}

                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                }

                                @Override
                                public void onNext(BooleanResponse response) {
                                    // On rejection the server's message is shown as a toast before
                                    // the failure event is posted.
                                    if (response.isSuccess()) {
                                        EventBus.getDefault().post(new FavoriteUpdateResultEvent(true, false));
                                    } else {
                                        toast(response.getMessage());
                                        EventBus.getDefault().post(new FavoriteUpdateResultEvent(false, false));
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Mirrors favorite against the cancel endpoint; each event it posts has isCancelFavorite set
     * to true.
     */
    public void cancelFavorite() {
        if (mSimpleActivity != null) {
            String userId = String.valueOf(mUser.getId());
            String activityId = String.valueOf(mSimpleActivity.getId());
            mSubscriptions.add(
                    RequestManager.getApiManager()
                            .cancelfavorite(ClientApplication.getInstance().getToken(),
                                    activityId,
                                    userId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BooleanResponse>() {
                                @Override
                                public void onCompleted() {}

                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                }

                                @Override
                                public void onNext(BooleanResponse response) {
                                    if (response.isSuccess()) {
                                        EventBus.getDefault().post(new FavoriteUpdateResultEvent(true, true));
                                    } else {
                                        toast(response.getMessage());
                                        EventBus.getDefault().post(new FavoriteUpdateResultEvent(false, true));
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Only a successful publish from the message screen triggers a refetch; the call to super runs
     * in every case.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ACTIVITY_MSG
                && resultCode == ActivityMessageAddFragment.RESULT_CODE_PUBLISH_SUCCESS) {
            activityDetailRequest();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
