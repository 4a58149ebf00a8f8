/*
 * Lets a user set a new password by phone. The user first requests an auth code for the mobile
 * number, which starts a 60-second resend countdown on the code button. The form is then checked,
 * and the mobile, the code and an MD5 hash of the new password are sent to the server. A mobile
 * passed in the arguments prefills the field when it is a valid phone number. Both requests run on
 * an IO thread through the base fragment's subscriptions and deliver results on the main thread. A
 * successful change asks the host LogInActivity to switch back to password login.
 */
package com.ixnotix.jclient.ui.auth.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.MD5Utils;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.ValidateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangePasswordFragment extends BaseFragment {
    private static final String TAG = ChangePasswordFragment.class.getSimpleName();

    @Bind(R.id.et_mobile)
    EditText mEtMobile;
    @Bind(R.id.et_auth_code)
    EditText mEtAuthCode;
    @Bind(R.id.btn_auth_code)
    Button mBtnAuthCode;
    @Bind(R.id.et_psw)
    EditText mEtPsw;
    @Bind(R.id.et_psw_confirm)
    EditText mEtPswConfirm;

    /**
     * Read from the arguments in onCreate; stays null when no arguments were set.
     */
    private String mMobile;

    /**
     * Runs 60000 ms with 1000 ms ticks; each tick shows whole seconds left, for example 45500 ms
     * gives 45秒, and onFinish makes the button usable again.
     */
    CountDownTimer authCodeCounter = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnAuthCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            mBtnAuthCode.setEnabled(true);
            mBtnAuthCode.setText("重发");
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mMobile = getArguments().getString(IntentExtras.STR_USER_MOBILE);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);

        // Prefills only a valid phone number; anything else leaves the field empty for the user.
        if (ValidateUtils.isPhoneNum(mMobile))
            mEtMobile.setText(mMobile);

        return view;
    }

    @OnClick({R.id.btn_done, R.id.btn_auth_code})
    public void onClick(View view) {
        // Both ids come from the @OnClick annotation, and the binder routes clicks on both buttons
        // here.
        switch (view.getId()) {
            case R.id.btn_done:
                done();
                break;
            case R.id.btn_auth_code:
                sendAuthCode();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling keeps a running countdown from updating the button after its view is
        // destroyed.
        authCodeCounter.cancel();
    }

    private void sendAuthCode() {
        String mobile = mEtMobile.getText().toString().trim();
        if (ValidateUtils.isPhoneNum(mobile)) {

            hideKeyboard();
            // The button is disabled while the request is in flight. Every outcome re-enables it:
            // onError directly, a failed response through onFinish, and a success when the
            // countdown ends.
            mBtnAuthCode.setText("正在发送");
            mBtnAuthCode.setEnabled(false);

            mSubscriptions.add(RequestManager.getApiManager().sendAuthCode(mobile)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<BooleanResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mBtnAuthCode.setText("重发");
                                    mBtnAuthCode.setEnabled(true);

                                    handleError(e);
                                }

                                @Override
                                public void onNext(BooleanResponse booleanResponse) {
                                    if (booleanResponse != null) {
                                        if (booleanResponse.isSuccess()) {
                                            // Cancelling before start resets a countdown still
                                            // running from an earlier send.
                                            authCodeCounter.cancel();
                                            authCodeCounter.start();
                                            toast("发送成功");
                                        } else {
                                            // Calling onFinish directly restores the button at
                                            // once instead of running the timer.
                                            authCodeCounter.onFinish();
                                            toast(booleanResponse.getMessage());
                                        }
                                    } else {
                                        authCodeCounter.onFinish();
                                        toast("发送失败");
                                    }
                                }
                            })
            );
        } else {
            toast("请输入正确的手机号");
        }
    }

    private void done() {
        String mobile = mEtMobile.getText().toString().trim();
        if (!ValidateUtils.isPhoneNum(mobile)) {
            toast("请输入正确的手机号码");
        } else {

            String authCode = mEtAuthCode.getText().toString().trim();
            // Codes shorter than 4 characters are rejected here; any longer code is left for the
            // server to check.
            if (StringUtils.isEmpty(authCode) || authCode.length() < 4) {
                toast("请输入正确的验证码");
            } else {

                // Both entries are trimmed, so leading or trailing spaces never reach the
                // comparison or the hash.
                String password = mEtPsw.getText().toString().trim();
                String passwordConfirm = mEtPswConfirm.getText().toString().trim();

                if (StringUtils.isEmpty(password) || StringUtils.isEmpty(passwordConfirm)) {
                    toast("请输入密码");
                } else if (!password.equals(passwordConfirm)) {
                    toast("两次输入的密码不一致，请检查");
                } else {

                    // Only the MD5 hash of the password is sent, never the plain text.
                    mSubscriptions.add(RequestManager.getApiManager().changepsw(mobile, authCode, MD5Utils.md5(password))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<BooleanResponse>() {
                                        @Override
                                        public void onCompleted() {
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            handleError(e);
                                        }

                                        @Override
                                        public void onNext(BooleanResponse booleanResponse) {
                                            if (booleanResponse.isSuccess()) {
                                                // The host must be LogInActivity; when the fragment
                                                // is detached, both the toast and the switch are
                                                // skipped.
                                                if (getActivity() != null) {
                                                    toast("修改成功");
                                                    ((LogInActivity) getActivity()).switchPasswordLogIn();
                                                }
                                            } else {
                                                toast(booleanResponse.getMessage());
                                            }
                                        }
                                    })
                    );

                }
            }
        }
    }

    /**
     * The mobile goes into the arguments so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static ChangePasswordFragment newInstance(String mobile) {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.STR_USER_MOBILE, mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

}
