/*
 * Feeds start-up news items to a RecyclerArrayAdapter list; each row holder shows the item's
 * picture and title.
 */
package com.ixnotix.jclient.ui.startup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.StartUpNews;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Adapter for the start-up news list.
 */
public class StartUpNewsTabListAdapter extends RecyclerArrayAdapter<StartUpNews> {

    private final static String TAG = StartUpNewsTabListAdapter.class.getSimpleName();

    public StartUpNewsTabListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is ignored, so all rows share the same holder and layout.
        return new NewsListViewHolder(parent);
    }

    public static class NewsListViewHolder extends BaseViewHolder<StartUpNews> {
        ImageView mPic;
        TextView mTitle;
        /**
         * Inflates view_list_item_startup into the given parent and looks up the picture and title
         * views once per holder.
         */
        public NewsListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_startup);
            mPic = $(R.id.iv_pic);
            mTitle = $(R.id.tv_title);
        }

        @Override
        public void setData(StartUpNews data) {
            // Glide fetches the picture URL, first showing a thumbnail at 20 percent of full size
            // and then cross-fading to the full image.
            Glide.with(getContext()).load(data.getPicurl()).crossFade().thumbnail(0.2f).into(mPic);
            mTitle.setText(data.getTitle());
        }
    }
}
