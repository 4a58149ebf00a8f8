/*
 * Second registration step: shows the masked mobile number, lets the user resend the SMS code, and
 * checks the entered 4-digit code before moving on. RegisterActivity.nextPage calls refreshView,
 * which fetches the activity's shared RegisterRequest, and then startCounter. mRegisterRequest is
 * only set in refreshView, so both done and the resend label depend on that call having happened.
 * A valid code is stored in the shared request before the activity advances. authCodeCounter keeps
 * the resend label disabled for 60 seconds after each send.
 */
package com.ixnotix.jclient.ui.auth.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.request.RegisterRequest;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.ValidateUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterAuthFragment extends BaseFragment {

    private static final String TAG = RegisterAuthFragment.class.getSimpleName();

    @Bind(R.id.tv_mobile)
    TextView mTvMobile;

    @Bind(R.id.et_auth_code)
    EditText mEtAuthCode;

    @Bind(R.id.done)
    Button mDone;

    @Bind(R.id.tv_time_counter)
    TextView mTvTimeCounter;

    private RegisterRequest mRegisterRequest;

    private MaterialDialog mMaterialDialog;

    public static RegisterAuthFragment newInstance(){
        RegisterAuthFragment fragment = new RegisterAuthFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_auth, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Has to run after the view is bound, because initView writes to the bound views.
     */
    public void refreshView(){
        mRegisterRequest = ((RegisterActivity) getActivity()).getRegisterRequest();

        initView();
    }

    private void initView() {
        // 从前个界面（输入注册信息的界面）返回的注册信息
        if(mRegisterRequest != null){
            String mobile = mRegisterRequest.getMobile();
            // Shows only the last four characters, so the number needs at least four. Example:
            // "13812345678" is shown as "*** **** 5678".
            mTvMobile.setText(String.format("*** **** %s", mobile.substring(mobile.length() - 4, mobile.length())));
            mEtAuthCode.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Stops the countdown with the view; while the user is away it keeps running, so the
        // resend label comes back on time.
        if(authCodeCounter != null){
            authCodeCounter.cancel();
        }
    }

    // 验证码倒数
    public void startCounter() {
        // Restarts the full 60 seconds and disables the resend label until onFinish enables it
        // again.
        if (authCodeCounter != null) {
            authCodeCounter.start();
            mTvTimeCounter.setEnabled(false);
        }
    }

    public void cancelCounter() {
        if(authCodeCounter != null){
            authCodeCounter.cancel();
        }
    }

    /**
     * Runs for 60000 ms and ticks every 1000 ms. A tick with 42000 ms left shows 42000 / 1000 = 42
     * seconds. The null checks skip updates when the label is no longer bound.
     */
    CountDownTimer authCodeCounter = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (mTvTimeCounter != null) {
                mTvTimeCounter.setText(String.format("接收短信大约需要剩余时间：%d秒", millisUntilFinished / 1000));
            }
        }

        @Override
        public void onFinish() {
            if (mTvTimeCounter != null) {
                mTvTimeCounter.setEnabled(true);
                mTvTimeCounter.setText("重新发送验证码");
            }
        }
    };

    @OnClick({R.id.done, R.id.tv_time_counter})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done:
                done();
                break;
            case R.id.tv_time_counter:
                // Uses the mobile number from the request set in refreshView.
                sendAuthCode(mRegisterRequest.getMobile());
                break;
            default:
                break;
        }
    }

    private void done() {
        // The request is null if refreshView never ran, for example when this page is reached
        // without going through nextPage.
        if(mRegisterRequest == null){
            toast("请重新注册");
            return;
        }

        String authCode = mEtAuthCode.getText().toString().trim();

        // The code is trimmed first, so " 1234 " passes, while "12345" fails the length check.
        if(ValidateUtils.isNumber(authCode) && authCode.length() == 4){
            // 保存输入的验证码
            ((RegisterActivity) getActivity()).getRegisterRequest().setAuthCode(authCode);

            ((RegisterActivity) getActivity()).nextPage();
        }else{
            toast("请输入正确的验证码");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // 发送短信验证码给用户
    // ---------------------------------------------------------------------------------------------

    private void sendAuthCode(String mobile) {
        mMaterialDialog = showLoadingDialogNoTitle("发送中...");

        Logger.d(TAG, "<<<< auth_mobile: " + mobile);

        // The subscription is added to mSubscriptions from BaseFragment. Results arrive on the
        // main thread, so the dialog and the views can be touched directly.
        mSubscriptions.add(RequestManager.getApiManager().sendAuthCode(mobile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BooleanResponse>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // The dialog is dismissed on both the error and the response path,
                                // so it does not stay up after a failed send.
                                mMaterialDialog.dismiss();
                                handleError(e);
                            }

                            @Override
                            public void onNext(BooleanResponse booleanResponse) {
                                mMaterialDialog.dismiss();
                                if (booleanResponse.isSuccess()) {
                                    // The countdown starts only when the server reports success. A
                                    // failed send shows the server's message and leaves the label
                                    // clickable.
                                    authCodeCounter.start();
                                    mTvTimeCounter.setEnabled(false);
                                } else {
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        }));
    }
}
