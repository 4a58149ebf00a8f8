/*
 * Sets MainActivity's bottom navigation field from the view with id bottom_navigation during bind,
 * failing with the quoted field description if that view is missing, and clears the field again in
 * unbind.
 */
package com.ixnotix.jclient.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.view.bottomnavigation.BottomNavigationView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottom_navigation, "field 'mBottomNavigationView'");
    target.mBottomNavigationView = finder.castView(view, R.id.bottom_navigation, "field 'mBottomNavigationView'");
  }

  @Override
  public void unbind(T target) {
    target.mBottomNavigationView = null;
  }
}
