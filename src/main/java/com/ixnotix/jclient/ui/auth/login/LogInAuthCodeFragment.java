/*
 * Runs log-in by mobile number and a four-digit texted code. The send button is the shared state:
 * a tap disables it, a failed send enables it again, and a successful send starts a 60-second
 * countdown whose end enables it again for a resend. The log-in request hands its result to
 * LogInPasswordFragment.LogInSubscriber, so both log-in screens end the same way. A text link asks
 * the host LogInActivity to switch to the password screen.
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

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.ValidateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Log-in with mobile and a texted auth code; entry back to the password log-in.
 */
public class LogInAuthCodeFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEtMobile;
    private EditText mEtAuthCode;
    /**
     * Serves as both the send button and the countdown label.
     */
    private Button mBtnAuthCode;

    /**
     * Runs for 60 s and ticks each second. Each tick shows the whole seconds left: at
     * millisUntilFinished 42,500 the integer division gives 42. When it ends, the button is
     * enabled again as a resend. It starts only after the server confirms a send.
     */
    private final CountDownTimer authCodeCounter = new CountDownTimer(60000, 1000) {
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

    public static LogInAuthCodeFragment newInstance() {
        return new LogInAuthCodeFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log_in_auth_code, container, false);
        mEtMobile = (EditText) view.findViewById(R.id.et_mobile);
        mEtAuthCode = (EditText) view.findViewById(R.id.et_auth_code);
        mBtnAuthCode = (Button) view.findViewById(R.id.btn_auth_code);
        mBtnAuthCode.setOnClickListener(this);
        view.findViewById(R.id.btn_done).setOnClickListener(this);
        view.findViewById(R.id.tv_password_log_in).setOnClickListener(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is a field and outlives the view, so it is cancelled here to stop ticks
        // writing to a button that is no longer shown.
        authCodeCounter.cancel();
    }

    @Override
    public void onClick(View view) {
        // Read on every click, including the switch to password log-in, which does not use it.
        String mobile = mEtMobile.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_auth_code:
                if (!ValidateUtils.isPhoneNum(mobile)) {
                    toast("请输入正确的手机号");
                    return;
                }
                // Disabled before the request so a second tap cannot send twice. Each failure path
                // below enables it again.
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
                                mBtnAuthCode.setEnabled(true);
                                handleError(e);
                            }

                            @Override
                            public void onNext(BooleanResponse response) {
                                if (response.isSuccess()) {
                                    // The button stays disabled here; onFinish enables it after 60
                                    // s.
                                    authCodeCounter.start();
                                    toast("发送成功");
                                } else {
                                    mBtnAuthCode.setEnabled(true);
                                    toast(response.getMessage());
                                }
                            }
                        }));
                break;
            case R.id.btn_done:
                String authCode = mEtAuthCode.getText().toString().trim();
                if (!ValidateUtils.isPhoneNum(mobile)) {
                    toast("请输入正确的手机号码");
                } else if (!ValidateUtils.isNumber(authCode) || authCode.length() != 4) {
                    toast("请输入正确的验证码");
                } else {
                    hideKeyboard();
                    // No request is sent until both checks pass, and the keyboard is hidden first.
                    mSubscriptions.add(RequestManager.getApiManager().authcodelogin(mobile, authCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new LogInPasswordFragment.LogInSubscriber(this)));
                }
                break;
            case R.id.tv_password_log_in:
                ((LogInActivity) getActivity()).switchPasswordLogIn();
                break;
        }
    }
}
