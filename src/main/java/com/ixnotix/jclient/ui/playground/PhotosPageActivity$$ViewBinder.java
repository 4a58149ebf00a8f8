/*
 * A ButterKnife binder for PhotosPageActivity. bind looks up the required view_pager view and
 * casts it into mViewPager, and unbind nulls the field.
 */
package com.ixnotix.jclient.ui.playground;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.ixnotix.jclient.R;

public class PhotosPageActivity$$ViewBinder<T extends PhotosPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
  }

  /**
   * Clears the pager reference so it is not held after the views are released.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
  }
}
