/*
 * Generated binder for ButterKnife: it fills the comment holder's avatar, user name, time and
 * content fields from the item view by id. Each view is found as required, then cast to the
 * field's type. Unbind sets all four fields back to null, so the holder no longer refers to the
 * views.
 */
package com.ixnotix.jclient.ui.activity.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class ActivityMessageAdapter$CommentListViewHolder$$ViewBinder<T extends ActivityMessageAdapter.CommentListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
