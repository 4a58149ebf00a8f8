/*
 * Pulls the recycler view with id recycler_view out of the inflated layout into the fragment's
 * mRecyclerView field, failing if that view is absent, and sets the field back to null on unbind.
 */
package com.ixnotix.jclient.ui.startup;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class StartUpTabFragment$$ViewBinder<T extends StartUpTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (EasyRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
