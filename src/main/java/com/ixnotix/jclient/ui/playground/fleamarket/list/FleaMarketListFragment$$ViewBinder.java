/*
 * Connects the fragment's recycler view field to its layout: bind finds the view with id
 * recycler_view, casts it and stores it in mRecyclerView, and unbind sets that field back to null.
 */
package com.ixnotix.jclient.ui.playground.fleamarket.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FleaMarketListFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.playground.fleamarket.list.FleaMarketListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup is required, so bind fails if the layout has no recycler_view; the text names the
    // field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
