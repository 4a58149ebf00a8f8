/*
 * Connects a UserSchoolEditFragment to its layout. bind stores the school-name label and the
 * school row, and gives the row a click listener that forwards to the fragment's no-argument
 * onClick. unbind sets both fields back to null.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class UserSchoolEditFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.my.infoedit.UserSchoolEditFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school_name, "field 'mTvSchoolName'");
    target.mTvSchoolName = finder.castView(view, R.id.tv_school_name, "field 'mTvSchoolName'");
    view = finder.findRequiredView(source, R.id.view_school, "field 'mViewSchool' and method 'onClick'");
    target.mViewSchool = finder.castView(view, R.id.view_school, "field 'mViewSchool'");
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mTvSchoolName = null;
    target.mViewSchool = null;
  }
}
