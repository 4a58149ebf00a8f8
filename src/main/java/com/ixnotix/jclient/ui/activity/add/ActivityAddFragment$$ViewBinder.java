/*
 * Connects each view in ActivityAddFragment's layout to the matching field and routes its clicks
 * to the fragment. bind looks up every required view by id inside source, casts it to the field's
 * type and stores it on target. Clickable views also get a listener that forwards the click to
 * target.onClick, which then switches on the view id. unbind clears the same fields again, so bind
 * has to run after the layout is inflated, as ActivityAddFragment.onCreateView does with
 * ButterKnife.bind(this, view), and unbind must only follow it.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

/**
 * T may be ActivityAddFragment or any subclass, so each field assignment works on whichever
 * instance is passed as target.
 */
public class ActivityAddFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.activity.add.ActivityAddFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each castView call assigns its result to the field
    // straight away, so the local only has to live until the next lookup.
    View view;
    view = finder.findRequiredView(source, R.id.iv_pic, "field 'mIvPic'");
    target.mIvPic = finder.castView(view, R.id.iv_pic, "field 'mIvPic'");
    view = finder.findRequiredView(source, R.id.iv_add_pic_hint, "field 'mAddPicHint'");
    target.mAddPicHint = finder.castView(view, R.id.iv_add_pic_hint, "field 'mAddPicHint'");
    // For rows that are both stored and clickable, the same looked-up view is first assigned to
    // the field and then given the listener. The description string names both uses.
    view = finder.findRequiredView(source, R.id.view_add_pic, "field 'mViewAddPic' and method 'onClick'");
    target.mViewAddPic = finder.castView(view, R.id.view_add_pic, "field 'mViewAddPic'");
    // DebouncingOnClickListener filters out rapid repeated clicks, so a quick double tap cannot,
    // for example, open the editor screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself. The fragment's onClick tells the rows apart by
        // p0.getId(), so every listener in bind can make this same call.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.view_title, "field 'mViewTitle' and method 'onClick'");
    target.mViewTitle = finder.castView(view, R.id.view_title, "field 'mViewTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.view_time, "field 'mViewTime' and method 'onClick'");
    target.mViewTime = finder.castView(view, R.id.view_time, "field 'mViewTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.view_address, "field 'mViewAddress' and method 'onClick'");
    target.mViewAddress = finder.castView(view, R.id.view_address, "field 'mViewAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sign_up_deadline, "field 'mTvSignUpDeadline'");
    target.mTvSignUpDeadline = finder.castView(view, R.id.tv_sign_up_deadline, "field 'mTvSignUpDeadline'");
    view = finder.findRequiredView(source, R.id.view_sign_up_deadline, "field 'mViewSignUpDeadline' and method 'onClick'");
    target.mViewSignUpDeadline = finder.castView(view, R.id.view_sign_up_deadline, "field 'mViewSignUpDeadline'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_content is looked up before tv_content, the reverse of the other rows. Each lookup is
    // independent, so the order does not change the result.
    view = finder.findRequiredView(source, R.id.view_content, "field 'mViewContent' and method 'onClick'");
    target.mViewContent = finder.castView(view, R.id.view_content, "field 'mViewContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.view_warm_reminder, "field 'mViewWarmReminder' and method 'onClick'");
    target.mViewWarmReminder = finder.castView(view, R.id.view_warm_reminder, "field 'mViewWarmReminder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_warm_reminder, "field 'mTvWarmReminder'");
    target.mTvWarmReminder = finder.castView(view, R.id.tv_warm_reminder, "field 'mTvWarmReminder'");
    view = finder.findRequiredView(source, R.id.view_consult_mobile, "field 'mViewConsultMobile' and method 'onClick'");
    target.mViewConsultMobile = finder.castView(view, R.id.view_consult_mobile, "field 'mViewConsultMobile'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox image and its label text are both wired to onClick. The fragment toggles the
    // agreement on the image and shows the agreement dialog on the label.
    view = finder.findRequiredView(source, R.id.iv_ac_agreement, "field 'mIvAcAgreement' and method 'onClick'");
    target.mIvAcAgreement = finder.castView(view, R.id.iv_ac_agreement, "field 'mIvAcAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ac_agreement, "field 'mTvAcAgreement' and method 'onClick'");
    target.mTvAcAgreement = finder.castView(view, R.id.tv_ac_agreement, "field 'mTvAcAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These status icons are only stored, not clicked. The fragment's event handlers change their
    // images once a section has been filled.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'mIvTitle'");
    target.mIvTitle = finder.castView(view, R.id.iv_title, "field 'mIvTitle'");
    view = finder.findRequiredView(source, R.id.iv_time, "field 'mIvTime'");
    target.mIvTime = finder.castView(view, R.id.iv_time, "field 'mIvTime'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
    target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.iv_sign_up_deadline, "field 'mIvSignUpDeadline'");
    target.mIvSignUpDeadline = finder.castView(view, R.id.iv_sign_up_deadline, "field 'mIvSignUpDeadline'");
    view = finder.findRequiredView(source, R.id.iv_content, "field 'mIvContent'");
    target.mIvContent = finder.castView(view, R.id.iv_content, "field 'mIvContent'");
    view = finder.findRequiredView(source, R.id.iv_warm_reminder, "field 'mIvWarmReminder'");
    target.mIvWarmReminder = finder.castView(view, R.id.iv_warm_reminder, "field 'mIvWarmReminder'");
    view = finder.findRequiredView(source, R.id.iv_consult_mobile, "field 'mIvConsultMobile'");
    target.mIvConsultMobile = finder.castView(view, R.id.iv_consult_mobile, "field 'mIvConsultMobile'");
    // The preview and publish buttons have no field on the target. They are looked up only so that
    // their click listeners can be attached.
    view = finder.findRequiredView(source, R.id.tv_preview, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are reset here. The click listeners set in bind stay attached to the
   * views themselves.
   */
  @Override
  public void unbind(T target) {
    // Fields are cleared in the same order as the assignments in bind. tv_preview and tv_publish
    // have no field, so they do not appear here.
    target.mIvPic = null;
    target.mAddPicHint = null;
    target.mViewAddPic = null;
    target.mTvTitle = null;
    target.mViewTitle = null;
    target.mTvTime = null;
    target.mViewTime = null;
    target.mTvAddress = null;
    target.mViewAddress = null;
    target.mTvSignUpDeadline = null;
    target.mViewSignUpDeadline = null;
    target.mViewContent = null;
    target.mTvContent = null;
    target.mViewWarmReminder = null;
    target.mTvWarmReminder = null;
    target.mViewConsultMobile = null;
    target.mIvAcAgreement = null;
    target.mTvAcAgreement = null;
    target.mIvTitle = null;
    target.mIvTime = null;
    target.mIvAddress = null;
    target.mIvSignUpDeadline = null;
    target.mIvContent = null;
    target.mIvWarmReminder = null;
    target.mIvConsultMobile = null;
  }
}
