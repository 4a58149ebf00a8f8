/*
 * Butter Knife binder for LostFoundListFragment: bind finds the required R.id.recycler_view in the
 * source, casts it, and stores it in mRecyclerView; unbind sets that field back to null so the
 * fragment stops holding the view.
 */
package com.ixnotix.jclient.ui.playground.lostfound.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class LostFoundListFragment$$ViewBinder<T extends LostFoundListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
