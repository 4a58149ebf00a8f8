/*
 * Binds the recycler view field of a NewFriendFragment from its layout for ButterKnife, and clears
 * it again on unbind.
 */
package com.ixnotix.jclient.ui.message.newfriend;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class NewFriendFragment$$ViewBinder<T extends NewFriendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the target field in the error raised when this required view is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
