/*
 * Looks up the et_email EditText in the inflated layout and stores it on
 * UserEMailEditFragment.mEtEmail; unbind clears it. findRequiredView throws if the layout lacks
 * that id.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class UserEMailEditFragment$$ViewBinder<T extends UserEMailEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_email, "field 'mEtEmail'");
    target.mEtEmail = finder.castView(view, R.id.et_email, "field 'mEtEmail'");
  }

  @Override public void unbind(T target) {
    target.mEtEmail = null;
  }
}
