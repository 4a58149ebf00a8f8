/*
 * Lets the user edit their email. The field is prefilled from the current user, and
 * UserInfoEditActivity reads the value back through getEmail when saving, which validates it
 * first.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.util.ValidateUtils;

/**
 * 用户邮箱修改 Fragment
 */
public class UserEMailEditFragment extends BaseFragment {

    @Bind(R.id.et_email)
    EditText mEtEmail;

    private User mUser;

    public static UserEMailEditFragment newInstance() {
        Bundle args = new Bundle();

        UserEMailEditFragment fragment = new UserEMailEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_user_email, container, false);
        ButterKnife.bind(this, view);

        mUser = getCurrentUser();
        initView();

        return view;
    }

    /**
     * Leaves the field empty when there is no user or the stored email is null or empty; a stored
     * value is trimmed before display.
     */
    private void initView() {
        if (mUser != null) {
            String email = mUser.getEmail();
            if (!StringUtils.isEmpty(email)) {
                mEtEmail.setText(email.trim());
            }
        }
    }

    /**
     * Returns the trimmed text, or null after a toast when ValidateUtils.isEmail rejects it. The
     * caller treats null as "do not save" and shows nothing further.
     */
    public String getEmail() {
        String email = mEtEmail.getText().toString().trim();
        if (!ValidateUtils.isEmail(email)) {
            toast("无效的邮箱地址");
            email = null;
        }
        return email;
    }
}
