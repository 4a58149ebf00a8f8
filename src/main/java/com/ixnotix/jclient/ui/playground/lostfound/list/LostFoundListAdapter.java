/*
 * Turns LostFeed items into list rows for an EasyRecyclerView adapter. Each row is a
 * LostFoundListViewHolder that looks up its views once and then, on every setData, fills the
 * avatar, texts, masked finder mobile, view, comment and praise counters, and an optional
 * three-column photo grid. Taps on a row's view, comment, praise and avatar areas go to the
 * OnLostListActionListener given to the constructor, along with the bound feed. The update methods
 * change a counter on the stored LostFeed only, so the caller must then call notifyItemChanged to
 * have the row rebound and redrawn.
 */
package com.ixnotix.jclient.ui.playground.lostfound.list;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.FeedPhoto;
import com.ixnotix.jclient.data.LostFeed;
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

public class LostFoundListAdapter extends RecyclerArrayAdapter<LostFeed> {

    private static final String TAG = LostFoundListAdapter.class.getSimpleName();


    private Map<Integer, Boolean> mViewCacheMap = new HashMap<>();
    private Map<Integer, Boolean> mFavoriteCacheMap = new HashMap<>();

    /**
     * Callbacks for taps inside a row. The position passed is read with getAdapterPosition when
     * the tap happens, so it can be RecyclerView.NO_POSITION (-1) if the row has no adapter
     * position at that moment.
     */
    public interface OnLostListActionListener {
        void onFeedViewClick(LostFeed lostFeed, int position);
        void onFeedCommentClick(LostFeed lostFeed, int position);
        void onFeedPraiseClick(LostFeed lostFeed, int position);
        void onAvatarClick(LostFeed lostFeed);
    }

    /**
     * Set once in the constructor and called from every row's click handlers, so it must not be
     * null or the first tap throws.
     */
    private OnLostListActionListener mListener;

    public LostFoundListAdapter(Context context, OnLostListActionListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row holder; viewType is not read.
        return new LostFoundListViewHolder(parent);
    }

    /**
     * Holders are recycled between feeds, so setData has to set every view again, including
     * clearing or hiding the ones the new feed has no data for.
     */
    public class LostFoundListViewHolder extends BaseViewHolder<LostFeed> {

        ImageView mAvatar;
        TextView mUserName;
        TextView mTime;
        ImageView mSex;
        TextView mSchool;
        TextView mItemDesc;
        TextView mItemName;
        TextView mFoundAddress;
        TextView mFoundTime;
        TextView mFounderMobile;
        TextView mViewCount;
        TextView mCommentCount;
        TextView mPraiseCount;
        View mFeedView;
        View mFeedComment;
        View mFeedPraise;
        RecyclerView mPhotoWall;

        public LostFoundListViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_list_item_lost);
            mAvatar = $(R.id.iv_avatar);
            mUserName = $(R.id.tv_username);
            mTime = $(R.id.tv_time);
            mSex = $(R.id.iv_sex);
            mSchool = $(R.id.tv_school);
            mItemDesc = $(R.id.tv_item_desc);
            mItemName = $(R.id.tv_item_name);
            mFoundAddress = $(R.id.tv_found_address);
            mFoundTime = $(R.id.tv_found_time);
            mFounderMobile = $(R.id.tv_founder_mobile);
            mViewCount = $(R.id.tv_view_count);
            mCommentCount = $(R.id.tv_comment_count);
            mPraiseCount = $(R.id.tv_praise_count);
            mPhotoWall = $(R.id.rv_photo_wall);
            mFeedView = $(R.id.view_feed_view); //点击查看详情
            mFeedComment = $(R.id.view_feed_comment);
            mFeedPraise = $(R.id.view_feed_praise);
        }

        @Override
        public void setData(LostFeed lostFeed) {
            // Loads the avatar URL with the default avatar drawable as placeholder, a 10% size
            // thumbnail first, and a circle crop.
            Glide.with(getContext())
                    .load(lostFeed.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mAvatar);
            mTime.setText(TimeUtils.getFeedFriendlyTime(lostFeed.getCreatetime()));
            Logger.d(TAG, "<<<< mTime: " + mTime.getText());
            mUserName.setText(lostFeed.getUsername());
            // true shows the male icon and false shows the female icon.
            mSex.setImageResource(lostFeed.isSex()?R.drawable.ic_sex_man_active:R.drawable.ic_sex_woman_active);
            mSchool.setText(lostFeed.getSchoolname());
            mItemDesc.setText(lostFeed.getItemdesc());
            mItemName.setText(lostFeed.getItemname());
            mFoundAddress.setText((lostFeed.getFoundaddress()));
            mFoundTime.setText(TimeUtils.getMonthHourTime(lostFeed.getFoundetime()));
            String founderMobile = lostFeed.getFoundermobile();
            // Only numbers longer than 10 characters are masked and shown. An 11-character number
            // keeps characters 0-2 followed by " **** ****". A null, empty or shorter number
            // shows nothing.
            if(!StringUtils.isEmpty(founderMobile) && founderMobile.length() > 10) {
                mFounderMobile.setText(String.format("%s **** ****", founderMobile.substring(0, 3)));
            } else {
                mFounderMobile.setText("");
            }
            mViewCount.setText(String.valueOf(lostFeed.getViewcount()));
            mCommentCount.setText(String.valueOf(lostFeed.getCommentcount()));
            mPraiseCount.setText(String.valueOf(lostFeed.getPraisecount()));
            ArrayList<FeedPhoto> pics = lostFeed.getPics();
            // A recycled row may still show the photo grid of an earlier feed, so the else branch
            // hides it with GONE, which also removes its space. When photos exist, a new
            // FeedPhotoWallAdapter and a 3-column GridLayoutManager are set on every bind.
            if(pics != null && !pics.isEmpty()) {
                mPhotoWall.setVisibility(View.VISIBLE);
                Logger.d(TAG, "<<<< pics: " + lostFeed.getId() + " --> " + pics.size());
                FeedPhotoWallAdapter photoWallAdapter = new FeedPhotoWallAdapter(pics);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                mPhotoWall.setLayoutManager(layoutManager);
                mPhotoWall.setAdapter(photoWallAdapter);
            } else {
                mPhotoWall.setVisibility(View.GONE);
            }

            // Listeners are replaced on every bind so each one captures the feed now in this row.
            // The position is read at tap time, so it follows the row's current place even if
            // items moved after binding.
            mFeedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.onFeedViewClick(lostFeed, position);
                }
            });

            mFeedComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onFeedCommentClick(lostFeed, getAdapterPosition());
                }
            });
            mFeedPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.onFeedPraiseClick(lostFeed, position);
                }
            });

            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAvatarClick(lostFeed);
                }
            });

        }
    }

    /**
     * Sets the praise count of the item at position in the backing data. Nothing is redrawn here;
     * the fragment follows each call with notifyItemChanged(position).
     */
    public void updatePraisecount(int position, int praisecount) {
        getAllData().get(position).setPraisecount(praisecount);
    }
    /**
     * Same as updatePraisecount, for the view count.
     */
    public void updateViewcount(int position, int viewcount) {
        getAllData().get(position).setViewcount(viewcount);
    }
    /**
     * Same as updatePraisecount, for the comment count.
     */
    public void updateCommentcount(int position, int commentcount) {
        getAllData().get(position).setCommentcount(commentcount);
    }
}
