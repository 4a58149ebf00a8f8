/*
 * Finds recycler_view in the fragment's layout, casts it to RecyclerView and assigns it to
 * mRecyclerView, and unbind clears that field.
 */
package com.ixnotix.jclient.ui.my.myconcern;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MyConcernFragment$$ViewBinder<T extends MyConcernFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
