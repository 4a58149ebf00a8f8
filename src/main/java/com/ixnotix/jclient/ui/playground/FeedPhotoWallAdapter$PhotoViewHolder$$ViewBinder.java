package com.ixnotix.jclient.ui.playground;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

/**
 * Finds iv_image in the item view and assigns it to mPhoto. findRequiredView fails if the layout
 * lacks that id.
 */
public class FeedPhotoWallAdapter$PhotoViewHolder$$ViewBinder<T extends FeedPhotoWallAdapter.PhotoViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mPhoto'");
    target.mPhoto = finder.castView(view, R.id.iv_image, "field 'mPhoto'");
  }

  @Override public void unbind(T target) {
    // Clears the view reference.
    target.mPhoto = null;
  }
}
