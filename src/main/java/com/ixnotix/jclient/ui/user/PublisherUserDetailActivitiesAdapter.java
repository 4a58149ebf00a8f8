/*
 * Adapts activity records to list rows showing picture, title, address and start date, built on
 * the same history item layout as the published-activities list.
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

public class PublisherUserDetailActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    public PublisherUserDetailActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder type serves every position.
        return new ActivityListViewHolder(parent);
    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity> {
        ImageView mPic;
        TextView mTitle;
        TextView mAddress;
        TextView mTime;

        public ActivityListViewHolder(ViewGroup parent) {
            // Each field is looked up once per holder and reused whenever the row is bound to a
            // different item.
            super(parent, R.layout.view_list_item_my_activities_history);
            mPic = $(R.id.iv_pic);
            mTitle = $(R.id.tv_title);
            mAddress = $(R.id.tv_address);
            mTime = $(R.id.tv_time);
        }

        @Override
        public void setData(Activity data) {

            // The picture is center-cropped and cross-faded in with no reduced-size preview shown
            // first.
            Glide.with(getContext())
                    .load(data.getPicurl())
                    .centerCrop()
                    .crossFade()
                    .into(mPic);
            mTitle.setText(data.getTitle());
            mAddress.setText(data.getAddress());
            mTime.setText(data.getStartdate());
        }
    }
}
