/*
 * Looks up the four row views of a message list item by id and stores them in the
 * MessageListViewHolder's fields. Every lookup is required, so an id missing from the row layout
 * makes bind fail. unbind clears the same four fields so the holder keeps no view references.
 */
package com.ixnotix.jclient.ui.message.messagelist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MessageListAdapter$MessageListViewHolder$$ViewBinder<T extends MessageListAdapter.MessageListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mName'");
    target.mName = finder.castView(view, R.id.tv_name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tv_last_msg_time, "field 'mLastMsgTime'");
    target.mLastMsgTime = finder.castView(view, R.id.tv_last_msg_time, "field 'mLastMsgTime'");
    view = finder.findRequiredView(source, R.id.tv_last_msg_content, "field 'mLastMsgContent'");
    target.mLastMsgContent = finder.castView(view, R.id.tv_last_msg_content, "field 'mLastMsgContent'");
  }

  /**
   * Clears exactly the fields that bind filled, so a holder used after unbind sees null views.
   */
  @Override public void unbind(T target) {
    target.mAvatar = null;
    target.mName = null;
    target.mLastMsgTime = null;
    target.mLastMsgContent = null;
  }
}
