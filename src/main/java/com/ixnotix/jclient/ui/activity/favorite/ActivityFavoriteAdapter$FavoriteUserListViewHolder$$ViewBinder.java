/*
 * Connects a FavoriteUserListViewHolder to its row layout. bind finds each required view by id in
 * source and assigns it to the matching holder field, casting it to the field's type. unbind sets
 * those four fields back to null.
 */
package com.ixnotix.jclient.ui.activity.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

/**
 * 感兴趣的人
 */

public class ActivityFavoriteAdapter$FavoriteUserListViewHolder$$ViewBinder<T extends ActivityFavoriteAdapter.FavoriteUserListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the row
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.iv_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    // mRootView is a plain View, so no cast is needed.
    target.mRootView = view;
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mSex = null;
    target.mRootView = null;
  }
}
