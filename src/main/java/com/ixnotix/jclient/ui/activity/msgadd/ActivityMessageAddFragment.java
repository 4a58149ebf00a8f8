/*
 * Lets the user type a comment on an Activity and send it to the server. The Activity comes from
 * the fragment arguments and the user from the base fragment when the view is created. A
 * text-change stream keeps a remaining-character counter in step with the EditText. publish,
 * called from the host's done item, rejects empty text with a toast and otherwise sends the
 * comment off the main thread. On success it sets RESULT_CODE_PUBLISH_SUCCESS on the host and
 * finishes it.
 */
package com.ixnotix.jclient.ui.activity.msgadd;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActivityMessageAddFragment extends BaseFragment {

    private static final String TAG = ActivityMessageAddFragment.class.getSimpleName();

    /**
     * Result code handed to the host on success; 1 << 12 equals 4096.
     */
    public static int RESULT_CODE_PUBLISH_SUCCESS = 1 << 12;
    /**
     * Used only by the counter; publish does not check length, so longer text is still sent.
     */
    private static final int CONTENT_MAX_LENGTH = 240;

    @Bind(R.id.et_content)
    EditText mEtContent;
    @Bind(R.id.tv_counter)
    TextView mTvCounter;

    private Activity mActivity;
    private User mUser;

    public static ActivityMessageAddFragment newInstance(Activity activity) {
        ActivityMessageAddFragment fragment = new ActivityMessageAddFragment();
        final Bundle args = new Bundle();
        args.putParcelable(IntentExtras.OBJ_ACTIVITY, activity);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_activity_msg_add, container, false);

        ButterKnife.bind(this, rootView);

        // mUser and mActivity are set here, when the view is created, and publish dereferences
        // both.
        mUser = getCurrentUser();

        if (getArguments() != null) {
            mActivity = getArguments().getParcelable(IntentExtras.OBJ_ACTIVITY);
        }

        initView();

        return rootView;
    }

    private void initView() {
        // textChanges also emits the current text on subscribe, so the counter shows 240 as soon
        // as the view is built.
        RxTextView.textChanges(mEtContent).subscribe(new Subscriber<CharSequence>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CharSequence charSequence) {
                Logger.d(TAG, "<<<< textChanges - charSequence:" + charSequence);
                int length = charSequence.length();
                // Example: 200 characters shows 40 in the secondary color, while exactly 240 shows
                // 0 and 250 shows -10, both in red.
                if (length < CONTENT_MAX_LENGTH) {
                    mTvCounter.setText(String.valueOf(CONTENT_MAX_LENGTH - length));
                    mTvCounter.setTextColor(getResources().getColor(R.color.secondary_text));
                } else {
                    mTvCounter.setText(String.valueOf(CONTENT_MAX_LENGTH - length));
                    mTvCounter.setTextColor(getResources().getColor(R.color.red));
                }
            }
        });
    }

    public void publish(){

        // Trimmed, so text made only of spaces counts as empty and is rejected with a toast.
        final String content = mEtContent.getText().toString().trim();

        if (StringUtils.isEmpty(content)) {
            toast("内容不能为空哦");
        } else {
            // The request runs on the io scheduler and its callbacks arrive on the main thread, so
            // they can touch views and the host. The subscription is added to mSubscriptions.
            mSubscriptions.add(RequestManager.getApiManager().newactivitymsg(
                    ClientApplication.getInstance().getToken(), String.valueOf(mActivity.getId()),String.valueOf(mUser.getId()), content)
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
                                toast("发布成功");
                                // The fragment may be detached when the response arrives; the
                                // check skips setResult and finish in that case.
                                if (getActivity() != null) {
                                    getActivity().setResult(RESULT_CODE_PUBLISH_SUCCESS);
                                    getActivity().finish();
                                }
                            } else {
                                toast(booleanResponse.getMessage());
                            }
                        }
                    }));

        }
    }
}
