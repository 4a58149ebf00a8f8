/*
 * Shows one roommate feed and lets the current user mark it viewed, praise it and comment on it.
 * newInstance puts the feed in the arguments, and onCreate reads the current user. onCreateView
 * binds views, reads the feed back and fills the UI from that snapshot in setupView, then
 * refreshRequest fetches a fresh copy and updates the counts and comments. Clicks go through
 * onClick to requests that are added to mSubscriptions, deliver on the main thread and patch
 * mRoommateFeed and the count labels. mRoommateFeed is the shared state every handler reads, and a
 * successful refresh replaces it wholesale.
 */
package com.ixnotix.jclient.ui.playground.roommate.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.RoommateFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.RoommateDetailResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.message.userprofile.UserProfileActivity;
import com.ixnotix.jclient.ui.playground.FeedPhotoWallAdapter;
import com.ixnotix.jclient.util.ListUtils;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.TimeUtils;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RoommateDetailFragment extends BaseFragment {

    private static final String TAG = RoommateDetailFragment.class.getSimpleName();

    /**
     * Starts as the copy passed in the arguments and is replaced by the server's copy on each
     * successful refresh. The view and praise handlers change its counts in place between
     * refreshes.
     */
    private RoommateFeed mRoommateFeed;
    /**
     * Set in onCreate; its id goes with the view, praise and comment requests, so those rely on
     * onCreate having run first.
     */
    private User mUser;

    /**
     * Holds the loading dialog opened when a comment is sent, so either request callback can
     * dismiss it.
     */
    private MaterialDialog mMaterialDialog;

    @Bind(R.id.root_view) FrameLayout mRootView;

    @Bind(R.id.iv_avatar) ImageView mIvAvatar;          // 头像
    @Bind(R.id.tv_username) TextView mTvUsername;       // 姓名
    @Bind(R.id.iv_sex) ImageView mIvSex;                // 性别
    @Bind(R.id.tv_time) TextView mTvTime;               // 时间
    @Bind(R.id.tv_school) TextView mTvSchool;           // 学校
    @Bind(R.id.tv_desc) TextView mTvDesc;               // 描述
    @Bind(R.id.tv_age) TextView mTvAge;                 // 年龄
    @Bind(R.id.tv_height) TextView mTvHeight;           // 身高
    @Bind(R.id.tv_view_count) TextView mTvViewCount;    // 查看人数
    @Bind(R.id.tv_comment_count) TextView mTvCommentCount;  // 评论数
    @Bind(R.id.tv_praise_count) TextView mTvPraiseCount;    // 点赞数

    @Bind(R.id.rv_comments) RecyclerView mRvComments;           // 评论列表
    @Bind(R.id.et_comment) EditText mEtComment;                 // 评论编辑
    @Bind(R.id.rv_photo_wall) RecyclerView mRvPhotoWall;        // 图片展示
    /**
     * Created only in setupView. Both setupView and refreshRequest return early on a null feed, so
     * the adapter exists whenever updateDynamicDataView runs.
     */
    private RoommateDetailCommentAdapter mRoommateDetailCommentAdapter; // 评论列表Adapter

    @Bind(R.id.btn_send) Button mBtnSend;

    @Bind(R.id.view_user_info) LinearLayout mViewUserInfo;
    @Bind(R.id.view_feed_view) LinearLayout mViewFeedView;
    @Bind(R.id.view_feed_comment) LinearLayout mViewFeedComment;
    @Bind(R.id.view_feed_praise) LinearLayout mViewFeedPraise;


    /**
     * The feed travels in the arguments bundle as a Parcelable, so it can be read back when the
     * system re-creates the fragment.
     */
    public static RoommateDetailFragment newInstance(RoommateFeed roommateFeed) {
        RoommateDetailFragment fragment = new RoommateDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(IntentExtras.OBJ_ROOMMATE, roommateFeed);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUser = getCurrentUser();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roommate_detail, container, false);
        // Binding must come before setupView, which writes to every bound field.
        ButterKnife.bind(this, view);

        // With no arguments the feed stays null; setupView and refreshRequest then do nothing, and
        // the layout keeps its default content.
        if (getArguments() != null)
            mRoommateFeed = getArguments().getParcelable(IntentExtras.OBJ_ROOMMATE);

        setupView();
        // The refresh runs after setupView so the passed-in snapshot shows at once; the server
        // copy later overwrites the counts and comment list.
        refreshRequest();
        return view;
    }



    @OnClick({ R.id.view_user_info,
            R.id.view_feed_view,
            R.id.view_feed_comment,
            R.id.view_feed_praise,
            R.id.btn_send })
    public void onClick(View view) {
        // The clicked view's id selects the action. The comment row only clears the edit box; a
        // comment is sent only through the send button.
        switch (view.getId()) {
            case R.id.view_user_info:
                userProfile();
                break;
            case R.id.view_feed_view:
                feedView();
                break;
            case R.id.view_feed_comment:
                mEtComment.setText("");
                break;
            case R.id.view_feed_praise:
                feedPraise();
                break;
            case R.id.btn_send:
                feedComment();
                break;
        }
    }



    /**
     *  Setup RoommateFeed Data to UI
     */
    private void setupView() {
        // Without a feed nothing is filled, and the comment adapter is left unset.
        if (mRoommateFeed == null) return;

        Glide.with(getActivity()).load(mRoommateFeed.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .centerCrop()
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .into(mIvAvatar);
        mTvUsername.setText(mRoommateFeed.getUsername());
        // isSex true selects the male icon; false selects the female icon.
        mIvSex.setImageResource(mRoommateFeed.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
        mTvSchool.setText(mRoommateFeed.getSchoolname());
        mTvDesc.setText(mRoommateFeed.getDesc());

        // An age of zero or below hides the label instead of showing a meaningless number.
        if (mRoommateFeed.getAge() > 0) {
            mTvAge.setVisibility(View.VISIBLE);
            mTvAge.setText(String.valueOf(mRoommateFeed.getAge()));
        } else {
            mTvAge.setVisibility(View.GONE);
        }

        if (mRoommateFeed.getHeight() > 0) {
            mTvHeight.setVisibility(View.VISIBLE);
            // For example, a height of 175 is shown as "175CM"; heights of zero or below hide the
            // label.
            mTvHeight.setText(String.format("%dCM", mRoommateFeed.getHeight()));
        } else {
            mTvHeight.setVisibility(View.GONE);
        }

        mTvTime.setText(TimeUtils.getFeedFriendlyTime(mRoommateFeed.getCreatetime()));
        mTvViewCount.setText(String.valueOf(mRoommateFeed.getViewcount()));
        mTvCommentCount.setText(String.valueOf(mRoommateFeed.getCommentcount()));
        mTvPraiseCount.setText(String.valueOf(mRoommateFeed.getPraisecount()));

        /* 评论区域 */
        mRoommateDetailCommentAdapter = new RoommateDetailCommentAdapter(mRoommateFeed.getComments());
        // A vertical, non-reversed list, so comments render top to bottom in the adapter's order.
        RecyclerView.LayoutManager LayoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRvComments.setLayoutManager(LayoutManager);
        mRvComments.setAdapter(mRoommateDetailCommentAdapter);
        // Not fixed size, because a refresh can change how many comments the list holds and its
        // height must follow.
        mRvComments.setHasFixedSize(false);  // 适应显示内容变化
        // Nested scrolling is turned off so the comment list does not run its own nested scroll
        // inside the page.
        mRvComments.setNestedScrollingEnabled(false);

        /* 图片区域 */
        ArrayList<FeedPhoto> pics = mRoommateFeed.getPics();
        // Photos fill a three-column grid; for example, five photos form two rows of three and
        // two. A null or empty list hides the wall.
        if (pics != null && !pics.isEmpty()) {
            mRvPhotoWall.setVisibility(View.VISIBLE);
            FeedPhotoWallAdapter photoWallAdapter = new FeedPhotoWallAdapter(pics);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            mRvPhotoWall.setLayoutManager(gridLayoutManager);
            mRvPhotoWall.setAdapter(photoWallAdapter);
        } else {
            mRvPhotoWall.setVisibility(View.GONE);
        }
    }



    /**
     * 查看用户详情
     */
    private void userProfile() {
        // The user id is passed as a string, together with the username, to build the profile
        // screen's intent.
        startActivity(UserProfileActivity.getIntent(getActivity(), mRoommateFeed.getUsername(), String.valueOf(mRoommateFeed.getUserid())));
    }


    /**
     * 浏览新鲜事
     */
    private void feedView() {
        // Sends a view request for this feed and current user. On success the local view count
        // goes up by one. On failure it goes down by one only when the message equals the literal
        // checked below, and the message is toasted. For example, a count of 4 becomes 5 on
        // success. The label is rewritten in every onNext case.
        mSubscriptions.add(RequestManager.getApiManager().roommateview(
                ClientApplication.getInstance().getToken(),
                String.valueOf(mRoommateFeed.getId()),
                String.valueOf(mUser.getId()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BooleanResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Errors are only logged; the count and its label stay as they were.
                    Logger.e(TAG, e.getMessage());
                }

                @Override
                public void onNext(BooleanResponse booleanResponse) {
                    if (booleanResponse.isSuccess()) {
                        mRoommateFeed.setViewcount(mRoommateFeed.getViewcount() + 1);   // 数量增加
                    } else {
                        // The decrement depends on an exact string match of the server message.
                        // Any other failure message leaves the count unchanged but is still
                        // toasted.
                        if (booleanResponse.getMessage().equals("取消成功")) {
                            mRoommateFeed.setViewcount(mRoommateFeed.getViewcount() - 1);   // 数量减少
                        }
                        toast(booleanResponse.getMessage());
                    }
                    mTvViewCount.setText(String.valueOf(mRoommateFeed.getViewcount()));   // 改变查看数目
                }
            })
        );
    }


    /**
     * 赞Feed & 取消赞
     */
    private void feedPraise() {
        // Same flow as feedView, applied to the praise count. For example, a count of 10 becomes
        // 11 on success, or 9 on a failure whose message matches the literal, and that message is
        // shown in a toast.
        mSubscriptions.add(RequestManager.getApiManager().roommatepraise(
                ClientApplication.getInstance().getToken(),
                String.valueOf(mRoommateFeed.getId()),
                String.valueOf(mUser.getId()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<BooleanResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // As with views, a failed request only logs and leaves the praise label
                    // untouched.
                    Logger.e(TAG, e.getMessage());
                }

                @Override
                public void onNext(BooleanResponse booleanResponse) {
                    if (booleanResponse.isSuccess()) {
                        mRoommateFeed.setPraisecount(mRoommateFeed.getPraisecount() + 1);   // 数量增加
                    } else {
                        if (booleanResponse.getMessage().equals("取消成功")) {
                            mRoommateFeed.setPraisecount(mRoommateFeed.getPraisecount() - 1);   // 数量减少
                        }
                        toast(booleanResponse.getMessage());
                    }
                    mTvPraiseCount.setText(String.valueOf(mRoommateFeed.getPraisecount()));   // 改变点赞数目
                }
            })
        );
    }


    /**
     * 评论
     */
    public void feedComment() {
        Logger.d(TAG, "<<<< onClick - 评论 <<<<");
        String commentStr = mEtComment.getText().toString();
        // Empty input sends nothing and only shows a toast. Whitespace handling depends on
        // StringUtils.isEmpty.
        if (!StringUtils.isEmpty(commentStr)) {

            // The dialog and the button label show progress until one of the callbacks restores
            // them.
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            mBtnSend.setText("正在发送");
            mSubscriptions.add(RequestManager.getApiManager().roommatecomment(
                    ClientApplication.getInstance().getToken(),
                    String.valueOf(mRoommateFeed.getId()),
                    String.valueOf(mUser.getId()),
                    commentStr,
                    null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The error goes to handleError first. The dialog and button are reset
                            // only while the fragment still has an activity, so a detached
                            // fragment's views are not touched.
                            handleError(e);
                            if (getActivity() != null) {
                                mMaterialDialog.dismiss();
                                mBtnSend.setText("发送");
                            }
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            // The dialog is dismissed, the input cleared and the keyboard hidden
                            // only while the fragment is attached. The toast and refresh below run
                            // regardless.
                            if (getActivity() != null) {
                                mMaterialDialog.dismiss();
                                mBtnSend.setText("发送");
                                mEtComment.setText("");
                                hideKeyboard();
                            }
                            // On success the page reloads from the server instead of adding the
                            // comment locally, so the comment list and comment count come from the
                            // server's state. A null response shows nothing.
                            if (booleanResponse != null && booleanResponse.isSuccess()) {
                                toast("评论成功");
                                refreshRequest();
                            } else if (booleanResponse != null) {
                                toast(booleanResponse.getMessage());
                            }
                        }
                    })
            );
        } else {
            toast("没有评论内容哦");
        }
    }

    /**
     * 动态获取Feed
     */
    private void refreshRequest() {
        // No feed means no id to request, so nothing is fetched.
        if (mRoommateFeed == null) return;
        // 刷新动态获取Feed
        String rid = String.valueOf(mRoommateFeed.getId());
        mSubscriptions.add(RequestManager.getApiManager().roommatedetail(
                ClientApplication.getInstance().getToken(),
                rid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Subscriber<RoommateDetailResponse>() {
                @Override
                public void onCompleted() {

                }

                // Refresh failures are ignored, and the UI keeps whatever it last showed.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(RoommateDetailResponse roommateDetailResponse) {
                    if (roommateDetailResponse.isSuccess()) {
                        // The whole feed object is replaced. Any local count changes made by the
                        // view or praise handlers give way to the server's values.
                        mRoommateFeed = roommateDetailResponse.getData();
                        Logger.d(TAG, "<<<< refreshRequest - 更新界面 updateDynamicDataView <<<<");
                        updateDynamicDataView();
                    }
                }
            })
        );
    }

    /**
     * 更新页面的动态数据
     */
    private void updateDynamicDataView() {
        // Only the counts and comments are refreshed here; avatar, name, school, age, height and
        // photos keep the values setupView wrote.
        mTvViewCount.setText(String.valueOf(mRoommateFeed.getViewcount()));
        mTvCommentCount.setText(String.valueOf(mRoommateFeed.getCommentcount()));
        mTvPraiseCount.setText(String.valueOf(mRoommateFeed.getPraisecount()));
        // The adapter gets new rows only when ListUtils reports the fetched list non-empty;
        // otherwise it keeps its current rows.
        if (ListUtils.isNotEmpty(mRoommateFeed.getComments())) {
            mRoommateDetailCommentAdapter.updateData(mRoommateFeed.getComments());
            // After the data is swapped, every row is redrawn, because the change is not reported
            // row by row.
            mRoommateDetailCommentAdapter.notifyDataSetChanged();
        }
    }


}
