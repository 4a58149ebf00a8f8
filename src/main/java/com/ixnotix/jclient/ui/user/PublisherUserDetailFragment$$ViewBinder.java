/*
 * Binds the fragment's mRecyclerView field to the view with id recycler_view in the given source,
 * and clears it on unbind; findRequiredView fails with the quoted field text if that view is
 * absent.
 */
package com.ixnotix.jclient.ui.user;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class PublisherUserDetailFragment$$ViewBinder<T extends PublisherUserDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
