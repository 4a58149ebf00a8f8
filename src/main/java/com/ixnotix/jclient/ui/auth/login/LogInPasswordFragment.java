/*
 * Logs in by mobile number and password, sending only the MD5 of the trimmed password.
 * LogInSubscriber handles the answer for this screen and for the auth-code screen. On success it
 * puts the user and token into the ClientApplication singleton, saves the user as JSON in
 * preferences, then opens MainActivity and finishes the host. The newInstance variant that takes a
 * mobile passes it as an argument, which pre-fills the field. Other links ask LogInActivity to
 * switch screens or start registration.
 */
package com.ixnotix.jclient.ui.auth.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.PreferenceManager;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.UserResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.auth.register.RegisterActivity;
import com.ixnotix.jclient.ui.main.MainActivity;
import com.ixnotix.jclient.util.MD5Utils;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.ValidateUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Log-in with mobile and password; entries to the auth-code log-in, the password change and the
 * registration.
 */
public class LogInPasswordFragment extends BaseFragment implements View.OnClickListener {

    private EditText mEtMobile;
    private EditText mEtPsw;

    public static LogInPasswordFragment newInstance() {
        return new LogInPasswordFragment();
    }

    /**
     * Stores the mobile in the arguments, which onCreateView reads into the field.
     */
    public static LogInPasswordFragment newInstance(String mobile) {
        LogInPasswordFragment fragment = new LogInPasswordFragment();
        Bundle bundle = new Bundle();
        bundle.putString(IntentExtras.STR_USER_MOBILE, mobile);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_log_in_password, container, false);
        mEtMobile = (EditText) view.findViewById(R.id.et_mobile);
        mEtPsw = (EditText) view.findViewById(R.id.et_psw);
        // Only the newInstance(String) variant sets arguments, so the plain one leaves the field
        // empty.
        if (getArguments() != null) {
            mEtMobile.setText(getArguments().getString(IntentExtras.STR_USER_MOBILE));
        }
        view.findViewById(R.id.btn_done).setOnClickListener(this);
        view.findViewById(R.id.tv_auth_code_log_in).setOnClickListener(this);
        view.findViewById(R.id.tv_change_password).setOnClickListener(this);
        view.findViewById(R.id.tv_register).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_done:
                logIn();
                break;
            case R.id.tv_auth_code_log_in:
                ((LogInActivity) getActivity()).switchAuthCodeLogIn();
                break;
            case R.id.tv_change_password:
                ((LogInActivity) getActivity()).switchChangePassword(mEtMobile.getText().toString().trim());
                break;
            case R.id.tv_register:
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
        }
    }

    private void logIn() {
        String mobile = mEtMobile.getText().toString().trim();
        String password = mEtPsw.getText().toString().trim();
        // The mobile number is checked before the password, so only one toast shows per tap.
        if (!ValidateUtils.isPhoneNum(mobile)) {
            toast("请输入正确的手机号码");
        } else if (StringUtils.isEmpty(password)) {
            toast("请输入密码");
        } else {
            hideKeyboard();
            // The password is trimmed before hashing, so leading or trailing spaces never reach
            // the server.
            mSubscriptions.add(RequestManager.getApiManager().login(mobile, MD5Utils.md5(password))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new LogInSubscriber(this)));
        }
    }

    /**
     * Stores the user that a log-in answers and opens the main screen, or shows the server's text.
     */
    static class LogInSubscriber extends rx.Subscriber<UserResponse> {

        /**
         * Any BaseFragment can host this subscriber; its toast, handleError and activity are used.
         */
        private final BaseFragment mFragment;

        LogInSubscriber(BaseFragment fragment) {
            mFragment = fragment;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mFragment.handleError(e);
        }

        @Override
        public void onNext(UserResponse response) {
            // A success flag with no data counts as a failure and shows the server's message.
            if (response.isSuccess() && response.getData() != null) {
                User user = response.getData();
                ClientApplication.getInstance().setUser(user);
                ClientApplication.getInstance().setToken(user.getToken());
                // Saves under the same key that SettingFragment clears on log-out.
                PreferenceManager.commitString(IntentExtras.STR_CURRENT_USER_INFO, new Gson().toJson(user));
                // If the activity is gone when the answer arrives, the user is still stored but no
                // screen opens.
                if (mFragment.getActivity() != null) {
                    mFragment.startActivity(new Intent(mFragment.getActivity(), MainActivity.class));
                    // Finishing the log-in activity removes it from the back stack.
                    mFragment.getActivity().finish();
                }
            } else {
                mFragment.toast(response.getMessage());
            }
        }
    }
}
