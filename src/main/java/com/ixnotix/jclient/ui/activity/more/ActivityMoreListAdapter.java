/*
 * List adapter for the "more activities" screen, built on RecyclerArrayAdapter. OnCreateViewHolder
 * makes one ActivityListViewHolder per row. The base adapter then calls setData with each Activity
 * to show its picture and title.
 */
package com.ixnotix.jclient.ui.activity.more;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Activity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 更多活动
 */

public class ActivityMoreListAdapter extends RecyclerArrayAdapter<Activity> {
    private static final String TAG = ActivityMoreListAdapter.class.getSimpleName();

    public ActivityMoreListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder inflates view_list_item_activity_more into parent itself.
        return new ActivityListViewHolder(parent);
    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity> {
        ImageView mPic;
        TextView mTitle;
        View mRoot;

        public ActivityListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_activity_more);

            // $ finds the view by id inside this row.
            mPic = $(R.id.iv_pic);
            mTitle = $(R.id.tv_title);

            mRoot = $(R.id.root);
        }

        @Override
        public void setData(final Activity entity) {
            // Glide is tied to the holder's context; the picture fades in once loaded.
            Glide.with(getContext()).load(entity.getPicurl()).crossFade().into(mPic);
            mTitle.setText(entity.getTitle());
        }
    }
}
