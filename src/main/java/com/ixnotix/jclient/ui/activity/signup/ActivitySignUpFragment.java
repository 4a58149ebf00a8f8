/*
 * Shows an Activity's title, address and start date with an editable mobile number, and sends a
 * sign-up request for the current user. onCreate reads the Activity and user before any view
 * exists, so initView can fill the fields right after binding. The button handler trims the
 * number, shows a toast when it is empty, and otherwise calls signUpRequest with string ids. On
 * success it shows a toast and a hint dialog whose OK button finishes the host. On failure it
 * shows the server's message and the screen stays open.
 */
package com.ixnotix.jclient.ui.activity.signup;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivitySignUpFragment extends BaseFragment {

    private final static String TAG = ActivitySignUpFragment.class.getSimpleName();

    @Bind(R.id.iv_header_bg)
    ImageView mIvHeaderBg;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.et_mobile)
    EditText mEtMobile;

    /**
     * Read once in onCreate. When the arguments hold no Activity it is null, and initView then
     * leaves every field as the layout defines it.
     */
    private Activity mActivity;
    private User mUser;

    public static ActivitySignUpFragment newInstance(Activity activity) {
        ActivitySignUpFragment fragment = new ActivitySignUpFragment();
        final Bundle args = new Bundle();
        args.putParcelable(IntentExtras.OBJ_ACTIVITY, activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate rather than onCreateView, so both values stay set when the view is
        // recreated and are not read again.
        mUser = getCurrentUser();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mActivity = bundle.getParcelable(IntentExtras.OBJ_ACTIVITY);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity_sign_up, container, false);
        ButterKnife.bind(this, rootView);

        initView();

        return rootView;
    }

    private void initView() {

        if (mActivity != null) {
            mTvTitle.setText(mActivity.getTitle());
            mTvAddress.setText(mActivity.getAddress());
            // %s turns the start date into text with String.valueOf, so a null date shows as
            // "null".
            mTvTime.setText(String.format("%s", mActivity.getStartdate()));

            // Fills in the stored mobile number and puts the cursor after it; for example, an
            // 11-digit number gets setSelection(11).
            String mobile = mUser.getMobile();
            if (!StringUtils.isEmpty(mobile)) {
                mEtMobile.setText(mobile);
                mEtMobile.setSelection(mobile.length());
            }
        }
    }

    @OnClick(R.id.btn_sign_up)
    public void onClick() {
        final String mobile = mEtMobile.getText().toString().trim();
        if (!StringUtils.isEmpty(mobile)) {

            // The ids are converted with String.valueOf and sent as decimal text.
            String activityId = String.valueOf(mActivity.getId());
            String userId = String.valueOf(mUser.getId());

            signUpRequest(activityId, userId, mobile);

        } else {
            toast("还没有输入手机号哦");
        }
    }

    private void signUpRequest(String activityId, String userId, String mobile) {
        // Subscribes on the io scheduler and delivers on the main thread. The subscription is
        // added to the mSubscriptions set held by the base fragment.
        mSubscriptions.add(RequestManager.getApiManager().activitysignup(
                ClientApplication.getInstance().getToken(), activityId, userId, mobile)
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
                            // The fragment may have been detached while the request ran; in that
                            // case both the toast and the dialog are skipped.
                            if (getActivity() != null) {

                                toast("报名成功");

                                if (getActivity() != null) {
                                    showSuccessHintDialog();
                                }
                            }
                        } else {
                            toast(booleanResponse.getMessage());
                        }
                    }
                }));
    }

    private void showSuccessHintDialog() {
        // The dialog uses the host as its context. The host is finished only when OK is pressed,
        // so the user sees the hint first.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.hint)
                .content("报名成功，记得按时参加哦。已报名活动可在‘我的活动’中查看。")
                .positiveText(R.string.ok)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }).show();
    }
}
