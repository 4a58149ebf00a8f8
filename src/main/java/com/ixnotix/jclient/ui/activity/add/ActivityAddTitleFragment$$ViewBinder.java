/*
 * Looks up the title EditText and the counter TextView of an ActivityAddTitleFragment by id and
 * assigns them to its fields in bind, then clears both in unbind; neither view gets a listener
 * here.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class ActivityAddTitleFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddTitleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    view = (View) finder.findRequiredView(source, R.id.et_title, "field 'mEtTitle'");
    target.mEtTitle = (EditText) finder.castView(view, R.id.et_title, "field 'mEtTitle'");
    view = (View) finder.findRequiredView(source, R.id.tv_counter, "field 'mTvCounter'");
    target.mTvCounter = (TextView) finder.castView(view, R.id.tv_counter, "field 'mTvCounter'");
  }

  @Override public void unbind(T target) {
    target.mEtTitle = null;
    target.mTvCounter = null;
  }
}
