/*
 * Adapter for the favorite-activity list: every row, whatever its viewType, gets one holder type
 * that inflates the list-item layout, looks up an image and three text views, and on setData loads
 * the picture URL with Glide and fills the title, address and start date.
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

public class UserFavoriteActivitiesAdapter extends RecyclerArrayAdapter<Activity> {

    public UserFavoriteActivitiesAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

        return new ActivityListViewHolder(parent);

    }

    public class ActivityListViewHolder extends BaseViewHolder<Activity>{

        /**
         * These lookups run after the super constructor has inflated the item layout, so the views
         * already exist.
         */
        ImageView mPic = $(R.id.iv_pic);
        TextView mTitle = $(R.id.tv_title);
        TextView mAddress = $(R.id.tv_address);
        TextView mTime = $(R.id.tv_time);

        public ActivityListViewHolder(ViewGroup  viewGroup) {

            super(viewGroup, R.layout.view_list_item_my_activities_history);
        }

        @Override
        public void setData(Activity data) {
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
