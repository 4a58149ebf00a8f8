/*
 * Shows one lost-and-found post and lets the current user view, praise and comment on it.
 * newInstance stores the post in the arguments; onCreateView binds the views, reads the post back,
 * fills the screen once from it in initView and then asks the server for a fresh copy through
 * refreshRequest. Clicks reach onClick and go to handlers that send view, praise or comment
 * requests on an IO thread and handle the reply on the main thread. mLostFeed is the shared state:
 * the handlers change its counters in place, and a successful refresh replaces it with the
 * server's copy before the counters and comment list are redrawn.
 */
package com.ixnotix.jclient.ui.playground.lostfound.detail;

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
import com.ixnotix.jclient.data.LostFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.LostDetailResponse;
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

/**
 * 失物招领页的详情页Fragment
 *
 */
public class LostFoundDetailFragment extends BaseFragment {
    private static final String TAG = LostFoundDetailFragment.class.getSimpleName();

    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_username)
    TextView mTvUsername;
    @Bind(R.id.iv_sex)
    ImageView mIvSex;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.view_user_info)
    LinearLayout mViewUserInfo;
    @Bind(R.id.tv_item_name)
    TextView mTvItemName;
    @Bind(R.id.tv_found_time)
    TextView mTvFoundTime;
    @Bind(R.id.tv_found_address)
    TextView mTvFoundAddress;
    @Bind(R.id.rv_photo_wall)
    RecyclerView mRvPhotoWall;
    @Bind(R.id.tv_item_desc)
    TextView mTvItemDesc;
    @Bind(R.id.tv_founder_mobile)
    TextView mTvFounderMobile;
    @Bind(R.id.tv_view_count)
    TextView mTvViewCount;
    @Bind(R.id.view_feed_view)
    LinearLayout mViewFeedView;
    @Bind(R.id.tv_comment_count)
    TextView mTvCommentCount;
    @Bind(R.id.view_feed_comment)
    LinearLayout mViewFeedComment;
    @Bind(R.id.tv_praise_count)
    TextView mTvPraiseCount;
    @Bind(R.id.view_feed_praise)
    LinearLayout mViewFeedPraise;
    @Bind(R.id.rv_comments)
    RecyclerView mRvComments;
    @Bind(R.id.et_comment)
    EditText mEtComment;
    @Bind(R.id.btn_send)
    Button mBtnSend;

    /**
     * Holds the loading dialog opened by feedComment so that either reply callback can close it.
     */
    private MaterialDialog mMaterialDialog;

    /**
     * Read in onCreate; its id is sent as the acting user in the view, praise and comment
     * requests.
     */
    private User mUser;
    /**
     * Set from the arguments in onCreateView and replaced after each successful refresh, so it
     * always holds the latest copy the screen knows of.
     */
    private LostFeed mLostFeed;
    /**
     * Created in initView and reused by updateDynamicDataView, which hands it new comment lists
     * instead of building a new adapter.
     */
    private LostFoundDetailCommentAdapter mLostFoundDetailCommentAdapter;


    /**
     * The post travels as a Parcelable in the arguments, so the fragment can be rebuilt from that
     * bundle when the framework recreates it.
     */
    public static LostFoundDetailFragment newInstance(LostFeed lostFeed) {
        Bundle args = new Bundle();
        args.putParcelable(IntentExtras.OBJ_LOST_FOUND_FEED, lostFeed);
        LostFoundDetailFragment fragment = new LostFoundDetailFragment();
        fragment.setArguments(args);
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
        View view = inflater.inflate(R.layout.fragment_lost_found_detail, container, false);
        // Views must be bound before initView and the reply handlers touch them.
        ButterKnife.bind(this, view);

        // A fragment made without newInstance has no arguments; mLostFeed then stays null, and
        // both initView and refreshRequest do nothing.
        if (getArguments() != null) {
            mLostFeed = getArguments().getParcelable(IntentExtras.OBJ_LOST_FOUND_FEED);
        }

        initView();

        // Runs after initView so the comment adapter already exists by the time a refresh reply
        // calls updateDynamicDataView.
        refreshRequest();

        return view;
    }

    /**
     * Fills every field from the post passed in, so the page shows data at once and the later
     * refresh only corrects counters and comments.
     */
    private void initView() {
        if (mLostFeed != null) {
            Glide.with(getActivity())
                    .load(mLostFeed.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(getActivity()))
                    .into(mIvAvatar);

            mTvUsername.setText(mLostFeed.getUsername());
            // A true sex flag picks the male icon; false picks the female icon.
            mIvSex.setImageResource(mLostFeed.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
            mTvSchool.setText(mLostFeed.getSchoolname());

            mTvItemName.setText(mLostFeed.getItemname());
            mTvItemDesc.setText(mLostFeed.getItemdesc());
            mTvFoundAddress.setText(mLostFeed.getFoundaddress());
            mTvFoundTime.setText(TimeUtils.getMonthHourTime(mLostFeed.getFoundetime()));
            mTvFounderMobile.setText(mLostFeed.getFoundermobile());

            // The post's own creation time uses the friendly feed format, while the found time
            // above uses month-and-hour formatting.
            mTvTime.setText(TimeUtils.getFeedFriendlyTime(mLostFeed.getCreatetime()));
            mTvViewCount.setText(String.valueOf(mLostFeed.getViewcount()));
            mTvCommentCount.setText(String.valueOf(mLostFeed.getCommentcount()));
            mTvPraiseCount.setText(String.valueOf(mLostFeed.getPraisecount()));

            // The adapter starts with the comments already in the passed post; refreshes later
            // swap in the server's list.
            mLostFoundDetailCommentAdapter = new LostFoundDetailCommentAdapter(mLostFeed.getComments());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
            mRvComments.setLayoutManager(layoutManager);
            mRvComments.setAdapter(mLostFoundDetailCommentAdapter);
            mRvComments.setHasFixedSize(false);
            // Nested scrolling is off so the comment list does not scroll by itself inside the
            // page's own scrolling layout.
            mRvComments.setNestedScrollingEnabled(false);

            // 动态信息中的图片九宫格
            ArrayList<FeedPhoto> pics = mLostFeed.getPics();
            // The photo grid is hidden when the post has no pictures, whether the list is null or
            // empty.
            if (pics != null && !pics.isEmpty()) {
                mRvPhotoWall.setVisibility(View.VISIBLE);
                FeedPhotoWallAdapter photoWallAdapter = new FeedPhotoWallAdapter(pics);
                // Three columns, so for example seven photos fill rows of 3, 3 and 1.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                mRvPhotoWall.setLayoutManager(gridLayoutManager);

                mRvPhotoWall.setAdapter(photoWallAdapter);
            } else {
                mRvPhotoWall.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler serves all five clickable views; the switch on the view id picks the action.
     */
    @OnClick({R.id.view_user_info, R.id.view_feed_view, R.id.view_feed_comment, R.id.view_feed_praise, R.id.btn_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_user_info:
                userProfile();
                break;
            case R.id.view_feed_view:
                feedView();
                break;
            case R.id.view_feed_comment:
                // Tapping the comment area only clears the input box; it sends nothing.
                mEtComment.setText("");
                break;
            case R.id.view_feed_praise:
                feedPraise();
                break;
            case R.id.btn_send:
                feedComment();
                break;
            default:
                break;
        }
    }

    // 跳转用户详情
    private void userProfile() {
        // The profile screen is opened with the post author's name and user id, not the current
        // user's.
        startActivity(
                UserProfileActivity.getIntent(getActivity(), mLostFeed.getUsername(), String.valueOf(mLostFeed.getUserid())));
    }

    /**
     * 浏览
     */
    private void feedView() {

        // Sends a view request for this post by the current user; errors are only logged and leave
        // the counter unchanged.
        mSubscriptions.add(RequestManager.getApiManager()
                .lostfoundview(
                        ClientApplication.getInstance().getToken(),
                        String.valueOf(mLostFeed.getId()),
                        String.valueOf(mUser.getId())
                )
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
                        // Success raises the count by one; for example 5 becomes 6.
                        if (booleanResponse.isSuccess()) {
                            // 浏览+1
                            mLostFeed.setViewcount(mLostFeed.getViewcount() + 1);
                        } else {
                            // 取消浏览请求成功
                            if (booleanResponse.getMessage().equals("取消成功")) {
                                // 浏览-1
                                mLostFeed.setViewcount(mLostFeed.getViewcount() - 1);
                            }

                            toast(booleanResponse.getMessage());
                        }
                        // The label is redrawn from mLostFeed in every case, so it always shows
                        // the locally adjusted value.
                        mTvViewCount.setText(String.valueOf(mLostFeed.getViewcount()));
                    }
                })
        );
    }

    /**
     * 点赞
     */
    private void feedPraise() {

        // Same flow as feedView but for praise: success adds one, the cancel-success message
        // subtracts one, and any other failure only shows its message.
        mSubscriptions.add(RequestManager.getApiManager()
                .lostfoundpraise(
                        ClientApplication.getInstance().getToken(),
                        String.valueOf(mLostFeed.getId()),
                        String.valueOf(mUser.getId())
                )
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
                            // 点赞+1
                            mLostFeed.setPraisecount(mLostFeed.getPraisecount() + 1);
                        } else {
                            // 取消点赞请求成功
                            if (booleanResponse.getMessage().equals("取消成功")) {
                                // 点赞-1
                                mLostFeed.setPraisecount(mLostFeed.getPraisecount() - 1);
                            }

                            toast(booleanResponse.getMessage());
                        }
                        mTvPraiseCount.setText(String.valueOf(mLostFeed.getPraisecount()));
                    }
                })
        );
    }

    /**
     * 评论
     */
    public void feedComment() {
        Logger.d(TAG, "<<<< onClick - 评论 <<<<");
        // Blank input is rejected locally, so no request or loading dialog is started for an empty
        // comment.
        String commentStr = mEtComment.getText().toString();
        // 判断是否有文字输入
        if (StringUtils.isEmpty(commentStr)) {
            toast("没有评论内容哦");
        } else {
            // The dialog and the button text signal a pending send; both reply paths restore them.
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            mBtnSend.setText("正在发送");

            // The last argument is passed as null for every comment sent from this screen.
            mSubscriptions.add(RequestManager.getApiManager()
                    .lostfoundcomment(
                            ClientApplication.getInstance().getToken(),
                            String.valueOf(mLostFeed.getId()),
                            String.valueOf(mUser.getId()),
                            commentStr,
                            null
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            handleError(e);
                            // The views are touched only while the fragment is still attached,
                            // since the reply can arrive after the user has left.
                            if (getActivity() != null) {
                                mMaterialDialog.dismiss();
                                mBtnSend.setText("发送");
                            }
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            if (getActivity() != null) {
                                mMaterialDialog.dismiss();
                                mBtnSend.setText("发送");
                                mEtComment.setText("");
                                hideKeyboard();
                            }

                            // A null reply and a failed reply both show a toast; only a success
                            // triggers a refresh, which brings back the new comment and updated
                            // counts.
                            if (booleanResponse == null || !booleanResponse.isSuccess()) {
                                toast(booleanResponse == null ? "评论失败" : booleanResponse.getMessage());
                            } else {
                                toast("评论成功");
                                refreshRequest();
                            }
                        }
                    })
            );
        }
    }

    /**
     * 刷新数据请求
     */
    private void refreshRequest() {
        // The refresh asks for the post by id, so it needs the post read from the arguments.
        if (mLostFeed != null) {
            String rid = String.valueOf(mLostFeed.getId());
            mSubscriptions.add(RequestManager.getApiManager()
                            .lostfounddetail(ClientApplication.getInstance().getToken(), rid)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<LostDetailResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    handleError(e);
                                }

                                @Override
                                public void onNext(LostDetailResponse response) {
                                    if (response.isSuccess()) {
                                        // 请求成功
                                        mLostFeed = response.getData();
                                        Logger.d(TAG, "<<<< refreshRequest - 更新界面 updateDynamicDataView <<<<");
                                        // Only the counters and comments are redrawn; name,
                                        // description and photos keep what initView showed.
                                        updateDynamicDataView();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Redraws the three counters from the refreshed post and passes the new comment list to the
     * existing adapter.
     */
    private void updateDynamicDataView() {
        mTvViewCount.setText(String.valueOf(mLostFeed.getViewcount()));
        mTvCommentCount.setText(String.valueOf(mLostFeed.getCommentcount()));
        mTvPraiseCount.setText(String.valueOf(mLostFeed.getPraisecount()));

        // An empty or missing comment list is skipped, so the rows already shown stay on screen.
        if (ListUtils.isNotEmpty(mLostFeed.getComments())) {
            mLostFoundDetailCommentAdapter.updateData(mLostFeed.getComments());
            mLostFoundDetailCommentAdapter.notifyDataSetChanged();
        }
    }


}
