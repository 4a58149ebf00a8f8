/*
 * Connects a UserSexEditFragment to its layout. bind stores the two tick images and the two option
 * rows, and routes clicks on either row to the fragment's single onClick(View). It passes the
 * clicked view, so its id tells the two options apart. unbind sets all four fields back to null.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class UserSexEditFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.my.infoedit.UserSexEditFragment>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_sex_man_tip, "field 'mIvSexManTip'");
    target.mIvSexManTip = finder.castView(view, R.id.iv_sex_man_tip, "field 'mIvSexManTip'");
    view = finder.findRequiredView(source, R.id.view_sex_man, "field 'mViewSexMan' and method 'onClick'");
    target.mViewSexMan = finder.castView(view, R.id.view_sex_man, "field 'mViewSexMan'");
    // Each row gets its own listener, and both call the same onClick, which switches on the id of
    // p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex_woman_tip, "field 'mIvSexWomanTip'");
    target.mIvSexWomanTip = finder.castView(view, R.id.iv_sex_woman_tip, "field 'mIvSexWomanTip'");
    view = finder.findRequiredView(source, R.id.view_sex_woman, "field 'mViewSexWoman' and method 'onClick'");
    target.mViewSexWoman = finder.castView(view, R.id.view_sex_woman, "field 'mViewSexWoman'");
    // The woman row uses the same route as the man row, so onClick must handle both
    // R.id.view_sex_man and R.id.view_sex_woman.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvSexManTip = null;
    target.mViewSexMan = null;
    target.mIvSexWomanTip = null;
    target.mViewSexWoman = null;
  }
}
