/*
 * Binds the single reminder EditText of an ActivityAddWarmReminderFragment to its mEtContent field
 * by id, and clears the field again in unbind.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class ActivityAddWarmReminderFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddWarmReminderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted field name when the id is missing or the view is not an EditText.
    view = (View) finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = (EditText) finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
  }
}
