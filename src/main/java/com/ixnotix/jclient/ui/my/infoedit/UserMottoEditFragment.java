/*
 * Lets the user edit a personal motto against a 28-character allowance. onCreateView binds the
 * views, reads the current user and prefills the input with a non-empty stored motto. A
 * text-change stream then keeps the counter label showing how many characters remain, and turns it
 * red at or past the limit. The host reads the edited text through getMotto.
 */
package com.ixnotix.jclient.ui.my.infoedit;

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
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import rx.Subscriber;

/**
 * @desc 修改个性签名页面
 */
public class UserMottoEditFragment extends BaseFragment {

    /**
     * Used only to compute the counter's number and color.
     */
    private static final int MOTTO_MAX_LENGTH = 28;

    private User mUser;

    @Bind(R.id.et_motto)
    EditText mEtMotto;
    @Bind(R.id.tv_counter)
    TextView mTvCounter;

    public static UserMottoEditFragment newInstance() {
        Bundle args = new Bundle();
        UserMottoEditFragment fragment = new UserMottoEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_motto, container, false);
        // Binding must come before initView, which writes to mEtMotto and mTvCounter.
        ButterKnife.bind(this, view);
        mUser = getCurrentUser();
        initView();
        return view;
    }

    private void initView() {
        // With no current user the input stays empty and no listener is attached, so the counter
        // keeps whatever text the layout gives it.
        if (mUser != null) {
            String motto = mUser.getMotto();
            if (!StringUtils.isEmpty(motto)) {
                mEtMotto.setText(motto);
            }
            // 字数监听
            RxTextView.textChanges(mEtMotto).subscribe(new Subscriber<CharSequence>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onNext(CharSequence charSequence) {
                    Logger.d("", "<<<< textChanges - charSequence:" + charSequence);
                    int currentLength = charSequence.length();
                    // With 20 characters the counter shows 8 in the secondary color. With 28
                    // characters it shows 0 in red, and with 30 characters it shows -2 in red.
                    if (currentLength < MOTTO_MAX_LENGTH) {
                        mTvCounter.setText(String.valueOf(MOTTO_MAX_LENGTH - currentLength));
                        mTvCounter.setTextColor(getResources().getColor(R.color.secondary_text));
                    } else {
                        mTvCounter.setText(String.valueOf(MOTTO_MAX_LENGTH - currentLength));
                        mTvCounter.setTextColor(getResources().getColor(R.color.red));
                    }
                }
            });
        }
    }

    public String getMotto() {
        // Returns the trimmed text, which may be empty; no length check is applied here.
        return mEtMotto.getText().toString().trim();
    }

}
