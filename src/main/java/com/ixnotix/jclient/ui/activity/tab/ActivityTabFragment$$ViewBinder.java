/*
 * Wires an ActivityTabFragment to its layout. bind stores the tab strip, pager, city and calendar
 * labels and the refresh layout in the fragment's fields, and gives the two labels debounced click
 * listeners that call onCityClick and onCalendarClick. unbind nulls all five fields.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.view.other.VPSwipeRefreshLayout;

public class ActivityTabFragment$$ViewBinder<T extends ActivityTabFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onCityClick'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a double tap opens the city list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCityClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_calendar, "field 'mTvCalendar' and method 'onCalendarClick'");
    target.mTvCalendar = finder.castView(view, R.id.tv_calendar, "field 'mTvCalendar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onCalendarClick();
      }
    });
    // The refresh layout is cast to the app's VPSwipeRefreshLayout type, so the layout must use
    // that class for this id.
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'");
  }

  /**
   * Click listeners are not removed here; they stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTvCity = null;
    target.mTvCalendar = null;
    target.mSwipeRefreshLayout = null;
  }
}
