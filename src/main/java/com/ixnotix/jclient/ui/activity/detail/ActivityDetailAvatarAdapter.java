/*
 * Shows the users who favorited an activity as circular avatars in a RecyclerView, one item per
 * list entry. The adapter keeps the caller's list by reference, so the count and binding read the
 * current contents. Each holder loads its avatar with Glide over a placeholder and sends clicks to
 * one listener that takes no arguments, so the listener cannot tell which user was tapped.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.util.Logger;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类的描述: 活动收藏用户的头像列表 adapter
 */
public class ActivityDetailAvatarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as given, not copied. Changes the caller makes show up only after the usual
     * RecyclerView notify calls.
     */
    private List<ActivityFavoriteUser> mData;

    /**
     * May be null, in which case avatar clicks are ignored.
     */
    private OnFavoriteUserAvatarClickListener mClickListener;

    public ActivityDetailAvatarAdapter(List<ActivityFavoriteUser> data, OnFavoriteUserAvatarClickListener listener) {
        mData = data;
        mClickListener = listener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_image, parent, false);
        // The parent's context is kept in the holder for Glide.
        return new AvatarListViewHolder(view, parent.getContext());
    }

    /**
     * Only AvatarListViewHolder is ever created, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AvatarListViewHolder) holder).binView(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Not static, so it can read the adapter's mClickListener.
     */
    class AvatarListViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;

        @Bind(R.id.iv_image)
        ImageView mAvatar;

        public AvatarListViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void binView(ActivityFavoriteUser entity) {
            Glide.with(mContext).load(entity.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar).centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(mAvatar);
            // Set again on every bind, replacing the listener from this holder's previous
            // position.
            mAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        Logger.d("ActivityDetailAvatarAdapter", "<<<< mAvatar click <<<<");
                        mClickListener.onUserAvatarClick();
                    }
                }
            });
        }
    }

    public interface OnFavoriteUserAvatarClickListener {
        void onUserAvatarClick();
    }
}
