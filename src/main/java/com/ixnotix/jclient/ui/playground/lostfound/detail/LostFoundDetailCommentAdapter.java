/*
 * Shows a list of LostComment items in a RecyclerView, one row per comment. onCreateViewHolder
 * inflates the comment row layout and wraps it in a CommentListViewHolder, whose constructor binds
 * the view fields through ButterKnife. onBindViewHolder then passes the comment at that position
 * to binView, which loads the avatar as a circle and sets the name, time and text. Item count and
 * row contents are both read from the same held list.
 */
package com.ixnotix.jclient.ui.playground.lostfound.detail;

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
import com.ixnotix.jclient.data.LostComment;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class LostFoundDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; a null list would fail in getItemCount.
     */
    private List<LostComment> mLostComments;

    public LostFoundDetailCommentAdapter(List<LostComment> lostFeeds) {
        this.mLostComments = lostFeeds;
    }

    /**
     * Only swaps the list reference; later count and bind calls read the new list.
     */
    public void updateData(List<LostComment> data) {
        this.mLostComments = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the parent's layout params while leaving
        // attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_comment, parent, false);
        return new CommentListViewHolder(itemView, parent.getContext());
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates CommentListViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentListViewHolder) holder).binView(mLostComments.get(position));
    }

    @Override
    public int getItemCount() {
        return mLostComments.size();
    }

    public static class CommentListViewHolder extends RecyclerView.ViewHolder {

        private Context mContext;

        @Bind(R.id.iv_avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_username)
        TextView mUserName;
        @Bind(R.id.tv_time)
        TextView mTime;
        @Bind(R.id.tv_content)
        TextView mContent;

        public CommentListViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            // Must run before binView, since it fills the @Bind fields that binView writes to.
            ButterKnife.bind(this, itemView);
        }

        public void binView(LostComment lostFeed) {
            // Shows the default avatar while loading, then center-crops the image and crops it to
            // a circle.
            Glide.with(mContext).load(lostFeed.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop().crossFade().bitmapTransform(new CropCircleTransformation
                    (mContext)).into(mAvatar);
            mUserName.setText(lostFeed.getName());
            mTime.setText(lostFeed.getCreatetime());
            mContent.setText(lostFeed.getContent());
        }
    }
}
