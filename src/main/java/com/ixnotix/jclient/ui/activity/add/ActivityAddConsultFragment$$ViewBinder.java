/*
 * Binds the consult fragment's mobile input. bind finds the required et_mobile view and stores it
 * in mEtMobile, and unbind clears that field.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityAddConsultFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddConsultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
  }

  @Override
  public void unbind(T target) {
    target.mEtMobile = null;
  }
}
