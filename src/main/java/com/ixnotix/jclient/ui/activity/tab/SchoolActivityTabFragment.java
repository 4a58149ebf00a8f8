/*
 * Shows a school's activities as swipeable cards with a dot indicator and an empty hint, reading
 * them from the local Realm database and refreshing them from the server. onStart opens a Realm,
 * starts an asynchronous query for the current school's non-city activities and hands the live
 * results to the card adapter. A change listener then redraws the cards and the hint whenever
 * those results load or change. The network request started in the same onStart only writes its
 * successful response into Realm, which is what fires that listener; the adapter is never fed from
 * the response directly. onStop removes the listener and closes the Realm.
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
 * 校园活动页（包含学校活动列表）
 */
public class SchoolActivityTabFragment extends BaseFragment {
    private static final String TAG = SchoolActivityTabFragment.class.getSimpleName();

    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.indicator)
    CircleIndicator mCircleIndicator;
    @Bind(R.id.tv_empty_hint)
    TextView mEmptyHint;

    /**
     * Created once per view in initView and kept across start/stop cycles; setupView only swaps
     * the data it shows.
     */
    private ActivityCardsAdapter mActivityCardsAdapter;
    /**
     * The listener and the live results below exist only between onStart and onStop.
     */
    private RealmChangeListener mRealmChangeListener;
    private RealmResults<Activity> mActivities;
    /**
     * Opened in onStart and closed in onStop, so queries on it are valid only inside that window.
     */
    private Realm mRealm;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_page_school, container, false);
        // Binding has to come before initView, which reads the bound pager and indicator.
        ButterKnife.bind(this, view);

        Logger.d(TAG, "<<<< onCreateView <<<<");

        initView();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        mRealm = Realm.getDefaultInstance();

        setupView();

        Logger.d(TAG, "<<<< onStart - schoolActivitiesRequest");
        schoolActivitiesRequest(true); // 加载学校活动列表
    }

    @Override
    public void onStop() {
        super.onStop();
        //关闭所有数据库增删改查的监听器，防止内存泄露
        Logger.e(TAG, "<<<< onStop - 注销所有数据监听器 <<<<");
        // Relies on setupView having run in onStart; the listener is removed before the Realm it
        // belongs to is closed.
        mActivities.removeChangeListener(mRealmChangeListener);
        mActivities = null;
        // Closes only the instance opened in onStart; the response write uses its own instance.
        mRealm.close();
    }

    private void initView() {
        mActivityCardsAdapter = new ActivityCardsAdapter(getChildFragmentManager(), true);
        mViewPager.setAdapter(mActivityCardsAdapter);
        mCircleIndicator.setViewPager(mViewPager);
        // Lets the indicator redraw its dots each time the adapter's notifyDataSetChanged runs, as
        // the change listener does.
        mActivityCardsAdapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
    }

    private void setupView() {//查本地的.如果有的话立即显示

        // Requires the current school id to be a numeric string, since Integer.parseInt throws
        // otherwise. findAllAsync returns at once with results that fill in later, so the first
        // notify below may show no cards and the listener covers the load.
        mActivities = mRealm.where(Activity.class).equalTo("iscity", 0)
                .equalTo("schoolid", Integer.parseInt(ClientApplication.getInstance().getCurrentSchoolId())).findAllAsync();
        mActivityCardsAdapter.updateData(mActivities);
        mActivityCardsAdapter.notifyDataSetChanged();

        mRealmChangeListener = new RealmChangeListener() {
            @Override
            public void onChange(Object element) {
                //这里处理数据改变之后的操作
                Logger.e(TAG, "<<<< school - RealmChangeListener - onChange :" + mActivities.size());
                // Guards get(0) against an empty result.
                if (mActivities.size() > 0) {
                    Logger.e(TAG, "<<<< school - RealmChangeListener - onChange :" + mActivities.get(0).getSchoolname());
                }
                mActivityCardsAdapter.notifyDataSetChanged();
                // The empty hint is refreshed only here, so it follows each load or change of the
                // query.
                updateEmptyHint();
            }
        };
        mActivities.addChangeListener(mRealmChangeListener);
    }

    private void updateEmptyHint() {
        // The count comes from the adapter; zero cards shows the hint, anything else hides it.
        if (mActivityCardsAdapter.getCount() == 0) {
            mEmptyHint.setVisibility(View.VISIBLE);
        } else {
            mEmptyHint.setVisibility(View.GONE);
        }
    }

    // 获取学校活动数据
    private void schoolActivitiesRequest(boolean isSchoolChanged) {
        // isSchoolChanged appears only in the log message; a null school id stops before any
        // request.
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        if (schoolId == null) {
            toast("请选择学校信息");
        } else {
            Logger.d(TAG, "<<<< schoolActivitiesRequest - schoolId: " + schoolId + " , isSchoolChanged: " + isSchoolChanged);

            mSubscriptions.add(RequestManager.getApiManager().schoolactivities(
                            ClientApplication.getInstance().getToken(),
                            1,
                            10,
                            schoolId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ActivityListResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    e.printStackTrace();
                                    // getActivity is null once the fragment is detached; otherwise
                                    // the host is cast to ActivityTabActivity to stop its refresh
                                    // indicator, so the fragment must be hosted there.
                                    if (getActivity() != null) {
                                        ((ActivityTabActivity) getActivity()).updateActivityRefreshIndicator(false);
                                    }
                                }

                                @Override
                                public void onNext(ActivityListResponse response) {
                                    Logger.d(TAG, "<<<< schoolActivitiesRequest - response: " + response.getData().getList().size());

                                    if (getActivity() != null) {
                                        ((ActivityTabActivity) getActivity()).updateActivityRefreshIndicator(false);
                                    }
                                    // copyToRealmOrUpdate replaces rows with the same primary key,
                                    // so repeated refreshes do not duplicate activities. The
                                    // commit is what triggers the change listener registered in
                                    // setupView.
                                    if (response.isSuccess()) {
                                        Realm realm = Realm.getDefaultInstance();

                                        realm.beginTransaction();
                                        realm.copyToRealmOrUpdate(response.getData().getList());
                                        realm.commitTransaction();

                                        realm.close();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Re-runs only the server request; the local query from setupView is not rebuilt, so it keeps
     * the school id read at onStart.
     */
    public void refreshSchoolActivities(boolean isSchoolChanged) {
        schoolActivitiesRequest(isSchoolChanged);
    }

    public static SchoolActivityTabFragment newInstance() {
        SchoolActivityTabFragment fragment = new SchoolActivityTabFragment();
        return fragment;
    }

}
