/*
 * Fills the fragment's friend row holder with its avatar, user name, sex icon and root view, each
 * looked up by id through ButterKnife's finder, and sets all four fields back to null on unbind.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MessageFriendsFragment$FriendListViewHolder$$ViewBinder<T extends MessageFriendsFragment.FriendListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.iv_sex, "field 'mSex'");
    // No cast is needed here because mRootView is a plain View; it is the view that receives the
    // row's click listener.
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = view;
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mSex = null;
    target.mRootView = null;
  }
}
