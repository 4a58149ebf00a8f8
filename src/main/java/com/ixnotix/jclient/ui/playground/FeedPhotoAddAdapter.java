/*
 * Shows the photos picked for a new feed post as a list of tiles, where entries flagged isPhotoTip
 * show an add icon instead of a picture. Each holder inflates one item layout and binds one
 * LocalFeedPhoto. Clicks go to the OnPhotoActionCLickListener: the add tile calls onPhotoAddClick,
 * and every other tile calls onPhotoPreviewClick with the holder's position. updateData only
 * replaces the list reference and sends no change notification.
 */
package com.ixnotix.jclient.ui.playground;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.LocalFeedPhoto;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import java.io.File;
import java.util.List;

public class FeedPhotoAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAg = FeedPhotoAddAdapter.class.getSimpleName();

    /**
     * The item count is this list's size, and each position indexes into it.
     */
    private List<LocalFeedPhoto> mPhotoEntities;
    /**
     * May be null, so both click paths check it before calling.
     */
    private OnPhotoActionCLickListener mPhotoActionCLickListener;

    public FeedPhotoAddAdapter(List<LocalFeedPhoto> photoEntities, OnPhotoActionCLickListener photoActionCLickListener) {
        mPhotoEntities = photoEntities;
        mPhotoActionCLickListener = photoActionCLickListener;
    }

    public void updateData(List<LocalFeedPhoto> data) {
        mPhotoEntities = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_list_item_add_photo_wall, parent, false);
        return new PhotoViewHolder(view, parent.getContext(), mPhotoEntities);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PhotoViewHolder) holder).bindView(mPhotoEntities.get(position));
    }

    @Override
    public int getItemCount() {
        return mPhotoEntities.size();
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        private List<LocalFeedPhoto> mPhotos;

        @Bind(R.id.iv_image)
        ImageView mPhoto;

        public PhotoViewHolder(View itemView, Context context, List<LocalFeedPhoto> photos) {
            super(itemView);

            mContext = context;
            mPhotos = photos;

            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets both the image and a new click listener on every bind, because a recycled holder
         * can move between the add tile and a photo tile.
         */
        public void bindView(LocalFeedPhoto entity) {
            if (entity.isPhotoTip) {
                // Loads a bundled drawable rather than a file, so no placeholder is needed for the
                // add tile.
                Glide.with(mContext).load(R.drawable.ic_image_add).crossFade().into(mPhoto);
                // 去选择图片
                mPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPhotoActionCLickListener != null) {
                            mPhotoActionCLickListener.onPhotoAddClick();
                        }

                        Logger.d("", "<<<< 添加图片 ");

                    }
                });
            } else {
                // Entries without a local path load no image and clear the last one.
                if (!StringUtils.isEmpty(entity.localPath)) {
                    // thumbnail(0.2f) first shows a copy at a fifth of the target size, and the
                    // placeholder shows until the file has decoded.
                    Glide.with(mContext).load(new File(entity.localPath)).placeholder(R.drawable.ic_default_image).thumbnail(0.2f).crossFade().into(mPhoto);
                } else {
                    Glide.clear(mPhoto);
                }

                mPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mPhotoActionCLickListener != null) {
                            // The position is read at click time, so it reflects where the holder
                            // is now rather than where it was at bind time. It is
                            // RecyclerView.NO_POSITION (-1) if the item has left the adapter.
                            mPhotoActionCLickListener.onPhotoPreviewClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }

    /**
     * Separates the two tile kinds: the preview callback receives a position, and the add callback
     * receives nothing.
     */
    public interface OnPhotoActionCLickListener {
        void onPhotoPreviewClick(int position);

        void onPhotoAddClick();
    }
}
