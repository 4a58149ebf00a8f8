/*
 * Connects a UserNameEditFragment to its layout. On bind it stores the required R.id.et_name input
 * in mEtName, and on unbind it sets that field back to null.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class UserNameEditFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.my.infoedit.UserNameEditFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
  }

  @Override
  public void unbind(T target) {
    target.mEtName = null;
  }
}
