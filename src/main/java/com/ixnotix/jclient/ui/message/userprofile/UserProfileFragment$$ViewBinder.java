/*
 * Connects the profile fragment's layout views to its fields and to its click handler. bind looks
 * up each view by id in source and casts it into the matching field on target. For the avatar and
 * three buttons, bind also installs a listener that forwards taps to target.onClick. unbind sets
 * the same thirteen fields back to null, so bind must run once the layout holding these ids
 * exists, and unbind once those views are no longer wanted.
 */
package com.ixnotix.jclient.ui.message.userprofile;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * T is bounded by the fragment so the binder can write its package-visible fields directly, which
 * is why both classes share a package.
 */
public class UserProfileFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.message.userprofile.UserProfileFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The single local is reused for every lookup, so each castView and setOnClickListener must
    // run before the next findRequiredView replaces it.
    View view;
    // The message string names the field and method this view serves, so a failed required lookup
    // can report which binding needed it.
    view = finder.findRequiredView(source, R.id.iv_avatar, "field 'mIvAvatar' and method 'onClick'");
    target.mIvAvatar = finder.castView(view, R.id.iv_avatar, "field 'mIvAvatar'");
    // A debouncing listener turns a burst of rapid taps into one doClick, so the shared onClick is
    // not entered twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_username, "field 'mTvUsername'");
    target.mTvUsername = finder.castView(view, R.id.tv_username, "field 'mTvUsername'");
    view = finder.findRequiredView(source, R.id.view_avatar, "field 'mViewAvatar'");
    target.mViewAvatar = finder.castView(view, R.id.view_avatar, "field 'mViewAvatar'");
    view = finder.findRequiredView(source, R.id.tv_reason_name, "field 'mTvReasonName'");
    target.mTvReasonName = finder.castView(view, R.id.tv_reason_name, "field 'mTvReasonName'");
    view = finder.findRequiredView(source, R.id.tv_reason_content, "field 'mTvReasonContent'");
    target.mTvReasonContent = finder.castView(view, R.id.tv_reason_content, "field 'mTvReasonContent'");
    view = finder.findRequiredView(source, R.id.view_friend_application_reason, "field 'mViewFriendApplicationReason'");
    target.mViewFriendApplicationReason = finder.castView(view, R.id.view_friend_application_reason, "field 'mViewFriendApplicationReason'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.view_school, "field 'mViewSchool'");
    target.mViewSchool = finder.castView(view, R.id.view_school, "field 'mViewSchool'");
    view = finder.findRequiredView(source, R.id.tv_motto, "field 'mTvMotto'");
    target.mTvMotto = finder.castView(view, R.id.tv_motto, "field 'mTvMotto'");
    view = finder.findRequiredView(source, R.id.view_motto, "field 'mViewMotto'");
    target.mViewMotto = finder.castView(view, R.id.view_motto, "field 'mViewMotto'");
    // This button gets the same forwarding listener, so its taps also reach the shared onClick.
    view = finder.findRequiredView(source, R.id.btn_apply_pass, "field 'mBtnApplyPass' and method 'onClick'");
    target.mBtnApplyPass = finder.castView(view, R.id.btn_apply_pass, "field 'mBtnApplyPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send_message, "field 'mBtnSendMessage' and method 'onClick'");
    target.mBtnSendMessage = finder.castView(view, R.id.btn_send_message, "field 'mBtnSendMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_apply_friend, "field 'mBtnApplyFriend' and method 'onClick'");
    target.mBtnApplyFriend = finder.castView(view, R.id.btn_apply_friend, "field 'mBtnApplyFriend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mViewAvatar = null;
    target.mTvReasonName = null;
    target.mTvReasonContent = null;
    target.mViewFriendApplicationReason = null;
    target.mTvSchool = null;
    target.mViewSchool = null;
    target.mTvMotto = null;
    target.mViewMotto = null;
    target.mBtnApplyPass = null;
    target.mBtnSendMessage = null;
    target.mBtnApplyFriend = null;
  }
}
