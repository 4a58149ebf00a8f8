/*
 * Lets the user choose between two sex options, stored as a boolean where true selects the man
 * row. Taps write the choice straight into the current User object and refresh the two tick
 * images. getSex reads the value back from that same object.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;

/**
 * @desc 修改性别页面
 */
public class UserSexEditFragment extends BaseFragment {

    private User mUser;
    @Bind(R.id.view_sex_man)
    LinearLayout mViewSexMan;
    @Bind(R.id.iv_sex_man_tip)
    ImageView mIvSexManTip;
    @Bind(R.id.view_sex_woman)
    LinearLayout mViewSexWoman;
    @Bind(R.id.iv_sex_woman_tip)
    ImageView mIvSexWomanTip;

    public static UserSexEditFragment newInstance() {
        Bundle args = new Bundle();
        UserSexEditFragment fragment = new UserSexEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_sex, container, false);
        ButterKnife.bind(this, view);
        mUser = getCurrentUser();
        initView();
        return view;
    }

    private void initView() {
        // Without a user, both ticks keep the visibility the layout gives them.
        if (mUser != null) {
            updateSexTip();
        }
    }

    /**
     * Returns the value that the clicks set on mUser, or false when there is no current user.
     */
    public boolean getSex() {
        if (mUser != null) {
            return mUser.isSex();
        }
        return false;
    }

    @OnClick({R.id.view_sex_man, R.id.view_sex_woman})
    public void onClick(View view) {
        // The clicked view's id picks the option: the man row sets true and the woman row sets
        // false, then the ticks are redrawn.
        switch (view.getId()) {
            case R.id.view_sex_man:
                mUser.setSex(true);
                updateSexTip();
                break;
            case R.id.view_sex_woman:
                mUser.setSex(false);
                updateSexTip();
                break;
        }
    }

    private void updateSexTip() {
        // When isSex() is true, the man tick is shown and the woman tick is set to GONE, and the
        // other way round when it is false, so this method leaves exactly one tick visible.
        if (mUser.isSex()) {
            mIvSexManTip.setVisibility(View.VISIBLE);
            mIvSexWomanTip.setVisibility(View.GONE);
        } else {
            mIvSexManTip.setVisibility(View.GONE);
            mIvSexWomanTip.setVisibility(View.VISIBLE);
        }
    }

}
