/*
 * Binds the change-password layout to its fragment. bind stores the mobile, auth-code and two
 * password fields and the auth-code button on the target. Clicks on the auth-code button and on
 * the done button both go to the target's single onClick, which branches on the view id. unbind
 * clears the five view fields; the done button has no field.
 */
package com.ixnotix.jclient.ui.auth.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ixnotix.jclient.R;

public class ChangePasswordFragment$$ViewBinder<T extends com.ixnotix.jclient.ui.auth.login.ChangePasswordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_mobile, "field 'mEtMobile'");
    target.mEtMobile = finder.castView(view, R.id.et_mobile, "field 'mEtMobile'");
    view = finder.findRequiredView(source, R.id.et_auth_code, "field 'mEtAuthCode'");
    target.mEtAuthCode = finder.castView(view, R.id.et_auth_code, "field 'mEtAuthCode'");
    view = finder.findRequiredView(source, R.id.btn_auth_code, "field 'mBtnAuthCode' and method 'onClick'");
    target.mBtnAuthCode = finder.castView(view, R.id.btn_auth_code, "field 'mBtnAuthCode'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_psw, "field 'mEtPsw'");
    target.mEtPsw = finder.castView(view, R.id.et_psw, "field 'mEtPsw'");
    view = finder.findRequiredView(source, R.id.et_psw_confirm, "field 'mEtPswConfirm'");
    target.mEtPswConfirm = finder.castView(view, R.id.et_psw_confirm, "field 'mEtPswConfirm'");
    // The done button gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_done, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mEtMobile = null;
    target.mEtAuthCode = null;
    target.mBtnAuthCode = null;
    target.mEtPsw = null;
    target.mEtPswConfirm = null;
  }
}
