/*
 * Shows roommate comments as RecyclerView rows. The adapter holds the list it is given and reports
 * that list's size as the item count. onCreateViewHolder inflates the comment row layout and wraps
 * it in a CommentListViewHolder along with the parent's context. onBindViewHolder then hands the
 * comment at each position to that holder, which loads the avatar image and fills in the name,
 * time and content text.
 */
package com.ixnotix.jclient.ui.playground.roommate.detail;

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
import com.ixnotix.jclient.data.RoommateComment;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 评论列表
 */
public class RoommateDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RoommateComment> mRoommateComments;

    public RoommateDetailCommentAdapter(List<RoommateComment> roommateComments) {
        mRoommateComments = roommateComments;
    }

    /**
     * Only the stored reference changes, so rows read from the new list on their next bind pass.
     */
    public void updateData(List<RoommateComment> data) {
        mRoommateComments = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches rows itself, while the parent
        // still supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_comment, parent, false);
        return new CommentListViewHolder(view, parent.getContext());
    }

    /**
     * The cast holds because onCreateViewHolder creates only CommentListViewHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentListViewHolder) holder).binView(mRoommateComments.get(position));
    }

    @Override
    public int getItemCount() {
        return mRoommateComments.size();
    }

    public static class CommentListViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_username)
        TextView mUserName;
        @Bind(R.id.tv_time)
        TextView mTime;
        @Bind(R.id.tv_content)
        TextView mContent;

        private Context mContext;

        public CommentListViewHolder(View itemView, Context context) {
            super(itemView);
            // The parent's context is kept because binView passes it to Glide and to the circle
            // transformation.
            mContext = context;
            // Fills the @Bind fields from itemView, and binView depends on them being set.
            ButterKnife.bind(this, itemView);
        }

        public void binView(RoommateComment roommateComment) {
            // Loads the avatar asynchronously and shows the default avatar until it arrives. The
            // image is then center-cropped, faded in and clipped to a circle.
            Glide.with(mContext)
                    .load(roommateComment.getAvatar())
                    .placeholder(R.drawable.ic_default_avatar)
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(mAvatar);

            // The text fields take the comment's values as they are, so the time is shown in
            // whatever form getCreatetime returns.
            mUserName.setText(roommateComment.getName());
            mTime.setText(roommateComment.getCreatetime());
            mContent.setText(roommateComment.getContent());
        }
    }
}
