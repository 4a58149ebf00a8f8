/*
 * Binds the fragment's recycler view field to the view with the recycler_view id in the given
 * source, and clears that field again on unbind.
 */
package com.ixnotix.jclient.ui.startup.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class StartUpNewsListFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.startup.list.StartUpNewsListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with an exception naming the field if the source has no such view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
