/*
 * Fills and clears the title text view of a school list row holder; findRequiredView makes binding
 * throw when the row layout lacks tv_title, and unbind sets the field back to null.
 */
package com.ixnotix.jclient.ui.school;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class SchoolListAdapter$SchoolListViewHolder$$ViewBinder<T extends SchoolListAdapter.SchoolListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
