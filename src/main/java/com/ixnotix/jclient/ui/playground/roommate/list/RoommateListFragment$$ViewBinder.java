/*
 * Binds the fragment's list view: bind finds the required view with id recycler_view and stores it
 * in mRecyclerView, and unbind clears that field.
 */
package com.ixnotix.jclient.ui.playground.roommate.list;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RoommateListFragment$$ViewBinder<T extends RoommateListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required view throws when the layout lacks this id instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
