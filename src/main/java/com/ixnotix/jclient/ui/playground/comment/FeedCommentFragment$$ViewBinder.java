/*
 * Looks up the required et_content view in the source, casts it and stores it in the fragment's
 * mEtContent; unbind sets that field back to null so the fragment no longer holds the view.
 */
package com.ixnotix.jclient.ui.playground.comment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class FeedCommentFragment$$ViewBinder<T extends FeedCommentFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'mEtContent'");
    target.mEtContent = finder.castView(view, R.id.et_content, "field 'mEtContent'");
  }

  @Override public void unbind(T target) {
    target.mEtContent = null;
  }
}
