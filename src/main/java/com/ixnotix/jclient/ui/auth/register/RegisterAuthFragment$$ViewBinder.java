/*
 * Attaches the auth page's mobile label, code field, done button and countdown label to
 * RegisterAuthFragment's fields. The done button and countdown label send their clicks to the
 * fragment's onClick, and unbind clears all four fields.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class RegisterAuthFragment$$ViewBinder<T extends RegisterAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted text names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'mTvMobile'");
    target.mTvMobile = finder.castView(view, R.id.tv_mobile, "field 'mTvMobile'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mEtAuthCode'");
    target.mEtAuthCode = finder.castView(view, R.id.et_auth_code, "field 'mEtAuthCode'");
    view = finder.findRequiredView(source, R.id.done, "field 'mDone' and method 'onClick'");
    target.mDone = finder.castView(view, R.id.done, "field 'mDone'");
    // The listener is set on the view itself, so clicks reach onClick only while the fragment is
    // bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_time_counter, "field 'mTvTimeCounter' and method 'onClick'");
    target.mTvTimeCounter = finder.castView(view, R.id.tv_time_counter, "field 'mTvTimeCounter'");
    // While the countdown runs the fragment disables this label, and Android does not deliver
    // clicks to a disabled view, so it cannot resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvMobile = null;
    target.mEtAuthCode = null;
    target.mDone = null;
    target.mTvTimeCounter = null;
  }
}
