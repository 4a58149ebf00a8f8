/*
 * Connects an ActivityAddTimeFragment to its inflated layout. bind finds each of the eight views
 * by resource id, casts it to the field's widget type and stores it on the fragment. For the four
 * LinearLayout rows it also installs a click listener that forwards to the fragment's single
 * onClick. unbind clears the same eight fields, so the fragment may use them only between bind and
 * unbind.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class ActivityAddTimeFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddTimeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails rather than returning null when an id is absent from source, and the
   * quoted text names the field in the failure message. castView fails the same way when the view
   * is not the expected class.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_start_date, "field 'mTvStartDate'");
    target.mTvStartDate = (TextView) finder.castView(view, R.id.tv_start_date, "field 'mTvStartDate'");
    view = (View) finder.findRequiredView(source, R.id.tv_end_date, "field 'mTvEndDate'");
    target.mTvEndDate = (TextView) finder.castView(view, R.id.tv_end_date, "field 'mTvEndDate'");
    // The one view object is both stored in mViewStartDate and given the listener, so the field
    // and the click target are the same row.
    view = (View) finder.findRequiredView(source, R.id.view_start_date, "field 'mViewStartDate' and method 'onClick'");
    target.mViewStartDate = (LinearLayout) finder.castView(view, R.id.view_start_date, "field 'mViewStartDate'");
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a quick double tap does not open two pickers.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.view_end_date, "field 'mViewEndDate' and method 'onClick'");
    target.mViewEndDate = (LinearLayout) finder.castView(view, R.id.view_end_date, "field 'mViewEndDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = (View) finder.findRequiredView(source, R.id.view_start_time, "field 'mViewStartTime' and method 'onClick'");
    target.mViewStartTime = (LinearLayout) finder.castView(view, R.id.view_start_time, "field 'mViewStartTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = (View) finder.findRequiredView(source, R.id.view_end_time, "field 'mViewEndTime' and method 'onClick'");
    target.mViewEndTime = (LinearLayout) finder.castView(view, R.id.view_end_time, "field 'mViewEndTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling the fields drops the fragment's references to the destroyed view hierarchy; the click
   * listeners set in bind are not removed here.
   */
  @Override public void unbind(T target) {
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mViewStartDate = null;
    target.mViewEndDate = null;
    target.mTvStartTime = null;
    target.mViewStartTime = null;
    target.mTvEndTime = null;
    target.mViewEndTime = null;
  }
}
