/*
 * Copies the row's avatar and name views, found by id through ButterKnife's finder, into the
 * holder's fields; unbind sets both back to null.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MessageFriendsAdapter$FriendListViewHolder$$ViewBinder<T extends MessageFriendsAdapter.FriendListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the row layout must contain iv_avatar and tv_name, or binding
    // fails naming the quoted field.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
  }
}
