/*
 * Hooks up the fragment's views after inflation: finds the recycler view and the current-school
 * label, assigns them to the fragment's fields, and sends label clicks to the fragment's onClick.
 * unbind clears both fields, so the fragment no longer holds the views.
 */
package com.ixnotix.jclient.ui.city;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class CityListFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.city.CityListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_current_school, "field 'mTvCurrentSchool' and method 'onClick'");
    target.mTvCurrentSchool = finder.castView(view, R.id.tv_current_school, "field 'mTvCurrentSchool'");
    // The debouncing listener drops taps that come in quick succession, so onClick runs once per
    // burst.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // Called without the view argument because the fragment's onClick takes no parameters.
          target.onClick(
          );
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mTvCurrentSchool = null;
  }
}
