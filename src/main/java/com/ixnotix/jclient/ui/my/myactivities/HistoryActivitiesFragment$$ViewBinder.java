/*
 * Connects HistoryActivitiesFragment's mRecyclerView field to the view with id recycler_view in
 * the given source, and clears the field again on unbind.
 */
package com.ixnotix.jclient.ui.my.myactivities;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistoryActivitiesFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.my.myactivities.HistoryActivitiesFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the field description if the id is absent, so the bound layout
    // must contain recycler_view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
