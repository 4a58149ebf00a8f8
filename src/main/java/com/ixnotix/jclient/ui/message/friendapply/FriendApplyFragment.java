/*
 * Form for sending a friend request with a reason. onCreateView binds the reason field, reads the
 * current user and the target user id from the arguments, and fills in a default reason. The host
 * activity calls done(), which checks the trimmed reason. applyFriend then sends the token, own
 * id, target id and reason on an IO thread and handles the reply on the main thread. A loading
 * dialog stays open while the request runs; on success the host activity finishes.
 */
package com.ixnotix.jclient.ui.message.friendapply;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.BooleanResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.StringUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FriendApplyFragment extends BaseFragment {
    @Bind(R.id.et_reason)
    EditText mEtReason;

    private User mUser;
    private MaterialDialog mLoadingDialog;

    private String mUserId;


    /**
     * Uses the same keys as the activity's extras; the name is stored, but onCreateView reads only
     * the user id.
     */
    public static FriendApplyFragment newInstance(String name, String userid) {
        Bundle args = new Bundle();
        FriendApplyFragment fragment = new FriendApplyFragment();
        args.putString(IntentExtras.STR_USER_NAME, name);
        args.putString(IntentExtras.STR_USER_ID, userid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.fragment_friend_apply, container, false);
        ButterKnife.bind(this, view);
        // initView and applyFriend read mUser, so it must be set before either runs.
        mUser = getCurrentUser();

        Bundle arguments = getArguments();

        if (arguments != null) {
            mUserId = arguments.getString(IntentExtras.STR_USER_ID);
        }

        initView();
        return view;
    }

    private void initView() {
        // The reason is filled in only when the user has a non-empty name: a fixed prefix followed
        // by that name.
        String user = mUser.getName();
        if (!StringUtils.isEmpty(user)) {
            mEtReason.setText("我是" + user);
        }
    }

    public void done() {
        String reason = mEtReason.getText().toString().trim();
        // Trimming makes a whitespace-only reason count as empty, so "   " becomes "" and only a
        // toast is shown.
        if (StringUtils.isEmpty(reason)) {
            toast("写点理由吧...");
        } else {// 联网发送请求。
            applyFriend(reason);
        }
    }

    private void applyFriend(String reason) {

        // With no target id from the arguments, neither a dialog nor a request is made.
        if (mUserId != null) {
            String userId = String.valueOf(mUser.getId());
            mLoadingDialog = showLoadingDialogNoTitle("正在发送...");
            // The subscription is added to mSubscriptions, a collection the base class holds.
            mSubscriptions.add(RequestManager.getApiManager().friendapply(ClientApplication.getInstance().getToken(), userId, mUserId, reason)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BooleanResponse>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // When the fragment is no longer attached, all UI work is skipped,
                            // including closing the dialog.
                            if (getActivity() != null) {
                                mLoadingDialog.dismiss();
                                handleError(e);
                            }
                        }

                        @Override
                        public void onNext(BooleanResponse booleanResponse) {
                            if (getActivity() != null) {
                                mLoadingDialog.dismiss();
                                // On success a toast is shown and the host activity closes;
                                // otherwise the server's message is shown and the form stays open
                                // for another try.
                                if (booleanResponse.isSuccess()) {
                                    toast("发送成功...");
                                    getActivity().finish();
                                } else {
                                    toast(booleanResponse.getMessage());
                                }
                            }
                        }
                    })
            );
        }

    }
}
