/*
 * Shows the city-wide activity cards for the current city. While the fragment is started, an async
 * Realm query for stored activities with iscity 1 and the current city id feeds
 * ActivityCardsAdapter. A change listener on that result redraws the pager and the empty hint.
 * cityActivitiesRequest fetches the first page of 10 from the API and writes it into Realm, and
 * the view then updates through the listener. onStart opens the Realm and sets up the query before
 * the request; onStop removes the listener and closes the Realm.
 */
package com.ixnotix.jclient.ui.activity.tab;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.data.Activity;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.playground.activity.ActivityTabActivity;
import com.ixnotix.jclient.util.Logger;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import me.relex.circleindicator.CircleIndicator;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动列表，同城活动 Fragment
 */
public class CityActivityTabFragment extends BaseFragment {
    private static final String TAG = CityActivityTabFragment.class.getSimpleName();

    @Bind(R.id.view_pager) ViewPager mViewPager;
    @Bind(R.id.indicator) CircleIndicator mCircleIndicator;
    @Bind(R.id.tv_empty_hint) TextView mEmptyHint;

    /**
     * Opened in onStart and closed in onStop; the live query results belong to it.
     */
    private Realm mRealm;
    /**
     * Async results: empty until the query finishes, then updated in place on every matching
     * change.
     */
    private RealmResults<Activity> mActivities;
    private RealmChangeListener mRealmChangeListener;
    private ActivityCardsAdapter mActivityCardsAdapter;


    public static CityActivityTabFragment newInstance() {
        CityActivityTabFragment fragment = new CityActivityTabFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_page_city, container, false);
        ButterKnife.bind(this, view);

        initView();
        return view;
    }

    // 异步查询真实数据并添加数据监听器
    @Override
    public void onStart() {
        super.onStart();
        Logger.e(TAG, "<<<< onStart - setupView ");

        Realm prevRealm = mRealm;
        // Each start opens its own instance, which onStop closes again.
        mRealm = Realm.getDefaultInstance();

        setupView();
        // Page 1 with 10 items matches the 10-item limit that ActivityCardsAdapter uses for the
        // hint page.
        cityActivitiesRequest(false); // 请求同城活动列表
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.e(TAG, "<<<< onStop - 注销所有数据监听器 <<<<");
        // The listener is removed before the Realm is closed, because results of a closed Realm
        // cannot be used.
        mActivities.removeChangeListener(mRealmChangeListener);
        mActivities = null;
        mRealm.close();
    }

    private void initView() {
        // false marks these as city cards and is passed on to the "more" hint page.
        mActivityCardsAdapter = new ActivityCardsAdapter(getChildFragmentManager(), false);
        mViewPager.setAdapter(mActivityCardsAdapter);
        mCircleIndicator.setViewPager(mViewPager);
        // With the indicator's observer registered, its dots follow the page count on each
        // notifyDataSetChanged.
        mActivityCardsAdapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
    }

    private void setupView() {
        Logger.d(TAG, "<<<< setupView cityId: " + Integer.parseInt(ClientApplication.getInstance().getCurrentCityId()));
        // The current city id must be a decimal integer string for parseInt. findAllAsync returns
        // at once with empty results that fill in later and fire the change listener.
        mActivities = mRealm.where(Activity.class).equalTo("iscity", 1).equalTo("cityid", Integer.parseInt(ClientApplication.getInstance().getCurrentCityId())).findAllAsync();

        mActivityCardsAdapter.updateData(mActivities);
        // Notified at once so the pager drops the pages built from the previous start's results.
        mActivityCardsAdapter.notifyDataSetChanged();

        mRealmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                Logger.e(TAG, "<<<< city - RealmChangeListener - size :" + mActivities.size());
                if (mActivities.size() > 0) {
                    Logger.e(TAG, "<<<< city - RealmChangeListener - cityId :" + mActivities.get(0).getCityid());
                }

                mActivityCardsAdapter.notifyDataSetChanged();
                // The empty hint changes only here, so it shows the loaded query result and not
                // the empty result from before the query finishes.
                updateEmptyHint();
            }
        };
        mActivities.addChangeListener(mRealmChangeListener);
    }

    private void updateEmptyHint(){   // 更新没有活动的提示
        // Zero matching activities shows the hint; any other count hides it.
        if (mActivities.size() == 0){
            mEmptyHint.setVisibility(View.VISIBLE);
        }else{
            mEmptyHint.setVisibility(View.GONE);
        }
    }

    private void cityActivitiesRequest(boolean isCityChanged) {
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        String cityId = ClientApplication.getInstance().getCurrentCityId();

        // Both ids must be set; otherwise the user is asked to choose a school and no request is
        // made.
        if (schoolId != null && cityId != null) {
            Logger.d(TAG, "<<<< cityId: " + cityId + " , schoolId: " + schoolId );
            // Kept in mSubscriptions; the call runs on the io scheduler and its result is
            // delivered on the main thread.
            mSubscriptions.add(RequestManager.getApiManager().cityactivities(
                    ClientApplication.getInstance().getToken(), 1, 10, cityId, schoolId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ActivityListResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            // getActivity is null once the fragment is detached, so the spinner
                            // update is skipped then.
                            if (getActivity() != null) {
                                ((ActivityTabActivity)getActivity()).updateActivityRefreshIndicator(false);
                            }
                        }

                        @Override
                        public void onNext(ActivityListResponse response) {
                            Logger.d(TAG, "<<<< cityActivitiesRefreshRequest" + response.getData().getList().size());
                            // The spinner is stopped before the success check, so it also stops
                            // for a failed response.
                            if (getActivity() != null) {
                                ((ActivityTabActivity)getActivity()).updateActivityRefreshIndicator(false);
                            }

                            if (response.isSuccess()) {
                                // The write opens and closes a Realm of its own, so it does not
                                // depend on whether mRealm is still open.
                                Realm realm = Realm.getDefaultInstance();
                                realm.beginTransaction();
                                // copyToRealmOrUpdate updates stored activities with the same
                                // primary key and inserts new ones. The commit fires the listener
                                // set up in setupView, which refreshes the pager.
                                realm.copyToRealmOrUpdate(response.getData().getList());
                                realm.commitTransaction();

                                realm.close();
                            }
                        }
                    })
            );
        } else {
            toast("请选择学校信息");
        }
    }

    public void refreshCityActivities(boolean isCityChanged) {
        // Called through ActivityTabFragmentAdapter for a pull refresh (false) or a school change
        // (true).
        cityActivitiesRequest(isCityChanged);
    }


}
