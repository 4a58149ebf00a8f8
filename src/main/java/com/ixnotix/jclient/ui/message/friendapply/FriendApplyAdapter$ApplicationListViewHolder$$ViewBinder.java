/*
 * Butter Knife binder for ApplicationListViewHolder. bind finds six views by id in the source,
 * casts each one to the type of its target field and assigns it. unbind sets the same six fields
 * back to null, so the holder no longer keeps those views. The quoted field names are descriptions
 * used when a lookup fails.
 */
package com.ixnotix.jclient.ui.message.friendapply;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class FriendApplyAdapter$ApplicationListViewHolder$$ViewBinder<T extends com.ixnotix.jclient.ui.message.friendapply.FriendApplyAdapter.ApplicationListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the item layout has no view with this id, and the message names
    // the field description.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mAvatar'");
    // castView converts the found view to the field's declared type, here ImageView for iv_avatar.
    target.mAvatar = finder.castView(view, R.id.iv_avatar, "field 'mAvatar'");
    view = finder.findRequiredView(source, R.id.iv_sex, "field 'mSex'");
    target.mSex = finder.castView(view, R.id.iv_sex, "field 'mSex'");
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_username, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'mReason'");
    target.mReason = finder.castView(view, R.id.tv_reason, "field 'mReason'");
    view = finder.findRequiredView(source, R.id.btn_apply_pass, "field 'mApplyPass'");
    target.mApplyPass = finder.castView(view, R.id.btn_apply_pass, "field 'mApplyPass'");
    view = finder.findRequiredView(source, R.id.tv_status_hint, "field 'mStatusHint'");
    target.mStatusHint = finder.castView(view, R.id.tv_status_hint, "field 'mStatusHint'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order as bind, so each field set there is released here.
    target.mAvatar = null;
    target.mSex = null;
    target.mUserName = null;
    target.mReason = null;
    target.mApplyPass = null;
    target.mStatusHint = null;
  }
}
