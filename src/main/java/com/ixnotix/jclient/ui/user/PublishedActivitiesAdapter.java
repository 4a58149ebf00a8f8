/*
 * Adapts activity records to list rows that show each one's picture, title, address and start
 * date, using a single holder type built on a shared history item layout.
 */
package com.ixnotix.jclient.ui.user;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Activity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class PublishedActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    public PublishedActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // All positions use the same holder regardless of viewType.
        return new ActivityListViewHolder(parent);
    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity> {
        ImageView mPic;
        TextView mTitle;
        TextView mAddress;
        TextView mTime;

        public ActivityListViewHolder(ViewGroup parent) {
            super(parent, R.layout.view_list_item_my_activities_history);
            mPic = $(R.id.iv_pic);
            mTitle = $(R.id.tv_title);
            mAddress = $(R.id.tv_address);
            mTime = $(R.id.tv_time);
        }

        @Override
        public void setData(Activity data) {

            // The picture is center-cropped to fill the view, and a thumbnail at 0.2 times the
            // full size is shown first, then cross-faded to the full image once it loads.
            Glide.with(getContext())
                    .load(data.getPicurl())
                    .centerCrop()
                    .thumbnail(0.2f)
                    .crossFade()
                    .into(mPic);
            mTitle.setText(data.getTitle());
            mAddress.setText(data.getAddress());
            mTime.setText(data.getStartdate());
        }
    }
}
