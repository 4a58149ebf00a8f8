/*
 * Connects ActivityMoreListFragment to its layout: bind finds the required recycler_view, casts it
 * to EasyRecyclerView for mRecyclerView, and unbind clears the field.
 */
package com.ixnotix.jclient.ui.activity.more;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

/**
 * 更多活动
 */

public class ActivityMoreListFragment$$ViewBinder<T extends ActivityMoreListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the field description if recycler_view is not in the layout.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<EasyRecyclerView>castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
