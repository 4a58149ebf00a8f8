/*
 * Connects the four views of one comment row to a CommentListViewHolder. bind looks up each id in
 * the source view, casts it to the field's type and stores it. unbind sets the same four fields
 * back to null so the holder drops its view references. bind has to run before any of these fields
 * are read.
 */
package com.ixnotix.jclient.ui.playground.roommate.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class RoommateDetailCommentAdapter$CommentListViewHolder$$ViewBinder<T extends RoommateDetailCommentAdapter.CommentListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout lacks the id, and the quoted field name is used in
    // that error; castView then converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
  }

  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
