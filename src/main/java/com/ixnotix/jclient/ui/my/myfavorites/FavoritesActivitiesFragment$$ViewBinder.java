/*
 * Finds recycler_view in the fragment's layout, casts it to EasyRecyclerView and assigns it to
 * mRecyclerView, and unbind clears that field.
 */
package com.ixnotix.jclient.ui.my.myfavorites;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class FavoritesActivitiesFragment$$ViewBinder<T extends FavoritesActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    // The cast fails when binding if the layout's view is not an EasyRecyclerView.
    target.mRecyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
