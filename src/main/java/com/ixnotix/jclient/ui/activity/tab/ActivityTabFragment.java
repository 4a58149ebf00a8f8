/*
 * Hosts the school and city activity tabs under one pull-to-refresh layout, with a header that
 * holds city and calendar buttons. initView builds the tab adapter on the child fragment manager
 * and links the tab strip to the pager; a pull refreshes only the tab that is showing. Between
 * onStart and onStop the fragment is registered with EventBus, and a School event updates the city
 * title and refreshes both tabs with the changed flag set. updateRefreshLayoutIndicator lets
 * callers turn the spinner on or off.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.School;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.calendar.ActivityCalendarActivity;
import com.ixnotix.jclient.ui.city.CityListActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.ixnotix.jclient.view.other.VPSwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivityTabFragment extends BaseFragment {
    private static final String TAG = ActivityTabFragment.class.getSimpleName();

    @Bind(R.id.tab_layout) TabLayout mTabLayout;
    @Bind(R.id.view_pager) ViewPager mViewPager;
    @Bind(R.id.tv_calendar) TextView mTvCalendar;
    @Bind(R.id.tv_city) TextView mTvCity;
    @Bind(R.id.swipe_refresh_layout) VPSwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Created once in initView; refreshes from the pull gesture and from the School event go
     * through it.
     */
    private ActivityTabFragmentAdapter mActivityTabFragmentAdapter;
    private User mUser;

    public static ActivityTabFragment newInstance() {
        ActivityTabFragment fragment = new ActivityTabFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_activity, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mUser = getCurrentUser();
        // Run on every start, so a city picked in CityListActivity shows when the user comes back.
        updateCityTitle();

        // 监听 EventBus 事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register in onStart, so events arrive only while the fragment is started.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The child fragment manager is used because the tab pages are nested inside this
        // fragment.
        mActivityTabFragmentAdapter = new ActivityTabFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mActivityTabFragmentAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Page 0 is the school tab and page 1 the city tab, matching the adapter's
                // getItem. false marks a plain refresh, not a school change.
                if (mViewPager.getCurrentItem() == 0) {
                    mActivityTabFragmentAdapter.refreshSchoolActivities(false);
                } else {
                    mActivityTabFragmentAdapter.refreshCityActivities(false);
                }
            }
        });
    }

    @OnClick(R.id.tv_city)
    public void onCityClick() {
        Intent intent = new Intent(getActivity(), CityListActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_calendar)
    public void onCalendarClick() {
        Intent intent = new Intent(getActivity(), ActivityCalendarActivity.class);
        startActivity(intent);
    }

    /**
     * Delivered on the main thread, so the view and adapter calls below run there; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSchoolEvent(School school){
        if (school != null) {
            Logger.d(TAG, "<<<< onSchoolEvent - school: " + school.toString());
            updateCityTitle();

            // true tells both tabs that the refresh comes from a school change.
            mActivityTabFragmentAdapter.refreshSchoolActivities(true);
            mActivityTabFragmentAdapter.refreshCityActivities(true);
        }
    }

    private void updateCityTitle() {
        String cityName = ClientApplication.getInstance().getCurrentCityName();
        Logger.d(TAG, "<<<< updateCityTitle: " + cityName);
        // When StringUtils.isEmpty reports the name empty, the label keeps the text it already
        // had.
        if (!StringUtils.isEmpty(cityName)) {
            mTvCity.setText(cityName);
        }
    }

    public void updateRefreshLayoutIndicator(final boolean isRefreshing) {
        Logger.d(TAG, "<<<< updateRefreshLayoutIndicator: " + isRefreshing);
        // The field is null before the view is bound, and then the call does nothing.
        if (mSwipeRefreshLayout != null) {
            // Posting queues setRefreshing on the view's UI thread after pending layout, so this
            // can be called from any thread and still works before the first layout.
            mSwipeRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshLayout.setRefreshing(isRefreshing);
                }
            });
        }
    }
}
