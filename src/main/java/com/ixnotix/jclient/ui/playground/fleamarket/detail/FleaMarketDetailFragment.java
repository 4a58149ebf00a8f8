/*
 * Shows one flea-market item. It reads the item passed in the arguments, fills the seller header,
 * prices, counters, photo grid and comment list from it, then asks the server for a fresh copy.
 * Clicks go through onClick to profile navigation or to view, praise and comment requests. Each
 * request runs on an io thread, delivers on the main thread, and is added to mSubscriptions.
 * mFleaFeed is the shared state: the view and praise handlers adjust its counters in place, while
 * refreshRequest replaces it with the server's copy and updateDynamicDataView redraws the counters
 * and comments from it.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.detail;

import android.graphics.Paint;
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
import com.ixnotix.jclient.data.FleaFeed;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.response.FleaDetailResponse;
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

public class FleaMarketDetailFragment extends BaseFragment {

    private static final String TAG = FleaMarketDetailFragment.class.getSimpleName();

    /**
     * The signed-in user, read once in onCreate. Its id is sent with every view, praise and
     * comment request.
     */
    private User mUser;
    /**
     * Starts as the copy passed in the arguments and is replaced by the server's copy on each
     * successful refresh. It stays null when no arguments were given.
     */
    private FleaFeed mFleaFeed;
    /**
     * Created in initView only when mFleaFeed is non-null. updateDynamicDataView reuses it rather
     * than building a new one.
     */
    private FleaMarketDetailCommentAdapter mFleaMarketDetailCommentAdapter;

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared in onDestroyView, so
     * they hold views only between those two calls.
     */
    @Bind(R.id.iv_avatar) ImageView mIvAvatar;
    @Bind(R.id.tv_username) TextView mTvUsername;
    @Bind(R.id.iv_sex) ImageView mIvSex;
    @Bind(R.id.tv_time) TextView mTvTime;
    @Bind(R.id.tv_school) TextView mTvSchool;
    @Bind(R.id.rv_photo_wall) RecyclerView mRvPhotoWall;
    @Bind(R.id.tv_desc) TextView mTvDesc;
    @Bind(R.id.tv_current_price) TextView mTvCurrentPrice;
    @Bind(R.id.tv_original_price) TextView mTvOriginalPrice;
    @Bind(R.id.tv_view_count) TextView mTvViewCount;
    @Bind(R.id.view_feed_view) LinearLayout mViewFeedView;
    @Bind(R.id.tv_comment_count) TextView mTvCommentCount;
    @Bind(R.id.view_feed_comment) LinearLayout mViewFeedComment;
    @Bind(R.id.tv_praise_count) TextView mTvPraiseCount;
    @Bind(R.id.view_feed_praise) LinearLayout mViewFeedPraise;
    @Bind(R.id.et_comment) EditText mEtComment;
    @Bind(R.id.btn_send) Button mBtnSend;
    @Bind(R.id.rv_comments) RecyclerView mRvComments;
    @Bind(R.id.tv_mobile) TextView mTvMobile;

    /**
     * Shown while a comment is being sent and dismissed by either the success or the error
     * callback.
     */
    private MaterialDialog mMaterialDialog;

    /**
     * Stores the item as a parcelable argument under OBJ_FLEA_MARKET_FEED. onCreateView reads it
     * back from there.
     */
    public static FleaMarketDetailFragment newInstance(FleaFeed fleaFeed) {
        Bundle args = new Bundle();
        args.putParcelable(IntentExtras.OBJ_FLEA_MARKET_FEED, fleaFeed);
        FleaMarketDetailFragment fragment = new FleaMarketDetailFragment();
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
        View view = inflater.inflate(R.layout.fragment_flea_market_detail, container, false);
        // Binding has to happen before initView, because initView writes text and adapters into
        // the bound fields.
        ButterKnife.bind(this, view);

        // Without arguments mFleaFeed stays null, and both initView and refreshRequest do nothing.
        // The layout is then left as inflated.
        if (getArguments() != null) {
            mFleaFeed = getArguments().getParcelable(IntentExtras.OBJ_FLEA_MARKET_FEED);
        }

        initView();

        // The refresh runs right after the first fill, so counters and comments shown from the
        // passed copy are replaced by the server's values once the reply arrives.
        refreshRequest();

        return view;
    }

    private void initView() {
        if (mFleaFeed != null) {
            // The avatar is center-cropped, then cut to a circle, with the default avatar drawable
            // shown until the image is ready.
            Glide.with(getActivity())
                .load(mFleaFeed.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .centerCrop()
                .crossFade()
                .bitmapTransform(new CropCircleTransformation(getActivity()))
                .into(mIvAvatar);

            mTvUsername.setText(mFleaFeed.getUsername());
            // A true sex flag selects the man icon; false selects the woman icon.
            mIvSex.setImageResource(mFleaFeed.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
            mTvSchool.setText(mFleaFeed.getSchoolname());
            mTvDesc.setText(mFleaFeed.getItemdesc());

            mTvMobile.setText(mFleaFeed.getMobile());

            // Both prices are printed as whole numbers after the currency sign; a current price of
            // 35 shows as ￥35.
            mTvCurrentPrice.setText(String.format("￥%d", mFleaFeed.getCurrentprice()));
            mTvOriginalPrice.setText(String.format("￥%d", mFleaFeed.getOriginalprice()));
            // Strikes through the original price so it reads as the old price next to the current
            // one.
            mTvOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            mTvTime.setText(TimeUtils.getFeedFriendlyTime(mFleaFeed.getCreatetime()));
            mTvViewCount.setText(String.valueOf(mFleaFeed.getViewcount()));
            mTvCommentCount.setText(String.valueOf(mFleaFeed.getCommentcount()));
            mTvPraiseCount.setText(String.valueOf(mFleaFeed.getPraisecount()));

            // The comment list first shows the comments carried by the passed item. A successful
            // refresh swaps in the server's list through updateData.
            mFleaMarketDetailCommentAdapter = new FleaMarketDetailCommentAdapter(mFleaFeed.getComments());
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(),
                LinearLayoutManager.VERTICAL, false);
            mRvComments.setLayoutManager(layoutManager);
            mRvComments.setAdapter(mFleaMarketDetailCommentAdapter);
            mRvComments.setHasFixedSize(false);
            // The list does not hand its scrolling on as nested scrolling, and
            // setHasFixedSize(false) allows its size to change as comments are replaced.
            mRvComments.setNestedScrollingEnabled(false);

            ArrayList<FeedPhoto> pics = mFleaFeed.getPics();
            // A null or empty photo list hides the grid with GONE, so it takes no space. Otherwise
            // the photos fill a three-column grid; for example, 4 photos give one full row and a
            // second row with one photo.
            if (pics != null && !pics.isEmpty()) {
                mRvPhotoWall.setVisibility(View.VISIBLE);
                FeedPhotoWallAdapter photoWallAdapter = new FeedPhotoWallAdapter(pics);
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
                mRvPhotoWall.setLayoutManager(gridLayoutManager);
                mRvPhotoWall.setAdapter(photoWallAdapter);
            }
            else {
                mRvPhotoWall.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These are the same five ids the binder wires to this method.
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
                // A tap on the comment counter only clears the input box; it sends no request.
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

    private void userProfile() {
        // The profile screen gets the seller's name and user id, with the id passed as a string.
        startActivity(UserProfileActivity.getIntent(getActivity(), mFleaFeed.getUsername(), String.valueOf(mFleaFeed.getUserid())));
    }

    /**
     * Sends a view action for this item on behalf of mUser. On success the local view count rises
     * by one. On failure the server message is shown, and if that message equals the fixed text
     * tested below, the count falls by one, as the server is taken to have undone an earlier view.
     * Errors are only logged and leave the count unchanged.
     */
    private void feedView() {
        mSubscriptions.add(RequestManager.getApiManager()
            .fleamarketview(
                ClientApplication.getInstance().getToken(), String.valueOf(mFleaFeed.getId()),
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
                        mFleaFeed.setViewcount(mFleaFeed.getViewcount() + 1);
                    }
                    else {
                        if (booleanResponse.getMessage().equals("取消成功")) {
                            mFleaFeed.setViewcount(mFleaFeed.getViewcount() - 1);
                        }
                        toast(booleanResponse.getMessage());
                    }

                    // The counter is redrawn from the locally adjusted object, not fetched again,
                    // so it can drift from the server until the next refresh.
                    mTvViewCount.setText(String.valueOf(mFleaFeed.getViewcount()));
                }
            }));
    }

    /**
     * Follows the same pattern as feedView, but for praise. Success adds one, and a failure
     * carrying the fixed text subtracts one, so repeated taps move the count 10 → 11 → 10 if the
     * server reports the second tap that way.
     */
    private void feedPraise() {
        mSubscriptions.add(RequestManager.getApiManager()
            .fleamarketpraise(
                ClientApplication.getInstance().getToken(), String.valueOf(mFleaFeed.getId()),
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
                        mFleaFeed.setPraisecount(mFleaFeed.getPraisecount() + 1);
                    }
                    else {
                        Logger.d(TAG, "<<<< praise - failed: " + booleanResponse.getMessage());
                        if (booleanResponse.getMessage().equals("取消成功")) {
                            mFleaFeed.setPraisecount(mFleaFeed.getPraisecount() - 1);
                        }
                        toast(booleanResponse.getMessage());
                    }

                    mTvPraiseCount.setText(String.valueOf(mFleaFeed.getPraisecount()));
                }
            }));
    }

    /**
     * Sends the typed comment only when the input is non-empty; otherwise it just shows a hint.
     * While the request is running, a loading dialog is shown and the button label changes, and
     * both callbacks restore them. The last request argument is passed as null.
     */
    public void feedComment() {
        Logger.d(TAG, "<<<< onClick - 评论 <<<<");

        String commentStr = mEtComment.getText().toString();
        if (!StringUtils.isEmpty(commentStr)) {
            //显示进度提示框
            mMaterialDialog = showLoadingDialogNoTitle("正在评论...");
            mBtnSend.setText("正在发送");

            mSubscriptions.add(RequestManager.getApiManager()
                .fleamarketcomment(
                    ClientApplication.getInstance().getToken(), String.valueOf(mFleaFeed.getId()),
                    String.valueOf(mUser.getId()), commentStr, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BooleanResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);

                        // UI state is reset only while the fragment is still attached to an
                        // activity.
                        if (getActivity() != null) {
                            mMaterialDialog.dismiss();
                            mBtnSend.setText("发送");
                        }
                    }

                    @Override
                    public void onNext(BooleanResponse booleanResponse) {
                        // Dismissing the dialog, clearing the input and hiding the keyboard happen
                        // on any reply, successful or not, as long as the fragment is attached.
                        if (getActivity() != null) {
                            mMaterialDialog.dismiss();
                            mBtnSend.setText("发送");
                            mEtComment.setText("");
                            hideKeyboard();
                        }

                        // After a successful comment, the whole item is reloaded, so the new
                        // comment and the comment count come from the server instead of being
                        // inserted locally.
                        if (booleanResponse != null && booleanResponse.isSuccess()) {
                            toast("评论成功");
                            refreshRequest();
                        }
                        else if (booleanResponse != null) {
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
        }
        else {
            toast("没有评论内容哦");
        }
    }

    /**
     * Reloads the item by its id. Errors are silently ignored, which leaves the previously shown
     * data in place.
     */
    private void refreshRequest() {
        if (mFleaFeed != null) {
            String rid = String.valueOf(mFleaFeed.getId());
            mSubscriptions.add(RequestManager.getApiManager()
                .fleamarketdetail(ClientApplication.getInstance().getToken(), rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FleaDetailResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(FleaDetailResponse response) {
                        if (response.isSuccess()) {
                            // Replaces the whole object, so later view and praise adjustments
                            // apply to this new copy.
                            mFleaFeed = response.getData();
                            Logger.d(TAG, "<<<< refreshRequest - 更新界面 updateDynamicDataView <<<<");
                            updateDynamicDataView();
                        }
                    }
                }));
        }
    }

    /**
     * Redraws the three counters from mFleaFeed. The comment list is replaced only when the new
     * list is non-empty, so an empty list from the server leaves the old comments on screen.
     */
    private void updateDynamicDataView() {
        mTvViewCount.setText(String.valueOf(mFleaFeed.getViewcount()));
        mTvCommentCount.setText(String.valueOf(mFleaFeed.getCommentcount()));
        mTvPraiseCount.setText(String.valueOf(mFleaFeed.getPraisecount()));
        if (ListUtils.isNotEmpty(mFleaFeed.getComments())) {
            mFleaMarketDetailCommentAdapter.updateData(mFleaFeed.getComments());
            mFleaMarketDetailCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone, so the fragment no longer refers to
        // views from the destroyed layout.
        ButterKnife.unbind(this);
    }
}
