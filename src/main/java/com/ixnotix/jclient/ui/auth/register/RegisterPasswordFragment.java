/*
 * Checks the mobile number, the password and its confirmation, then asks the server to text a
 * code. Only after the server accepts does it write the mobile and the hashed password into the
 * RegisterActivity's request and turn the page. A refused send shows the server's message and
 * stays on this page.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.request.RegisterRequest;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.MD5Utils;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.ValidateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Page 0 of the registration: mobile and password (twice). The code is texted to the mobile, the
 * shared RegisterRequest takes both (the password as MD5, as the log-in sends it), and the auth
 * code page follows.
 */
public class RegisterPasswordFragment extends BaseFragment {

    private EditText mEtMobile;
    private EditText mEtPsw;
    private EditText mEtPswConfirm;

    public static RegisterPasswordFragment newInstance() {
        return new RegisterPasswordFragment();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_password, container, false);
        mEtMobile = (EditText) view.findViewById(R.id.et_mobile);
        mEtPsw = (EditText) view.findViewById(R.id.et_psw);
        mEtPswConfirm = (EditText) view.findViewById(R.id.et_psw_confirm);
        view.findViewById(R.id.btn_next_step).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
        return view;
    }

    private void nextStep() {
        // Declared final because the subscriber below captures both values.
        final String mobile = mEtMobile.getText().toString().trim();
        final String password = mEtPsw.getText().toString().trim();
        if (!ValidateUtils.isPhoneNum(mobile)) {
            toast("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(password)) {
            toast("请输入密码");
        } else if (!password.equals(mEtPswConfirm.getText().toString().trim())) {
            toast("两次输入的密码不一致，请检查");
        } else {
            // Nothing is sent until all three checks pass.
            hideKeyboard();
            mSubscriptions.add(RequestManager.getApiManager().sendAuthCode(mobile)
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
                        public void onNext(BooleanResponse response) {
                            if (!response.isSuccess()) {
                                toast(response.getMessage());
                            } else if (getActivity() != null) {
                                // The activity owns this request object, so the values set here
                                // outlive this page.
                                RegisterRequest registerRequest = ((RegisterActivity) getActivity()).getRegisterRequest();
                                registerRequest.setMobile(mobile);
                                registerRequest.setPassword(MD5Utils.md5(password));
                                ((RegisterActivity) getActivity()).nextPage();
                            }
                        }
                    }));
        }
    }
}
