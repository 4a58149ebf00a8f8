/*
 * Generated binder for ButterKnife: it looks up iv_image in the item view as a required view,
 * assigns it to the holder's mAvatar, and sets the field back to null on unbind.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class ActivityDetailAvatarAdapter$AvatarListViewHolder$$ViewBinder<T extends ActivityDetailAvatarAdapter.AvatarListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_image, "field 'mAvatar'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
  }
}
