/*
 * Binds activity records to list rows. The adapter has one view holder type, whose row comes from
 * a fixed layout. Each holder loads the record's picture URL into its image view with Glide and
 * shows the record's title.
 */
package com.ixnotix.jclient.ui.activity.calendar;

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

public class ActivityCalendarAdapter extends RecyclerArrayAdapter<Activity> {

    private static final String TAG = ActivityCalendarAdapter.class.getSimpleName();

    public ActivityCalendarAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityListViewHolder(parent);
    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity> {

        /**
         * The $ lookups are field initializers, so they run after the superclass constructor has
         * inflated the row layout, and the views they look up already exist.
         */
        ImageView mPic = $(R.id.iv_pic);
        TextView mTitle = $(R.id.tv_title);
        View mRoot = $(R.id.root);

        public ActivityListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_activity_more);
        }

        @Override
        public void setData(Activity activityListEntity) {
            // Glide loads the picture off the main thread and cross-fades it in when it arrives,
            // so the title is set before the image shows.
            Glide.with(getContext()).load(activityListEntity.getPicurl()).crossFade().into(mPic);
            mTitle.setText(activityListEntity.getTitle());
        }
    }
}
