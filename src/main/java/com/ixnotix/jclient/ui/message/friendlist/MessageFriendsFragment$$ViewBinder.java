/*
 * Copies the fragment's RecyclerView and quick side-bar tips view, found by id through
 * ButterKnife's finder, into its fields on bind and sets both back to null on unbind.
 */
package com.ixnotix.jclient.ui.message.friendlist;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class MessageFriendsFragment$$ViewBinder<T extends MessageFriendsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both lookups are required, so the fragment layout must hold recycler_view and
    // quickSideBarTipsView, or binding fails naming the field.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
    target.quickSideBarTipsView = finder.castView(view, R.id.quickSideBarTipsView, "field 'quickSideBarTipsView'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.quickSideBarTipsView = null;
  }
}
