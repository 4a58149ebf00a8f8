/*
 * Adapts startup news items to list rows: each row is created by NewsListViewHolder from a shared
 * item layout, and setData fills it with the item's picture, fetched by Glide, and its title.
 */
package com.ixnotix.jclient.ui.startup.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.StartUpNews;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class StartUpNewsListAdapter extends RecyclerArrayAdapter<StartUpNews> {

    private static final String TAG = StartUpNewsListAdapter.class.getSimpleName();

    public StartUpNewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, so all rows share one layout.
        return new NewsListViewHolder(parent);
    }

    public class NewsListViewHolder extends BaseViewHolder<StartUpNews> {

        ImageView mPic;
        TextView mTitle;
        View mRoot;

        public NewsListViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.view_list_item_startup);
            mPic = $(R.id.iv_pic);
            mTitle = $(R.id.tv_title);
            mRoot = $(R.id.root);
        }

        @Override
        public void setData(StartUpNews entity) {

            // Glide loads the picture URL asynchronously into the image view with a cross-fade;
            // because rows are recycled, loading into the same view replaces any request still
            // pending for the previous item.
            Glide.with(getContext())
                    .load(entity.getPicurl())
                    .crossFade()
                    .into(mPic);
            mTitle.setText(entity.getTitle());
        }
    }
}
