/*
 * Shows the user's current school and lets the user pick another. Tapping the school row opens
 * CityListActivity with a school-only flag. Any non-null School posted on the default EventBus
 * while the fragment exists updates the label and is kept in mSchool, which the host reads through
 * getSchool. The fragment is registered on the bus from onCreate until onDestroy.
 */
package com.ixnotix.jclient.ui.my.infoedit;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 修改学校资料页面
 */
public class UserSchoolEditFragment extends BaseFragment {

    private static final String TAG = UserSchoolEditFragment.class.getSimpleName();

    private User mUser;
    @Bind(R.id.view_school)
    LinearLayout mViewSchool;
    @Bind(R.id.tv_school_name)
    TextView mTvSchoolName;

    /**
     * Stays null until a non-null School event arrives; the name shown from the user at start is
     * not copied here.
     */
    private School mSchool; // 选择的学校数据

    public static UserSchoolEditFragment newInstance() {
        Bundle args = new Bundle();
        UserSchoolEditFragment fragment = new UserSchoolEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_user_school, container, false);
        ButterKnife.bind(this, view);
        mUser = getCurrentUser();
        initView();
        return view;
    }

    private void initView() {
        if (mUser != null) {
            Logger.d(TAG, "<<<< user: " + mUser.toString());
            // Only the label shows the user's stored school; mSchool is left unset.
            mTvSchoolName.setText(mUser.getSchoolname());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties event delivery to the fragment's
        // whole lifetime, not to its view.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the label can be set directly
     * whatever thread posted the School.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolEvent(School school) {
        if (school != null) {
            mSchool = school;
            mTvSchoolName.setText(mSchool.getName());
        }
    }

    public School getSchool() {
        return mSchool;
    }

    @OnClick(R.id.view_school)
    public void onClick() {
        schoolSelect();
    }

    /**
     * 学校选择事件
     */
    private void schoolSelect() {
        Intent intentCitySelect = new Intent(getActivity(), CityListActivity.class);
        intentCitySelect.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, true);
        // Starts CityListActivity with BOL_IS_ONLY_SELECT_SCHOOL set to true under request code
        // SCHOOL_SELECT. In this class the picked school is applied only through onSchoolEvent.
        startActivityForResult(intentCitySelect, Const.REQUEST_CODE.SCHOOL_SELECT);
    }

}
