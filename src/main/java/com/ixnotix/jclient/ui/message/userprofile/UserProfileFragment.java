/*
 * Shows another user's profile from one of three inputs: a saved friend, a search result or a bare
 * user id. It lets the viewer open a private chat or a friend request. The factory methods store
 * the input in the arguments; onCreateView binds the views, fills them from whichever local object
 * is present, then asks the server for the user's simple info. A successful reply is kept in
 * mUserSimpleInfo and rewrites the avatar, name, school and motto. The click handlers read these
 * same fields, trying them in a fixed order, to pick the peer.
 */
package com.ixnotix.jclient.ui.message.userprofile;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Friend;
import com.ixnotix.jclient.data.FriendSearch;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.data.UserSimpleInfo;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.UserSimpleInfoResponse;
import com.ixnotix.jclient.service.DataService;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.friendapply.FriendApplyActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import io.realm.Realm;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProfileFragment extends BaseFragment {

    private static final String TAG = UserProfileFragment.class.getSimpleName();

    private Realm mRealm;
    private User mUser;
    /**
     * Read from the arguments in onCreateView and non-null only when the friend factory was used.
     */
    private Friend mFriend;
    private FriendSearch mFriendSearch;
    /**
     * Stays null until a successful server reply arrives; each later successful reply overwrites
     * it.
     */
    private UserSimpleInfo mUserSimpleInfo;

    @Bind(R.id.iv_avatar) ImageView mIvAvatar;
    @Bind(R.id.tv_username) TextView mTvUsername;
    @Bind(R.id.view_avatar) LinearLayout mViewAvatar;
    @Bind(R.id.tv_reason_name) TextView mTvReasonName;
    @Bind(R.id.tv_reason_content) TextView mTvReasonContent;
    @Bind(R.id.view_friend_application_reason) LinearLayout mViewFriendApplicationReason;
    @Bind(R.id.tv_school) TextView mTvSchool;
    @Bind(R.id.view_school) LinearLayout mViewSchool;
    @Bind(R.id.tv_motto) TextView mTvMotto;
    @Bind(R.id.view_motto) LinearLayout mViewMotto;
    @Bind(R.id.btn_apply_pass) Button mBtnApplyPass; //没有使用
    @Bind(R.id.btn_send_message) Button mBtnSendMessage;
    @Bind(R.id.btn_apply_friend) Button mBtnApplyFriend;

    /**
     * Each factory stores one argument key; onCreateView checks friend, then search result, then
     * user id, so only the key set here takes effect.
     */
    public static UserProfileFragment newInstance(Friend friend) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentExtras.OBJ_FRIEND, friend);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static UserProfileFragment newInstance(FriendSearch friendSearch) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        // Stored as Serializable, unlike Friend, so onCreateView must read it back with
        // getSerializable and a cast.
        bundle.putSerializable(IntentExtras.OBJ_FRIEND_SEARCH, friendSearch);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With only an id there is nothing local to show, so the profile stays at the layout defaults
     * until the server reply fills it.
     */
    public static UserProfileFragment newInstance(String userId) {
        UserProfileFragment fragment = new UserProfileFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.STR_USER_ID, userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_im_user_profile, container, false);
        ButterKnife.bind(this, view);

        mUser = getCurrentUser();
        if (getArguments() != null) {
            mFriend = getArguments().getParcelable(IntentExtras.OBJ_FRIEND);
            mFriendSearch = (FriendSearch) getArguments().getSerializable(IntentExtras.OBJ_FRIEND_SEARCH);
            // A saved friend wins over a search result if both were somehow supplied; the local
            // fill runs first, so the user sees data before the network answers.
            if (mFriend != null) {
                setupLocalView();
                // Errors are silent here because the friend's local data is already on screen.
                requestUserInfo(String.valueOf(mFriend.getUserid()),false);
            } else if (mFriendSearch != null) {
                setupFriendSearch();
                // Only this path passes true, so a network failure on a search result is reported
                // through handleError.
                requestUserInfo(String.valueOf(mFriendSearch.getUserid()),true);
            } else {
                String userid = getArguments().getString(IntentExtras.STR_USER_ID);
                // A null or empty id skips the request entirely, leaving the profile blank.
                if (!StringUtils.isEmpty(userid)) {
                    requestUserInfo(userid,false);
                }
            }
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // This instance is closed in onStop, so each open has one close.
        mRealm = Realm.getDefaultInstance();
    }

    @Override
    public void onStop() {
        super.onStop();
        mRealm.close();
    }

    /**
     * Taps on the avatar and on btn_apply_pass reach the default branch and do nothing.
     */
    @OnClick({R.id.iv_avatar, R.id.btn_send_message, R.id.btn_apply_pass, R.id.btn_apply_friend})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send_message: //好友个人信息里面的发送信息
                sendMsg();
                break;
            case R.id.btn_apply_friend: // 个人信息里面的加好友
                applyFriend();
                break;
            default:
                break;
        }
    }

    private void applyFriend() {
        // A search result takes precedence over server info; with only mFriend set and no reply
        // yet, the tap does nothing.
        if (mFriendSearch != null) {
            startActivity(FriendApplyActivity.getIntent(getActivity(),
                    mFriendSearch.getName(), String.valueOf(mFriendSearch.getUserid())));
        } else if (mUserSimpleInfo != null) {
            startActivity(FriendApplyActivity.getIntent(getActivity(),
                    mUserSimpleInfo.getUsername(), String.valueOf(mUserSimpleInfo.getUserid())));
        }
    }

    private void sendMsg() {
        // The peer is chosen in the order saved friend, then server info, then search result; for
        // example, when both mFriend and mUserSimpleInfo are set, the friend's name and avatar are
        // used.
        if (mFriend != null) {
            // The provider returns null, so RongIM gets no info at once; it instead starts
            // DataService with FIND_USER_INFO for the requested id to fetch it in the background.
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                @Override
                public UserInfo getUserInfo(String userId) {
                    ClientApplication.getInstance().getApplicationContext().startService(DataService.getCommonIntent(ClientApplication.getInstance().getApplicationContext(), Const.DATA_REQUEST_TYPE.FIND_USER_INFO, true).putExtra(IntentExtras.STR_USER_ID, userId));
                    return null;
                }
            },true);
            // Seeding the cache with the known name and avatar lets the chat screen show this peer
            // without waiting on the provider.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(mFriend.getUserid()),
                    mFriend.getUsername(), Uri.parse(mFriend.getAvatar())));
            // The numeric user id is turned into a string because RongIM identifies the chat
            // target by string.
            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(mFriend.getUserid()), mFriend.getUsername());
        } else if (mUserSimpleInfo != null) {
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                @Override
                public UserInfo getUserInfo(String userId) {
                    ClientApplication.getInstance().getApplicationContext().startService(DataService.getCommonIntent(ClientApplication.getInstance().getApplicationContext(), Const.DATA_REQUEST_TYPE.FIND_USER_INFO, true).putExtra(IntentExtras.STR_USER_ID, userId));
                    return null;
                }
            },true);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(mUserSimpleInfo.getUserid()),
                    mUserSimpleInfo.getUsername(), Uri.parse(mUserSimpleInfo.getAvatar())));
            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(mUserSimpleInfo.getUserid()),mUserSimpleInfo.getUsername());
        } else if (mFriendSearch != null) {
            RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {

                @Override
                public UserInfo getUserInfo(String userId) {
                    ClientApplication.getInstance().getApplicationContext().startService(DataService.getCommonIntent(ClientApplication.getInstance().getApplicationContext(), Const.DATA_REQUEST_TYPE.FIND_USER_INFO, true).putExtra(IntentExtras.STR_USER_ID, userId));
                    return null;
                }
            },true);
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(mFriendSearch.getUserid()),
                    mFriendSearch.getName(), Uri.parse(mFriendSearch.getAvatar())));
            RongIM.getInstance().startPrivateChat(getActivity(), String.valueOf(mFriendSearch.getUserid()),mFriendSearch.getName());
        }
    }

    /**
     * Work runs on the io scheduler and results come back on the main thread, so onNext may touch
     * views; the subscription is added to mSubscriptions.
     */
    private void requestUserInfo(String userId,final boolean needErrorTip) {
        mSubscriptions.add(RequestManager.getApiManager().finduserinfobyid(
                ClientApplication.getInstance().getToken(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserSimpleInfoResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are shown only when the caller asked for it,
                        // currently just the search-result path.
                        if (needErrorTip){
                            handleError(e);
                        }
                    }

                    @Override
                    public void onNext(UserSimpleInfoResponse response) {
                        // A reply with isSuccess false toasts the server's message whatever
                        // needErrorTip is, so even the friend path can show a toast.
                        if (response.isSuccess()) {
                            // Stored before the view is refreshed, so later taps on send or apply
                            // use the server's data.
                            mUserSimpleInfo = response.getData();
                            setupRemoteView();

                        } else {
                            toast(response.getMessage());
                        }
                    }
                }));
    }

    /**
     * Fills only avatar, name and school; the motto keeps its layout default until the remote
     * reply rewrites it.
     */
    private void setupLocalView() {
        if (mFriend != null) {
            // The placeholder is shown while loading; the image is center-cropped, then cut to a
            // circle before display.
            Glide.with(getContext()).load(mFriend.getAvatar()).placeholder(R.drawable.ic_default_avatar)
                    .centerCrop().crossFade()
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mIvAvatar);
            mTvUsername.setText(mFriend.getUsername());
            mTvSchool.setText(mFriend.getSchoolname());
        }
    }

    private void setupFriendSearch() {
        if (mFriendSearch != null) {
            Glide.with(getContext()).load(mFriendSearch.getAvatar()).placeholder(R.drawable.ic_default_avatar)
                    .centerCrop().crossFade()
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mIvAvatar);
            mTvUsername.setText(mFriendSearch.getName());
            // A null school or motto is shown as an empty string.
            mTvSchool.setText(mFriendSearch.getSchoolname() != null ? mFriendSearch.getSchoolname() : "");
            mTvMotto.setText(mFriendSearch.getMotto() != null ? mFriendSearch.getMotto() : "");
            Logger.d(TAG,"<<<< friendSearch: "+mFriendSearch.toString());
            // The apply button appears for any isfriend value other than 1, for example 0, and is
            // hidden when it is exactly 1.
            if (mFriendSearch.getIsfriend() != 1){
                mBtnApplyFriend.setVisibility(View.VISIBLE);
            }else {
                mBtnApplyFriend.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Touches only avatar, name, school and motto, so the apply button visibility chosen by
     * setupFriendSearch stays as it was.
     */
    private void setupRemoteView() {
        if (mUserSimpleInfo != null) {
            Glide.with(getContext()).load(mUserSimpleInfo.getAvatar()).placeholder(R.drawable.ic_default_avatar)
                    .centerCrop().crossFade()
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mIvAvatar);
            mTvUsername.setText(mUserSimpleInfo.getUsername());

            mTvSchool.setText(mUserSimpleInfo.getSchoolname() != null ? mUserSimpleInfo.getSchoolname() : "");
            mTvMotto.setText(mUserSimpleInfo.getMotto() != null ? mUserSimpleInfo.getMotto() : "");
        }
    }
}
