/*
 * Fills and clears the fragment's RecyclerView field; binding throws when the inflated layout has
 * no recycler_view, and unbind sets the field back to null.
 */
package com.ixnotix.jclient.ui.school;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class SchoolListFragment$$ViewBinder<T extends SchoolListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
