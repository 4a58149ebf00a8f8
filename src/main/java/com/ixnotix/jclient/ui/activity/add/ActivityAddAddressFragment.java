/*
 * Form page for an activity's location. It shows a saved address passed in its arguments, lets the
 * user pick a school through the city list screen, and builds a new ActivityAddress on request.
 * School and city choices arrive as EventBus events on the main thread while the fragment is
 * registered, from onCreate to onDestroy. getAddress prefers a newly chosen School over the
 * original address for ids and names. It returns null after a toast when input is incomplete.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.Const;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.City;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityAddAddressFragment extends BaseFragment {
    private static final String TAG = ActivityAddAddressFragment.class.getSimpleName();

    /**
     * Address taken from the arguments, null when none was given. It supplies ids and names until
     * a school is picked.
     */
    private ActivityAddInfoActivity.ActivityAddress mActivityAddress;
    /**
     * School from the latest onSchoolEvent. Once set, it overrides the original address's city and
     * school in getAddress.
     */
    private School mSchool;

    @Bind(R.id.et_address)
    EditText mEtAddress;

    @Bind(R.id.tv_city)
    TextView mTvCity;
    @Bind(R.id.view_city)
    LinearLayout mViewCity;
    @Bind(R.id.tv_school)
    TextView mTvSchool;
    @Bind(R.id.view_school)
    LinearLayout mViewSchool;

    public static ActivityAddAddressFragment newInstance(ActivityAddInfoActivity.ActivityAddress activityAddress) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_ADDRESS, activityAddress);
        ActivityAddAddressFragment fragment = new ActivityAddAddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscriber methods below receive events
        // only in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_address, container, false);
        ButterKnife.bind(this, view);

        // Arguments are read here, after binding, because setupView writes into the bound views.
        if (null != getArguments()) {
            mActivityAddress = (ActivityAddInfoActivity.ActivityAddress) getArguments().getSerializable(IntentExtras.OBJ_ACTIVITY_ADDRESS);
            setupView();
        }

        return view;
    }

    private void setupView() {
        if (null != mActivityAddress) {
            // Empty fields keep the layout's default text.
            if (!StringUtils.isEmpty(mActivityAddress.address)) {
                mEtAddress.setText(mActivityAddress.address);
            }

            if (!StringUtils.isEmpty(mActivityAddress.cityname)) {
                mTvCity.setText(mActivityAddress.cityname);
            }

            if (!StringUtils.isEmpty(mActivityAddress.schoolname)) {
                mTvSchool.setText(mActivityAddress.schoolname);
            }
        }
    }

    public ActivityAddInfoActivity.ActivityAddress getAddress() {
        ActivityAddInfoActivity.ActivityAddress activityAddress = null;

        // Checks in turn that some source exists, that both ids are non-zero, and that the address
        // text is non-empty. Each failure shows a toast and returns null. For example, an original
        // address with cityid 5 and schoolid 0 and no picked school gets the reselect toast.
        if (null == mActivityAddress && null == mSchool) {
            toast("还没有选中城市学校哦");
        } else {
            int schoolId = 0;
            int cityId = 0;
            if (null != mSchool) {
                schoolId = mSchool.getId();
                cityId = mSchool.getCityid();
            } else if (null != mActivityAddress) {
                cityId = mActivityAddress.cityid;
                schoolId = mActivityAddress.schoolid;
            }

            if (0 != cityId  && 0 != schoolId) {
                String address = mEtAddress.getText().toString().trim();
                if (StringUtils.isEmpty(address)) {
                    toast("还没有输入活动地点哦");
                } else {
                    // 未重新选择学校时沿用原地址中的名称
                    activityAddress = new ActivityAddInfoActivity.ActivityAddress(address, "", "",
                            schoolId, cityId,
                            null != mSchool ? mSchool.getName() : mActivityAddress.schoolname,
                            null != mSchool ? mSchool.getCityName() : mActivityAddress.cityname);
                }
            } else {
                toast("请重新选中城市信息");
            }
        }

        return activityAddress;
    }

    @OnClick({R.id.view_city, R.id.view_school})
    public void onClick(View view) {
        // Both rows open the same school picker.
        switch (view.getId()) {
            case R.id.view_city:
                schoolSelect();
                break;
            case R.id.view_school:
                schoolSelect();
                break;
        }
    }

    private void schoolSelect() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        // Asks the list to offer schools only.
        intent.putExtra(IntentExtras.BOL_IS_ONLY_SELECT_SCHOOL, true);
        startActivityForResult(intent, Const.REQUEST_CODE.SCHOOL_SELECT);
    }

    /**
     * Keeps the picked school for getAddress and shows its city and school names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolEvent(School school) {
        if (null != school) {
            Logger.d(TAG, "<<<< onSchoolEvent - school: " + school.toString());
            mSchool = school;
            mTvCity.setText(school.getCityName());
            mTvSchool.setText(school.getName());
        }
    }

    /**
     * Only changes the city label. mSchool and the address used by getAddress stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityEvent(City city) {
        if (null != city) {
            Logger.d(TAG, "<<<< onCityEvent - city: " + city.toString());
            mTvCity.setText(city.getName());
        }
    }
}
