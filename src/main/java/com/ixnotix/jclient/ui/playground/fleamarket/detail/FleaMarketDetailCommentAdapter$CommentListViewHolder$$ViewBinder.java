/*
 * Connects a comment row's views to the holder's fields. bind looks up each of the four view ids
 * inside source and casts it to the field's declared type. unbind sets the same four fields back
 * to null, so the holder stops referencing those views.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class FleaMarketDetailCommentAdapter$CommentListViewHolder$$ViewBinder<T extends FleaMarketDetailCommentAdapter.CommentListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error when the id is absent from the row layout; the quoted field
    // name identifies the failing field in that message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    // castView converts the found View to the target field's type, ImageView here and TextView for
    // the other three fields.
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
  }

  /**
   * Clearing the fields lets the row views be released while the holder itself is still
   * referenced.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
