/*
 * Looks up the et_mobile EditText in the inflated layout and stores it on
 * UserMobileEditFragment.mEtMobile; unbind clears it. findRequiredView throws if the layout lacks
 * that id.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class UserMobileEditFragment$$ViewBinder<T extends UserMobileEditFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
  }

  @Override public void unbind(T target) {
    target.mEtMobile = null;
  }
}
