/*
 * Binds ActivityAddAddressFragment's views by resource id. bind looks up each required view and
 * casts it into the matching field. For the city and school rows it also attaches a click listener
 * that forwards to the fragment's onClick. unbind clears the same five fields, so the fragment
 * holds no views afterwards.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ActivityAddAddressFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddAddressFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'mTvCity'");
    target.mTvCity = finder.castView(view, R.id.tv_city, "field 'mTvCity'");
    // Both clickable rows forward to the same onClick, which tells them apart by view id. The
    // debouncing listener ignores rapid repeat clicks.
    view = finder.findRequiredView(source, R.id.view_city, "field 'mViewCity' and method 'onClick'");
    target.mViewCity = finder.castView(view, R.id.view_city, "field 'mViewCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.view_school, "field 'mViewSchool' and method 'onClick'");
    target.mViewSchool = finder.castView(view, R.id.view_school, "field 'mViewSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mEtAddress = null;
    target.mTvCity = null;
    target.mViewCity = null;
    target.mTvSchool = null;
    target.mViewSchool = null;
  }
}
