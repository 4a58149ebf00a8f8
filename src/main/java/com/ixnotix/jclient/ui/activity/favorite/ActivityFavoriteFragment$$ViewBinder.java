/*
 * Connects ActivityFavoriteFragment to its layout: bind finds the required recycler_view and
 * assigns it to mRecyclerView, and unbind sets the field back to null.
 */
package com.ixnotix.jclient.ui.activity.favorite;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

/**
 * 感兴趣的人
 */

public class ActivityFavoriteFragment$$ViewBinder<T extends ActivityFavoriteFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the field description if the layout lacks recycler_view.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
