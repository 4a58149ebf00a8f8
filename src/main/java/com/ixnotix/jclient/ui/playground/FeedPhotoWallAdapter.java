/*
 * Shows remote feed photos in a list, loading each FeedPhoto URL with Glide. Tapping a photo opens
 * PhotosPageActivity over the whole list, starting at the tapped position and flagged as remote.
 * onBindViewHolder gives each holder the adapter's current list before binding, so the intent
 * carries the list that is on screen. updateData swaps the reference and sends no change
 * notification.
 */
package com.ixnotix.jclient.ui.playground;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.FeedPhoto;

import java.util.ArrayList;

public class FeedPhotoWallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public and replaced by updateData; the item count and the list sent to the pager both come
     * from here.
     */
    public ArrayList<FeedPhoto> mPhotos;

    public FeedPhotoWallAdapter(ArrayList<FeedPhoto> photos) {
        mPhotos = photos;
    }

    public void updateData(ArrayList<FeedPhoto> data) {
        mPhotos = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_photo_wall, parent, false);
        return new PhotoViewHolder(view, parent.getContext(), mPhotos);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A reused holder opens the pager over the list it shows now.
        ((PhotoViewHolder) holder).mPhotos = mPhotos;
        ((PhotoViewHolder) holder).bindView(mPhotos.get(position));
    }

    @Override
    public int getItemCount() {
        return mPhotos.size();
    }

    /**
     * Being static, the holder reaches the list only through its own mPhotos, which
     * onBindViewHolder refreshes.
     */
    public static class PhotoViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private ArrayList<FeedPhoto> mPhotos;

        @Bind(R.id.iv_image)
        ImageView mPhoto;

        public PhotoViewHolder(View itemView, Context context, ArrayList<FeedPhoto> photos) {
            super(itemView);

            mContext = context;
            mPhotos = photos;

            ButterKnife.bind(this, itemView);
        }

        public void bindView(FeedPhoto entity) {
            // The placeholder shows while the URL loads, and the 0.2 thumbnail shows a fifth-size
            // copy first.
            Glide.with(mContext).load(entity.getUrl()).placeholder(R.drawable.ic_default_image).thumbnail(0.2f).crossFade().into(mPhoto);

            mPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, PhotosPageActivity.class);
                    // mContext comes from the parent view and is not known to be an Activity, and
                    // starting an activity from a non-Activity context requires
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putParcelableArrayListExtra(IntentExtras.LIST_FEED_PHOTO, mPhotos);
                    // The position is taken at click time, so the pager opens on the photo the
                    // holder shows now.
                    intent.putExtra(IntentExtras.INT_PHOTO_CURRENT_INDEX, getAdapterPosition());
                    // Makes PhotosPageActivity read the list extra as FeedPhoto items rather than
                    // LocalFeedPhoto items.
                    intent.putExtra(IntentExtras.BOL_IS_REMOTE_PHOTO, true);
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
