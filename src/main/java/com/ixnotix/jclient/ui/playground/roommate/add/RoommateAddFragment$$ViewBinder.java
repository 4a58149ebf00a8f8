/*
 * Connects RoommateAddFragment's layout to its fields. bind finds each view by resource id, casts
 * it to the field's type and stores it on the target. For the school, grade, both sex rows and the
 * description counter, it also installs a debouncing click listener that forwards the tapped view
 * to the target's onClick. unbind nulls the same thirteen fields that bind set.
 */
package com.ixnotix.jclient.ui.playground.roommate.add;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class RoommateAddFragment$$ViewBinder<T extends RoommateAddFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is missing from the
   * inflated layout, so every view listed here must exist in it. castView then checks the view
   * against the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.et_desc, "field 'mEtDesc'");
    target.mEtDesc = finder.castView(view, R.id.et_desc, "field 'mEtDesc'");
    view = finder.findRequiredView(source, R.id.iv_image_add_1, "field 'mIvImageAdd1'");
    target.mIvImageAdd1 = finder.castView(view, R.id.iv_image_add_1, "field 'mIvImageAdd1'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'mEtHeight'");
    target.mEtHeight = finder.castView(view, R.id.et_height, "field 'mEtHeight'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    // mViewGrade is a plain View field, so it is assigned without a cast. Its listener here is
    // replaced later when the fragment's initView sets its own listener.
    view = finder.findRequiredView(source, R.id.view_grade, "field 'mViewGrade' and method 'onClick'");
    target.mViewGrade = view;
    // All five listeners forward the tapped view to the one onClick, which tells the cases apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex_man_cb, "field 'mIvSexManCb'");
    target.mIvSexManCb = finder.castView(view, R.id.iv_sex_man_cb, "field 'mIvSexManCb'");
    view = finder.findRequiredView(source, R.id.view_sex_man, "field 'mViewSexMan' and method 'onClick'");
    target.mViewSexMan = finder.castView(view, R.id.view_sex_man, "field 'mViewSexMan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sex_woman_cb, "field 'mIvSexWomanCb'");
    target.mIvSexWomanCb = finder.castView(view, R.id.iv_sex_woman_cb, "field 'mIvSexWomanCb'");
    view = finder.findRequiredView(source, R.id.view_sex_woman, "field 'mViewSexWoman' and method 'onClick'");
    target.mViewSexWoman = finder.castView(view, R.id.view_sex_woman, "field 'mViewSexWoman'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_school, "field 'mViewSchool' and method 'onClick'");
    target.mViewSchool = finder.castView(view, R.id.view_school, "field 'mViewSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The counter text view is wired to onClick too; onClick has no case for its id.
    view = finder.findRequiredView(source, R.id.tv_desc_counter, "field 'mTvDescCounter' and method 'onClick'");
    target.mTvDescCounter = finder.castView(view, R.id.tv_desc_counter, "field 'mTvDescCounter'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_photos, "field 'mRvPhotos'");
    target.mRvPhotos = finder.castView(view, R.id.rv_photos, "field 'mRvPhotos'");
  }

  /**
   * Only the field references are cleared. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override public void unbind(T target) {
    target.mTvSchool = null;
    target.mEtDesc = null;
    target.mIvImageAdd1 = null;
    target.mEtHeight = null;
    target.mTvGrade = null;
    target.mViewGrade = null;
    target.mIvSexManCb = null;
    target.mViewSexMan = null;
    target.mIvSexWomanCb = null;
    target.mViewSexWoman = null;
    target.mViewSchool = null;
    target.mTvDescCounter = null;
    target.mRvPhotos = null;
  }
}
