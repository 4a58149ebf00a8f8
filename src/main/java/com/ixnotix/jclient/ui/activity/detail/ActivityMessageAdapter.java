/*
 * Renders activity messages in a RecyclerView, one row per message, showing a circular avatar, the
 * user name, the creation time and the content. The adapter holds the caller's list and has a
 * single view type. Its static holder has its fields filled by ButterKnife, which uses the
 * generated binder for this holder.
 */
package com.ixnotix.jclient.ui.activity.detail;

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
import com.ixnotix.jclient.data.ActivityMessage;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 类的描述: 活动详情列表 adapter
 */
public class ActivityMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept by reference. Count and binding always read the list's current contents.
     */
    private List<ActivityMessage> mActivityMessages;

    public ActivityMessageAdapter(List<ActivityMessage> activityMessages) {
        mActivityMessages = activityMessages;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_list_item_activity_message, parent, false);
        return new CommentListViewHolder(view, parent.getContext());
    }

    /**
     * Only CommentListViewHolder is ever created, so the cast holds.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CommentListViewHolder) holder).binView(mActivityMessages.get(position));
    }

    @Override
    public int getItemCount() {
        int count = mActivityMessages.size();
        return count;
    }

    /**
     * Static, so it takes a Context explicitly for Glide.
     */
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
            ButterKnife.bind(this, itemView);
        }

        public void binView(ActivityMessage activityMessage) {
            // Unlike the favorite-user avatars, no placeholder is set, so the image view shows
            // nothing until the load finishes.
            Glide.with(mContext).load(activityMessage.getAvatar())
                    .centerCrop()
                    .crossFade()
                    .bitmapTransform(new CropCircleTransformation(mContext))
                    .into(mAvatar);
            mUserName.setText(activityMessage.getUsername());
            // The creation time is shown exactly as the string getCreatetime returns, with no
            // formatting.
            mTime.setText(activityMessage.getCreatetime());
            mContent.setText(activityMessage.getContent());
        }
    }

}
