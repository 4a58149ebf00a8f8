/*
 * Shows flea-market feed items as list rows and sends taps on each row back to the owning screen.
 * OnCreateViewHolder makes a FleaListViewHolder for each row. Its setData fills the views from a
 * FleaFeed, including a masked phone number, a struck-through original price and a three-column
 * photo grid. It also wires click listeners that pass the feed and its adapter position to the
 * OnFleaListActionListener given to the constructor. The update methods change counts on stored
 * items in place, and callers redraw the row themselves with notifyItemChanged.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.list;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.FleaFeed;
import com.ixnotix.jclient.ui.playground.FeedPhotoWallAdapter;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.TimeUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FleaListAdapter extends RecyclerArrayAdapter<FleaFeed> {

    private static final String TAG = FleaListAdapter.class.getSimpleName();

    private Map<Integer, Boolean> mViewCacheMap = new HashMap<>();

    private Map<Integer, Boolean> mFavoriteCacheMap = new HashMap<>();

    /**
     * Callbacks for taps inside a row; position is the row's adapter position read at tap time,
     * while the avatar tap reports only the feed.
     */
    public interface OnFleaListActionListener {
        void onFeedViewClick(FleaFeed fleaFeed, int position);
        void onFeedCommentClick(FleaFeed fleaFeed, int position);
        void onFeedPraiseClick(FleaFeed fleaFeed, int position);
        void onAvatarClick(FleaFeed fleaFeed);
    }

    private OnFleaListActionListener mListener;

    /**
     * The listener is called without a null check from every click handler set in setData, so it
     * must not be null.
     */
    public FleaListAdapter(Context context, OnFleaListActionListener listener) {
        super(context);
        this.mListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int itemViewType) {
        return new FleaListViewHolder(parent);
    }

    /**
     * Looks up all row views once, when the holder is created, so setData only assigns values to
     * them.
     */
    public class FleaListViewHolder extends BaseViewHolder<FleaFeed> {

        ImageView mAvatar;
        TextView mUserName;
        TextView mTime;
        ImageView mSex;
        TextView mSchool;
        TextView mDesc;
        TextView mMobile;
        TextView mCurrentPrice;
        TextView mOriginalPrice;
        TextView mViewCount;
        TextView mCommentCount;
        TextView mPraiseCount;
        RecyclerView mPhotoWall;
        View mFeedView;
        View mFeedComment;
        View mFeedPraise;

        public FleaListViewHolder(ViewGroup viewGroup) {
            // Inflates view_list_item_flea into the parent; each $ call below finds one child of
            // that layout by id.
            super(viewGroup, R.layout.view_list_item_flea);
            mAvatar = $(R.id.iv_avatar);
            mUserName = $(R.id.tv_username);
            mTime = $(R.id.tv_time);
            mSex = $(R.id.iv_sex);
            mSchool = $(R.id.tv_school);
            mDesc = $(R.id.tv_desc);
            mMobile = $(R.id.tv_mobile);
            mCurrentPrice = $(R.id.tv_current_price);
            mOriginalPrice = $(R.id.tv_original_price);
            mViewCount = $(R.id.tv_view_count);
            mCommentCount = $(R.id.tv_comment_count);
            mPraiseCount = $(R.id.tv_praise_count);
            mPhotoWall = $(R.id.rv_photo_wall);
            mFeedView = $(R.id.view_feed_view);
            mFeedComment = $(R.id.view_feed_comment);
            mFeedPraise = $(R.id.view_feed_praise);
        }

        @Override
        public void setData(final FleaFeed fleaFeed) {

            // Glide crops the avatar to fill the view and then clips it to a circle; a version at
            // a tenth of the size shows while the full image loads.
            Glide.with(getContext())
                    .load(fleaFeed.getAvatar())
                    .centerCrop()
                    .crossFade()
                    .thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mAvatar);
            mUserName.setText(fleaFeed.getUsername());

            // A true isSex value shows the man icon, and false shows the woman icon.
            mSex.setImageResource(fleaFeed.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);
            mSchool.setText(fleaFeed.getSchoolname());
            mDesc.setText(fleaFeed.getItemdesc());

            String mobile = fleaFeed.getMobile();
            // Only numbers longer than ten characters are shown, and only their first three
            // characters; for example, an eleven-character number starting 138 shows as "138 ****
            // ****". Shorter or empty values hide the field.
            if (!StringUtils.isEmpty(mobile) && mobile.length() > 10) {
                mMobile.setVisibility(View.VISIBLE);
                mMobile.setText(String.format("%s **** ****", mobile.substring(0, 3)));
            } else {
                mMobile.setVisibility(View.GONE);
            }
            // The prices are formatted with %d as whole numbers after a yen sign, so a current
            // price of 25 shows as ￥25.
            mCurrentPrice.setText(String.format("￥%d", fleaFeed.getCurrentprice()));
            mOriginalPrice.setText(String.format("￥%d", fleaFeed.getOriginalprice()));
            // OR-ing in the strike-through flag keeps the paint's other flags, and setting it
            // again on a recycled row changes nothing.
            mOriginalPrice.getPaint().setFlags(mOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            mTime.setText(TimeUtils.getFeedFriendlyTime(fleaFeed.getCreatetime()));
            Logger.d(TAG, "<<<< mTime: " + mTime.getText());
            mViewCount.setText(String.valueOf(fleaFeed.getViewcount()));
            mCommentCount.setText(String.valueOf(fleaFeed.getCommentcount()));
            mPraiseCount.setText(String.valueOf(fleaFeed.getPraisecount()));

            ArrayList<FeedPhoto> pictures = fleaFeed.getPics();
            // A null or empty picture list hides the grid entirely.
            if (pictures != null && !pictures.isEmpty()) {
                mPhotoWall.setVisibility(View.VISIBLE);
                // A new adapter and a new three-column grid manager are built on each bind, so the
                // grid always shows this feed's pictures and never the previous row's.
                FeedPhotoWallAdapter mPhotoWallAdapter = new FeedPhotoWallAdapter(pictures);
                RecyclerView.LayoutManager mGridLayoutManager = new GridLayoutManager(getContext(), 3);
                mPhotoWall.setLayoutManager(mGridLayoutManager);
                mPhotoWall.setAdapter(mPhotoWallAdapter);
                mPhotoWall.setHasFixedSize(true);
            } else {
                mPhotoWall.setVisibility(View.GONE);
            }

            mFeedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read when the tap happens, not when the row is bound, so a
                    // row that has moved since binding reports its current index.
                    int position = getAdapterPosition();

                    mListener.onFeedViewClick(fleaFeed, position);
                }
            });

            mFeedComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onFeedCommentClick(fleaFeed, getAdapterPosition());
                }
            });

            mFeedPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();

                    mListener.onFeedPraiseClick(fleaFeed, position);
                }
            });

            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the feed is passed on; the profile screen needs no row position.
                    mListener.onAvatarClick(fleaFeed);
                }
            });
        }
    }

    /**
     * Changes the count on the stored item at position but does not redraw it; callers follow with
     * notifyItemChanged(position).
     */
    public void updatePraisecount(int position, int favoritecount) {
        getAllData().get(position).setPraisecount(favoritecount);
    }

    public void updateViewcount(int position, int viewcount) {
        getAllData().get(position).setViewcount(viewcount);
    }

    public void updateCommentcount(int position, int commentcount) {
        getAllData().get(position).setCommentcount(commentcount);
    }
}
