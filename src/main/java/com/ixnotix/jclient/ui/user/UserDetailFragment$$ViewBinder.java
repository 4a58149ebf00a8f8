/*
 * Binds the fragment's single view field: bind finds the required recycler_view in source and
 * stores it, cast, in the target's mRecyclerView, and unbind clears that field again.
 */
package com.ixnotix.jclient.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class UserDetailFragment$$ViewBinder<T extends UserDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no recycler_view, and the quoted field name
    // labels that failure.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
