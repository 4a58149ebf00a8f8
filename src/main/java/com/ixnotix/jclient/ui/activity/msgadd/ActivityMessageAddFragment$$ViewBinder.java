/*
 * Looks up the comment fragment's content EditText and counter TextView by id in the inflated root
 * and casts them to the declared field types. unbind clears both fields so the fragment keeps no
 * references to views that are gone.
 */
package com.ixnotix.jclient.ui.activity.msgadd;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class ActivityMessageAddFragment$$ViewBinder<T extends ActivityMessageAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_counter, "field 'mTvCounter'");
    target.mTvCounter = finder.castView(view, R.id.tv_counter, "field 'mTvCounter'");
  }

  @Override
  public void unbind(T target) {
    target.mEtContent = null;
    target.mTvCounter = null;
  }
}
