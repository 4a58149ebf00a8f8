/*
 * Connects a UserMottoEditFragment to its inflated layout. bind looks up the motto input and the
 * counter label by id and stores them on the fragment, and unbind sets both fields back to null.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class UserMottoEditFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.my.infoedit.UserMottoEditFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description if the id is absent, so the layout
    // must contain both views.
    view = finder.findRequiredView(source, R.id.et_motto, "field 'mEtMotto'");
    target.mEtMotto = finder.castView(view, R.id.et_motto, "field 'mEtMotto'");
    view = finder.findRequiredView(source, R.id.tv_counter, "field 'mTvCounter'");
    target.mTvCounter = finder.castView(view, R.id.tv_counter, "field 'mTvCounter'");
  }

  @Override
  public void unbind(T target) {
    target.mEtMotto = null;
    target.mTvCounter = null;
  }
}
