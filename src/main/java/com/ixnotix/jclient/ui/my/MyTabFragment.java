/*
 * Shows the signed-in user's avatar, a blurred header, the name and a sex/school/year line, and
 * turns taps on seven entries into launches of other screens. onCreateView inflates and binds the
 * layout, reads the current user into mUser and fills the views through initView. Only the profile
 * entry is started for a result; when it comes back with the update-success code, refreshView
 * re-reads the user and redraws. Views must be bound before initView or refreshView runs, since
 * both write to the bound fields.
 */
package com.ixnotix.jclient.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.add.ActivityAddActivity;
import com.ixnotix.jclient.ui.my.myactivities.MyActivitiesActivity;
import com.ixnotix.jclient.ui.my.myconcern.MyConcernActivity;
import com.ixnotix.jclient.ui.my.myfavorites.MyFavoritesActivity;
import com.ixnotix.jclient.ui.my.mypublish.MyPublishActivity;
import com.ixnotix.jclient.ui.my.profile.UserProfileActivity;
import com.ixnotix.jclient.ui.my.setting.SettingActivity;
import com.ixnotix.jclient.util.StringUtils;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * "我的" 界面
 */
public class MyTabFragment extends BaseFragment {

    private static final String TAG = MyTabFragment.class.getSimpleName();

    @Bind(R.id.iv_profile_bg)
    ImageView mIvProfileBg;
    @Bind(R.id.tv_my_publish_hint)
    TextView mTvMyPublishHint;
    @Bind(R.id.tv_my_activities_hint)
    TextView mTvMyActivitiesHint;
    @Bind(R.id.tv_my_favorites_hint)
    TextView mTvMyFavoritesHint;
    @Bind(R.id.tv_my_concern_hint)
    TextView mTvMyConcernHint;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_user_name)
    TextView mTvUserName;
    @Bind(R.id.tv_user_info)
    TextView mTvUserInfo;

    /**
     * Snapshot of getCurrentUser(), replaced on every refreshView, so the views show whatever user
     * was current at the last read.
     */
    private User mUser;

    public MyTabFragment() {
    }

    /**
     * The fragment takes no arguments, so this only wraps the public no-argument constructor,
     * which the framework also needs to recreate the fragment.
     */
    public static MyTabFragment newInstance() {
        return new MyTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to
        // container.
        View view = inflater.inflate(R.layout.fragment_tab_my, container, false);
        // Binding comes before initView, which writes to these fields.
        ButterKnife.bind(this, view);

        mUser = getCurrentUser();
        initView();

        return view;
    }

    @OnClick({R.id.view_profile, R.id.view_publish_activity, R.id.view_my_publish,
            R.id.view_my_activities, R.id.view_my_favorites, R.id.view_my_concern,
            R.id.view_setting})
    public void onClick(View view) {
        // An id added here must also be in the @OnClick list, or its view gets no listener.
        // default is reached only by a view bound there that has no case.
        switch (view.getId()) {
            /** profile */
            case R.id.view_profile:
                userProfile();
                break;

            /** activities */
            case R.id.view_publish_activity:
                newActivity();
                break;
            case R.id.view_my_publish:
                myPublish();
                break;
            case R.id.view_my_activities:
                myActivities();
                break;
            case R.id.view_my_favorites:
                myFavorites();
                break;

            /** concern */
            case R.id.view_my_concern:
                myConcern();
                break;

            /** setting */
            case R.id.view_setting:
                setting();
                break;
            default:
                break;
        }
    }

    private void newActivity() {
        Intent intent = new Intent(getActivity(), ActivityAddActivity.class);
        startActivity(intent);
    }

    private void userProfile() {
        Intent intent = new Intent(getActivity(), UserProfileActivity.class);
        // The request code must match the check in onActivityResult, or a finished profile edit
        // will not refresh this screen.
        startActivityForResult(intent, Const.REQUEST_CODE.USER_INFO_UPDATE);
    }

    private void myPublish() {
        Intent intent = new Intent(getActivity(), MyPublishActivity.class);
        startActivity(intent);
    }

    private void myActivities() {
        Intent intent = new Intent(getActivity(), MyActivitiesActivity.class);
        startActivity(intent);
    }

    private void myFavorites() {
        Intent intent = new Intent(getActivity(), MyFavoritesActivity.class);
        startActivity(intent);
    }

    private void myConcern() {
        Intent intent = new Intent(getActivity(), MyConcernActivity.class);
        startActivity(intent);
    }

    private void setting() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * Does nothing when mUser is null, leaving the layout's default content. The avatar URL feeds
     * both images; when it is null or empty neither image is requested, but the name and info text
     * are still filled.
     */
    private void initView() {
        if (mUser != null) {
            String avatar = mUser.getAvatar();
            if (!StringUtils.isEmpty(avatar)) {
                // Circular avatar: centerCrop fills the square, then CropCircleTransformation cuts
                // it round; the placeholder shows while loading.
                Glide.with(getActivity())
                        .load(avatar)
                        .placeholder(R.drawable.ic_default_avatar)
                        .centerCrop()
                        .crossFade()
                        .bitmapTransform(new CropCircleTransformation(getActivity()))
                        .into(mIvAvatar);

                // The same image becomes a blurred header background. thumbnail(0.1f) first shows
                // a tenth-size version, and BlurTransformation with radius 70 turns it into an
                // out-of-focus backdrop.
                Glide.with(getActivity())
                        .load(avatar)
                        .placeholder(R.drawable.activity_eg_pic_1)
                        .centerCrop()
                        .crossFade()
                        .thumbnail(0.1f)
                        .bitmapTransform(new BlurTransformation(getActivity(), 70))
                        .into(mIvProfileBg);
            }

            mTvUserName.setText(mUser.getName());
            // Builds e.g. "男 X 2014级" when isSex() is true, the school name is X and
            // getAttenddate() returns 2014; false gives "女". %d needs an integer from
            // getAttenddate.
            mTvUserInfo.setText(String.format("%s %s %d级",
                    (mUser.isSex() ? "男" : "女"),
                    mUser.getSchoolname(),
                    mUser.getAttenddate()));
        }
    }

    /**
     * Public so holders of this fragment can redraw after the user changes; it must run only while
     * the views are bound.
     */
    public void refreshView() {
        mUser = getCurrentUser();
        initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only USER_INFO_UPDATE_SUCCESS refreshes the header. UserInfoEditActivity sets that code
        // after a successful save; any other code, including a cancel, leaves the header unchanged.
        if (Const.REQUEST_CODE.USER_INFO_UPDATE == requestCode
                && resultCode == Const.RESULT_CODE.USER_INFO_UPDATE_SUCCESS) {
            refreshView();
        }
    }
}
