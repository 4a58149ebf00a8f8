/*
 * Binds Activity records to rows of the past-activities list on top of RecyclerArrayAdapter.
 * OnCreateViewHolder returns an ActivityListViewHolder for every view type. That holder inflates
 * the history row layout, looks up its four views once, and fills them from one Activity in
 * setData.
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.Activity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HistoryActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    public HistoryActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityListViewHolder(parent);

    }

    /**
     * The field initializers run after the super constructor has inflated the row layout, so $ can
     * find these ids; the layout must contain all four.
     */
    public class ActivityListViewHolder extends BaseViewHolder<Activity> {
        ImageView mPic = $(R.id.iv_pic);
        TextView mTitle = $(R.id.tv_title);
        TextView mAddress = $(R.id.tv_address);
        TextView mTime = $(R.id.tv_time);

        public ActivityListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_my_activities_history);
        }

        @Override
        public void setData(Activity data) {

            // Glide ties the load to the holder's context and replaces any earlier request on
            // mPic, so a reused row does not end up showing a previous row's picture.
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
