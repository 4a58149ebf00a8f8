/*
 * Binds the fragment's list view. bind finds the required view with id recycler_view in the source
 * and casts it into mRecyclerView, and unbind sets that field back to null so the fragment no
 * longer holds the view.
 */
package com.ixnotix.jclient.ui.my.mypublish;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class MyPublishFragment$$ViewBinder<T extends MyPublishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
