/*
 * Wires the calendar fragment's five view fields to views found in the given source.
 * findRequiredView stops binding when a view is absent, and castView checks each view against its
 * field's type. Clicks on the date and type rows both go to the fragment's single onClick through
 * debouncing listeners. unbind sets the same five fields back to null, so the fragment keeps no
 * references to its old views.
 */
package com.ixnotix.jclient.ui.activity.calendar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ActivityCalendarFragment$$ViewBinder<T extends ActivityCalendarFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The quoted description names the field or method and
    // only appears in the error raised when a view is missing or of the wrong type.
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.view_activity_date, "field 'mViewActivityDate' and method 'onClick'");
    target.mViewActivityDate = finder.castView(view, R.id.view_activity_date, "field 'mViewActivityDate'");
    // ButterKnife's debouncing listener ignores further clicks that come in quick succession, so a
    // fast double tap opens the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.view_activity_type, "field 'mViewActivityType' and method 'onClick'");
    target.mViewActivityType = finder.castView(view, R.id.view_activity_type, "field 'mViewActivityType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_date_tip, "field 'mTvDateTip'");
    target.mTvDateTip = finder.castView(view, R.id.tv_date_tip, "field 'mTvDateTip'");
    view = finder.findRequiredView(source, R.id.tv_activity_type_tip, "field 'mTvActivityTypeTip'");
    target.mTvActivityTypeTip = finder.castView(view, R.id.tv_activity_type_tip, "field 'mTvActivityTypeTip'");
  }

  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.mViewActivityDate = null;
    target.mViewActivityType = null;
    target.mTvDateTip = null;
    target.mTvActivityTypeTip = null;
  }
}
