/*
 * Lets the user edit a display name. onCreateView binds the input, reads the current user and
 * prefills the input only when the stored name is non-empty. getUserName hands back the trimmed
 * entry, or it shows a toast and returns null when nothing usable was typed.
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

/**
 * @desc 修改个人用户名称页面
 */
public class UserNameEditFragment extends BaseFragment {

    private User mUser;
    @Bind(R.id.et_name)
    EditText mEtName;

    public static UserNameEditFragment newInstance() {
        Bundle args = new Bundle();
        UserNameEditFragment fragment = new UserNameEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_name, container, false);
        ButterKnife.bind(this, view);
        mUser = getCurrentUser();
        initView();
        return view;
    }

    private void initView() {
        if (mUser != null) {
            String name = mUser.getName();
            if (!StringUtils.isEmpty(name)) {
                mEtName.setText(name);
            }
        }
    }

    /**
     * Null rather than an empty string marks invalid input for the caller. For example, "   "
     * trims to "", so the method shows the toast and returns null.
     */
    public String getUserName() {
        String name = mEtName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            toast("无效的用户名称");
            name = null;
        }
        return name;
    }

}
