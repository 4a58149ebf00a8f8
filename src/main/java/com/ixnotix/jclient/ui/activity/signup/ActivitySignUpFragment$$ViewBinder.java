/*
 * Connects the sign-up fragment to its layout. The header image, title, time, address and mobile
 * views are looked up by id and cast to the fragment's field types. The sign-up button is wired to
 * the fragment's onClick. unbind nulls the five view fields, but the click listener stays on the
 * button.
 */
package com.ixnotix.jclient.ui.activity.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class ActivitySignUpFragment$$ViewBinder<T extends ActivitySignUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_header_bg, "field 'mIvHeaderBg'");
    target.mIvHeaderBg = finder.castView(view, R.id.iv_header_bg, "field 'mIvHeaderBg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.btn_sign_up, "method 'onClick'");
    // The debouncing listener ignores further clicks until the main thread runs its re-enable
    // message. A fast double tap therefore calls onClick once, though later taps can still send
    // the request again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mIvHeaderBg = null;
    target.mTvTitle = null;
    target.mTvTime = null;
    target.mTvAddress = null;
    target.mEtMobile = null;
  }
}
