/*
 * Shows a list of FleaComment entries in a RecyclerView, one row per comment. onCreateViewHolder
 * inflates the comment row layout and wraps it in a CommentListViewHolder, whose fields
 * ButterKnife fills. onBindViewHolder passes the comment at each position to binView, which loads
 * the avatar through Glide and sets the name, time and content text. The adapter reads the list it
 * was given directly, and updateData swaps in a new one.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.detail;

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
import com.ixnotix.jclient.data.FleaComment;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FleaMarketDetailCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is kept by reference, so outside changes to it show up here, and a null list makes
     * getItemCount throw.
     */
    private List<FleaComment> mFleaComments;

    public FleaMarketDetailCommentAdapter(List<FleaComment> fleaComments) {
        mFleaComments = fleaComments;
    }

    /**
     * This only replaces the reference and calls no notify method, so the RecyclerView is not told
     * that the rows changed.
     */
    public void updateData(List<FleaComment> data) {
        mFleaComments = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row layout params that fit the parent,
        // while RecyclerView still attaches the view itself.
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_comment, parent, false);
        return new CommentListViewHolder(layout, parent.getContext());
    }

    /**
     * The cast holds because onCreateViewHolder ignores viewType and always creates a
     * CommentListViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentListViewHolder) holder).binView(mFleaComments.get(position));
    }

    @Override
    public int getItemCount() {
        return mFleaComments.size();
    }


    public static class CommentListViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-private so that the matching ViewBinder can assign them
         * directly.
         */
        @Bind(R.id.iv_avatar)
        ImageView mAvatar;
        @Bind(R.id.tv_username)
        TextView mUserName;
        @Bind(R.id.tv_time)
        TextView mTime;
        @Bind(R.id.tv_content)
        TextView mContent;

        /**
         * This is the parent's context, which is used for Glide and for the circle transformation.
         */
        private Context mContext;

        public CommentListViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            // Binding happens once per holder, so recycled rows reuse the same view references.
            ButterKnife.bind(this, itemView);
        }

        public void binView(FleaComment fleaComment) {
            // The avatar loads asynchronously, is cropped into a circle and fades in. A recycled
            // row gets a new request for its new comment.
            Glide.with(mContext).load(fleaComment.getAvatar())
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(mAvatar);
            mUserName.setText(fleaComment.getName());
            mTime.setText(fleaComment.getCreatetime());
            mContent.setText(fleaComment.getContent());
        }
    }
}
