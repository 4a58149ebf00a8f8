/*
 * Fills a comment row holder's four view fields from the inflated row, and clears them again on
 * unbind. bind finds each view by its id in source and casts it to the field's type before
 * assigning it. ButterKnife.bind on the holder runs this class, so the ids here must exist in the
 * row layout.
 */
package com.ixnotix.jclient.ui.playground.lostfound.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class LostFoundDetailCommentAdapter$CommentListViewHolder$$ViewBinder<T extends LostFoundDetailCommentAdapter.CommentListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup throws if the id is absent, using the field description string in the
    // error message.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTime'");
    target.mTime = finder.castView(view, R.id.tv_time, "field 'mTime'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.tv_content, "field 'mContent'");
  }

  /**
   * Nulls every bound field so the holder no longer holds references to the row's views.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mUserName = null;
    target.mTime = null;
    target.mContent = null;
  }
}
