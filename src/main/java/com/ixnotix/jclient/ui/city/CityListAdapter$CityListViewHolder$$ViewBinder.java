/*
 * Finds the title TextView in a city row and assigns it to the holder's mTitle field; unbind
 * clears that field again.
 */
package com.ixnotix.jclient.ui.city;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class CityListAdapter$CityListViewHolder$$ViewBinder<T extends com.ixnotix.jclient.ui.city.CityListAdapter.CityListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field in its message, when the row layout has no
    // tv_title view.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
  }

  @Override
  public void unbind(T target) {
    target.mTitle = null;
  }
}
