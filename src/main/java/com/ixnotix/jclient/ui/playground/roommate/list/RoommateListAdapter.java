/*
 * Renders each roommate feed as a card in an EasyRecyclerView list and forwards taps on four parts
 * of the card to a listener supplied by the host. The view holder binds one RoommateFeed per call
 * to setData. It loads the avatar with Glide, hides age, height and the photo grid when they have
 * no value, and attaches click handlers that capture the bound feed. The host changes counts
 * through the update methods, which alter only the stored feed objects, so it must call
 * notifyItemChanged afterwards for the card to redraw with the new number.
 */
package com.ixnotix.jclient.ui.playground.roommate.list;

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
import com.ixnotix.jclient.data.RoommateFeed;
import com.ixnotix.jclient.ui.playground.FeedPhotoWallAdapter;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.TimeUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class RoommateListAdapter extends RecyclerArrayAdapter<RoommateFeed> {
    private static final String TAG = RoommateListAdapter.class.getSimpleName();

    private Map<Integer, Boolean> mViewCacheMap = new HashMap<>();
    private Map<Integer, Boolean> mFavoriteCacheMap = new HashMap<>();

    /**
     * Receives every card action and is called without a null check, so the constructor must be
     * given a non-null listener.
     */
    private OnRoommateListActionListener mListener;

    /**
     * Callbacks fired from the card's click handlers; the three count actions also pass the
     * adapter position so the host can update that row later.
     */
    public interface OnRoommateListActionListener {
        void onFeedViewClick(RoommateFeed roommateFeed, int position);
        void onFeedCommentClick(RoommateFeed roommateFeed, int position);
        void onFeedPraiseClick(RoommateFeed roommateFeed, int position);
        void onAvatarClick(RoommateFeed roommateFeed);
    }

    public RoommateListAdapter(Context context, OnRoommateListActionListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder and layout, so viewType is ignored.
        return new RoommateListViewHolder(parent);
    }

    /**
     * Holds the views of one card, looked up once in the constructor and reused each time the row
     * is rebound to another feed.
     */
    public class RoommateListViewHolder extends BaseViewHolder<RoommateFeed> {
        ImageView mAvatar;
        TextView mUserName;
        TextView mTime;
        ImageView mSex;
        TextView mSchool;
        TextView mDesc;
        TextView mAge;
        TextView mHeight;
        TextView mViewCount;
        TextView mCommentCount;
        TextView mPraiseCount;
        RecyclerView mPhotoWall;

        View mFeedView;
        View mFeedComment;
        View mFeedPraise;

        public RoommateListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_roommate);
            mAvatar = $(R.id.iv_avatar);
            mUserName = $(R.id.tv_username);
            mTime = $(R.id.tv_time);
            mSex = $(R.id.iv_sex);
            mSchool = $(R.id.tv_school);
            mDesc = $(R.id.tv_desc);
            mAge = $(R.id.tv_age);
            mHeight = $(R.id.tv_height);
            mViewCount = $(R.id.tv_view_count);
            mCommentCount = $(R.id.tv_comment_count);
            mPraiseCount = $(R.id.tv_praise_count);
            mPhotoWall = $(R.id.rv_photo_wall);
            mFeedView = $(R.id.view_feed_view);
            mFeedComment = $(R.id.view_feed_comment);
            mFeedPraise = $(R.id.view_feed_praise);
        }

        @Override
        public void setData(final RoommateFeed roommateFeed) {
            // The avatar is cropped to a circle, with a one-tenth size thumbnail shown first and
            // the default picture shown until the image arrives.
            Glide.with(getContext())
                    .load(roommateFeed.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .thumbnail(0.1f)
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(mAvatar);

            mUserName.setText(roommateFeed.getUsername());
            // A true sex flag picks the man icon and false picks the woman icon.
            mSex.setImageResource((roommateFeed.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active));

            mSchool.setText(roommateFeed.getSchoolname());
            mDesc.setText(roommateFeed.getDesc());
            // Age and height are shown only when positive; zero or below hides the view rather
            // than printing 0.
            if (roommateFeed.getAge() > 0) {
                mAge.setVisibility(View.VISIBLE);
                mAge.setText(String.valueOf(roommateFeed.getAge()));
            } else {
                // GONE must be set on this branch too, because holders are reused and could still
                // show the previous feed's value.
                mAge.setVisibility(View.GONE);
            }
            if (roommateFeed.getHeight() > 0) {
                mHeight.setVisibility(View.VISIBLE);
                // For example, a height of 175 shows as 175CM.
                mHeight.setText(String.format("%dCM", roommateFeed.getHeight()));
            } else {
                mHeight.setVisibility(View.GONE);
            }

            String time = TimeUtils.getFeedFriendlyTime(roommateFeed.getCreatetime());
            mTime.setText(time);
            Logger.d(TAG, "<<<< mTime: " + mTime.getText());
            mViewCount.setText(String.valueOf(roommateFeed.getViewcount()));
            mCommentCount.setText(String.valueOf(roommateFeed.getCommentcount()));
            mPraiseCount.setText(String.valueOf(roommateFeed.getPraisecount()));

            // A null or empty photo list hides the grid. Otherwise a new three-column grid adapter
            // is built on every bind, so 5 photos lay out as a row of 3 and a row of 2.
            ArrayList<FeedPhoto> pics = roommateFeed.getPics();
            if (pics == null || pics.isEmpty()) {
                mPhotoWall.setVisibility(View.GONE);
            } else {
                mPhotoWall.setVisibility(View.VISIBLE);
                Logger.d(TAG, "<<<< pics: " + roommateFeed.getId() + " --> " + pics.size());
                FeedPhotoWallAdapter photoWallAdapter = new FeedPhotoWallAdapter(pics);
                GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
                mPhotoWall.setLayoutManager(layoutManager);
                mPhotoWall.setAdapter(photoWallAdapter);
            }


            // Handlers are set again on every bind so they capture the feed now shown, and the
            // position is read when the tap happens, not at bind time.
            mFeedView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.onFeedViewClick(roommateFeed, position);
                }
            });

            mFeedComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onFeedCommentClick(roommateFeed, getAdapterPosition());
                }
            });

            mFeedPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    mListener.onFeedPraiseClick(roommateFeed, position);
                }
            });

            // Avatar taps only need the feed, so no position is passed.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onAvatarClick(roommateFeed);
                }
            });
        }
    }

    /**
     * Sets the stored praise count of the row at position, and an index outside the list throws.
     * The card is not redrawn until the caller notifies the change.
     */
    public void updatePraisecount(int position, int count) {
        getAllData().get(position).setPraisecount(count);
    }

    /**
     * Same contract as updatePraisecount, for the view count.
     */
    public void updateViewcount(int position, int count) {
        getAllData().get(position).setViewcount(count);
    }

    /**
     * Same contract as updatePraisecount, for the comment count.
     */
    public void updateCommentcount(int position, int count) {
        getAllData().get(position).setCommentcount(count);
    }
}
