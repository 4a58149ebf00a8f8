/*
 * Binds the content fragment's editor and its two insert text views from the inflated layout. It
 * routes clicks on both insert views to the fragment's single onClick. unbind clears the same
 * three fields.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class ActivityAddContentFragment$$ViewBinder<T extends ActivityAddContentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  @SuppressWarnings("ResourceType")
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the source view, and the quoted text
    // names the field in that error, so a layout without et_content fails here rather than later.
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
    view = finder.findRequiredView(source, R.id.tv_insert_image, "field 'mTvInsertImage' and method 'onClick'");
    target.mTvInsertImage = finder.castView(view, R.id.tv_insert_image, "field 'mTvInsertImage'");
    // Both listeners forward to the same target.onClick, which must tell the two views apart by
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_insert_title, "field 'mTvInsertTitle' and method 'onClick'");
    target.mTvInsertTitle = finder.castView(view, R.id.tv_insert_title, "field 'mTvInsertTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(android.view.View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared. The click listeners stay attached to the views.
    target.mEtContent = null;
    target.mTvInsertImage = null;
    target.mTvInsertTitle = null;
  }
}
