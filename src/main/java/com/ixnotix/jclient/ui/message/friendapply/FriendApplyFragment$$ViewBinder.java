/*
 * Butter Knife binder for FriendApplyFragment: bind finds the required et_reason view, casts it to
 * the EditText field mEtReason, and unbind sets that field back to null.
 */
package com.ixnotix.jclient.ui.message.friendapply;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class FriendApplyFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.message.friendapply.FriendApplyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_reason, "field 'mEtReason'");
    target.mEtReason = finder.castView(view, R.id.et_reason, "field 'mEtReason'");
  }

  @Override
  public void unbind(T target) {
    target.mEtReason = null;
  }
}
