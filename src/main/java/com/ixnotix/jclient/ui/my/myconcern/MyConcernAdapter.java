/*
 * Turns a list of PublisherSimpleInfo into rows showing an avatar, a user name and a sex icon, and
 * a tap on a row opens that publisher's detail screen. updateData only swaps the list reference,
 * so the caller must notify the adapter afterwards for the rows to change. Each
 * MyConcernViewHolder keeps the context it was created with and uses it both to load the avatar
 * and to start the detail screen.
 */
package com.ixnotix.jclient.ui.my.myconcern;

import android.app.Activity;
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
import com.ixnotix.jclient.data.PublisherSimpleInfo;
import com.ixnotix.jclient.ui.user.PublisherUserDetailActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class MyConcernAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<PublisherSimpleInfo> mData;

    /**
     * Stores the given list itself and triggers no redraw.
     */
    public void updateData( List<PublisherSimpleInfo> data ) {
        this.mData = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
        View view = LayoutInflater
                .from( parent.getContext() )
                .inflate( R.layout.view_list_item_publisher_favorite, parent, false );
        // The parent's context is handed to the holder, which uses it to load images and to start
        // activities.
        return new MyConcernViewHolder( view, parent.getContext() );
    }

    @Override
    public void onBindViewHolder( RecyclerView.ViewHolder holder, int position ) {
        MyConcernViewHolder userHolder = (MyConcernViewHolder) holder;
        userHolder.binView( mData.get( position ) );
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first updateData, counts as zero rows, so the list shows
        // nothing.
        return mData == null ? 0 : mData.size();
    }

    public static class MyConcernViewHolder extends RecyclerView.ViewHolder {

        Context mContext;

        @Bind( R.id.root_view )
        View mRootView;

        @Bind( R.id.iv_avatar )
        ImageView mAvatar;

        @Bind( R.id.tv_username )
        TextView mUserName;

        @Bind( R.id.iv_sex )
        ImageView mSex;

        public MyConcernViewHolder( View itemView, Context context ) {
            super( itemView );
            this.mContext = context;
            ButterKnife.bind( this, itemView );
        }

        public void binView( final PublisherSimpleInfo entity ) {
            Glide.with( mContext ).load( entity.getAvatar() ).centerCrop().crossFade()
                    .bitmapTransform( new CropCircleTransformation( mContext ) ).into( mAvatar );
            mUserName.setText( entity.getUsername() );
            // When isSex is true the male icon is shown, and when it is false the female icon is
            // shown.
            mSex.setImageResource( entity.isSex() ? R.drawable.ic_sex_man_active : R.drawable.ic_sex_woman_active );

            // The listener is set again on every bind, so a recycled row opens the entity it
            // currently shows, which is captured through the final parameter.
            mRootView.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick( View v ) {
                    // The stored context is cast to Activity, so holders must be created from a
                    // parent whose context is an Activity.
                    mContext.startActivity( PublisherUserDetailActivity.getIntent( (Activity) mContext, entity ) );
                }
            } );
        }
    }
}
