/*
 * Lets the user edit their mobile number. The field is prefilled from the current user, and
 * UserInfoEditActivity reads it back through getMobile when saving.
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
 * 用户手机修改
 */
public class UserMobileEditFragment extends BaseFragment {

    @Bind(R.id.et_mobile)
    EditText mEtMobile;

    private User mUser;

    public static UserMobileEditFragment newInstance() {
        Bundle args = new Bundle();

        UserMobileEditFragment fragment = new UserMobileEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_edit_user_mobile, container, false);
        ButterKnife.bind(this, view);

        mUser = getCurrentUser();
        initView();

        return view;
    }

    /**
     * With no user or an empty stored number the field stays blank. Unlike the email screen, the
     * stored value is shown untrimmed.
     */
    private void initView() {
        if (mUser != null) {
            String mobile = mUser.getMobile();
            if (!StringUtils.isEmpty(mobile)) {
                mEtMobile.setText(mobile);
            }
        }
    }

    /**
     * Only an empty entry is rejected, with a toast and a null return. Any non-empty text, such as
     * "abc", is returned trimmed, and null tells the caller not to save.
     */
    public String getMobile() {
        String mobile = mEtMobile.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            toast("无效的手机号码");
            mobile = null;
        }
        return mobile;
    }
}
