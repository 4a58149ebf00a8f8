/*
 * Shows interested users in a RecyclerView. The adapter inflates one row per list entry, and its
 * view holder fills the row with a circular avatar, user name and sex icon. Tapping a row opens
 * that user's detail screen. Views are found through ButterKnife when a holder is built, and each
 * bind reuses them.
 */
package com.ixnotix.jclient.ui.activity.favorite;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.ActivityFavoriteUser;
import com.ixnotix.jclient.ui.user.UserDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 感兴趣的人
 */

public class ActivityFavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference as passed in; getItemCount and onBindViewHolder read it directly.
     */
    private List<ActivityFavoriteUser> mFavoriteUsers;

    public ActivityFavoriteAdapter(List<ActivityFavoriteUser> favoriteUsers) {
        mFavoriteUsers = favoriteUsers;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_activity_favorite, parent, false);
        // The parent's context is kept in the holder for Glide and for starting the detail
        // activity.
        return new FavoriteUserListViewHolder(view, parent.getContext());
    }

    /**
     * The cast holds because onCreateViewHolder creates only FavoriteUserListViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((FavoriteUserListViewHolder) holder).binView(mFavoriteUsers.get(position));
    }

    @Override
    public int getItemCount() {
        return mFavoriteUsers.size();
    }

    public static class FavoriteUserListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_username)
        TextView mUserName;
        @Bind(R.id.iv_sex)
        ImageView mSex;
        @Bind(R.id.root_view)
        View mRootView;

        /**
         * Must be an Activity context, because the click handler casts it to Activity.
         */
        Context mContext;

        public FavoriteUserListViewHolder(View itemView, final Context context) {
            super(itemView);
            mContext = context;
            ButterKnife.bind(this, itemView);
        }

        public void binView(final ActivityFavoriteUser favoriteUser) {
            // Loads the avatar URL with a default placeholder, centre-crops it, then clips it to a
            // circle before it fades in.
            Glide.with(mContext).load(favoriteUser.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(mAvatar);

            mUserName.setText(favoriteUser.getUsername());

            // true selects the male icon, false the female icon.
            mSex.setImageResource(favoriteUser.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active);

            // A new listener is set on every bind and replaces the old one, so a recycled row
            // opens the user it currently shows.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mContext.startActivity(UserDetailActivity.getIntent((Activity) mContext, favoriteUser));
                }
            });
        }
    }
}
