/*
 * Shows a paged list of activities for one chosen day, taken from either the current school's
 * calendar or the current city's calendar. Tapping the date row or the type row opens a date
 * picker or a type list. Each choice updates the tip text and reloads page one. Refresh requests
 * clear the adapter and set the page counter to 2, while load-more requests append and advance the
 * counter. Every request covers the shown day from midnight to one millisecond before the next
 * midnight, and mCurrentActivityType decides which pair of requests runs.
 */
package com.ixnotix.jclient.ui.activity.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.aigestudio.datepicker.cons.DPMode;
import cn.aigestudio.datepicker.views.DatePicker;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.data.User;
import com.ixnotix.jclient.manager.RequestManager;
import com.ixnotix.jclient.response.ActivityListResponse;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.ui.activity.detail.ActivityDetailActivity;
import com.ixnotix.jclient.util.Logger;
import com.ixnotix.jclient.util.StringUtils;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.joda.time.DateTime;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The fragment serves both list callbacks itself. The adapter's more footer calls onLoadMore, and
 * the recycler view's pull-to-refresh calls onRefresh.
 */
public class ActivityCalendarFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{

    private static final String TAG = ActivityCalendarFragment.class.getSimpleName();

    /**
     * These strings are both the tip text and the key that refreshActivityList and
     * loadMoreActivityList compare against. The type dialog maps its item indices 0 and 1 to them,
     * not the array's own text.
     */
    private static final String ACTIVITY_TYPE_SCHOOL = "校内活动";
    private static final String ACTIVITY_TYPE_CITY = "同城活动";

    @Bind(R.id.recycler_view)
    EasyRecyclerView mRecyclerView;

    @Bind(R.id.view_activity_date)
    LinearLayout mViewActivityDate;

    @Bind(R.id.view_activity_type)
    LinearLayout mViewActivityType;

    @Bind(R.id.tv_date_tip)
    TextView mTvDateTip;

    @Bind(R.id.tv_activity_type_tip)
    TextView mTvActivityTypeTip;

    private ActivityCalendarAdapter mActivityCalendarAdapter;
    /**
     * Holds the next page to request. Refreshes set it to 1 before the call and to 2 after a
     * success, and each successful load-more increments it. Every request asks for pages of 10.
     */
    private int mPageNum = 1;

    /**
     * Starts on the school type in initView and changes when a type is picked in the dialog.
     * Anything but the school type is routed to the city requests.
     */
    private String mCurrentActivityType;
    /**
     * Midnight, in the default time zone, of the day being shown. Each request's start and end
     * times are derived from it.
     */
    private DateTime mCurrentTime;
    private User mUser;

    public static ActivityCalendarFragment newInstance() {
        return new ActivityCalendarFragment();
    }

    /**
     * Reloads on every resume, including the first one after onCreateView. Coming back from the
     * detail screen therefore replaces the list with page one again.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshActivityList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_calendar, container, false);
        ButterKnife.bind(this, view);
        // initData must come first, because initView reads mCurrentTime to fill the date tip.
        initData();
        initView();
        return view;
    }

    private void initData() {
        mUser = getCurrentUser();
        mCurrentTime = new DateTime();
        // Rebuilding from year, month and day with zero hour, minute and second drops the time of
        // day, and this constructor also zeroes milliseconds. For example, 14:35:20.500 becomes
        // 00:00:00.000 of the same date.
        mCurrentTime = new DateTime(mCurrentTime.getYear(), mCurrentTime.getMonthOfYear(), mCurrentTime.getDayOfMonth(), 0, 0,0);
        Logger.d(TAG, "<<<< today 00:00: " + mCurrentTime.getMillis());
    }

    private void initView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity().getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mActivityCalendarAdapter = new ActivityCalendarAdapter(getActivity());
        // Shows the progress view until the adapter first receives data. The empty and error views
        // below replace it for an empty list or after showError.
        mRecyclerView.setAdapterWithProgress(mActivityCalendarAdapter);
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setEmptyView(R.layout.view_empty);
        mRecyclerView.setErrorView(R.layout.view_refresh_error);
        mRecyclerView.setProgressView(R.layout.view_progress);
        // Reaching the more footer calls onLoadMore on this fragment. The no-more footer is the
        // view the adapter uses once it stops loading further items.
        mActivityCalendarAdapter.setMore(R.layout.view_more, this);
        mActivityCalendarAdapter.setNoMore(R.layout.view_nomore);
        // Tapping the error footer calls resumeMore, so load-more can run again after an onError
        // handler has called pauseMore.
        mActivityCalendarAdapter.setError(R.layout.view_error).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivityCalendarAdapter.resumeMore();
                    }
                }
        );
        mActivityCalendarAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getContext(), ActivityDetailActivity.class);
                // The clicked item is looked up by its adapter position and passed whole as an
                // intent extra.
                intent.putExtra(IntentExtras.OBJ_ACTIVITY, mActivityCalendarAdapter.getItem(position));
                startActivity(intent);
            }
        });

        // The date tip starts on today. The type starts on school, because the resume-time reload
        // reads mCurrentActivityType.
        updateDateTip(mCurrentTime.getYear(), mCurrentTime.getMonthOfYear(), mCurrentTime.getDayOfMonth());
        // The type starts on school, as the tip shows.
        mCurrentActivityType = ACTIVITY_TYPE_SCHOOL;
        updateActivityTypeTip(ACTIVITY_TYPE_SCHOOL);
    }

    /**
     * show is called before the picker is placed in the dialog's window, so the AlertDialog sets
     * up its own content first and the picker then replaces it. Holiday and festival marks are
     * turned off after the view is attached.
     */
    private void showCalendarDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
        dialog.show();
        DatePicker picker = new DatePicker(getActivity());
        // The picker opens on the month of the shown date. Joda's month is 1-based, from 1 to 12.
        picker.setDate(mCurrentTime.getYear(), mCurrentTime.getMonthOfYear());
        picker.setMode(DPMode.SINGLE);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                Logger.d(TAG,"<<<< date : "+date);
                // A picked string of the form Y-M-D splits into three parts, read as year, month
                // and day. With fewer than three parts the date and list stay as they were, but
                // the dialog still closes. A part that is not a number makes parseInt throw.
                String[] timeArray = date.split("-");
                Logger.d(TAG,"<<<< timeArray : "+timeArray.length);
                if(timeArray != null && timeArray.length > 2) {
                    mCurrentTime = new DateTime(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]), Integer.parseInt(timeArray[2]),0,0,0);
                    updateDateTip(Integer.parseInt(timeArray[0]), Integer.parseInt(timeArray[1]), Integer.parseInt(timeArray[2]));
                    // Reloads with the type already selected and the new day.
                    refreshActivityList();
                }

                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setContentView(picker, params);
        dialog.getWindow().setGravity(Gravity.CENTER);
        picker.setHolidayDisplay(false);
        picker.setFestivalDisplay(false);
    }

    /**
     * The item index, not its text, decides the type: 0 is school and 1 is city. Any other index
     * only resets mPageNum and leaves the type, tip and list as they were.
     */
    private void showActivityTypeDialog() {
        new MaterialDialog.Builder(getActivity())
                .items(R.array.activity_type)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        mPageNum = 1;
                        if(which == 0) {
                            mCurrentActivityType = ACTIVITY_TYPE_SCHOOL;
                            updateActivityTypeTip(ACTIVITY_TYPE_SCHOOL);
                            refreshSchoolActivitiesRequest();
                        }
                        else if(1 == which) {
                            mCurrentActivityType = ACTIVITY_TYPE_CITY;
                            updateActivityTypeTip(ACTIVITY_TYPE_CITY);
                            refreshCityActivitiesRequest();
                        }
                    }
                })
                .show();
    }

    /**
     * Loads page one of the school's activities for the shown day and replaces the list. Without a
     * current school id it only shows a toast and leaves the list unchanged. The request runs on
     * the io scheduler, and its callbacks run on the main thread, where the adapter and views may
     * be changed.
     */
    private void refreshSchoolActivitiesRequest() {
        mPageNum = 1;
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        if(schoolId == null) {
            toast("请选择学校信息");
        }
        else {
            long startTime = mCurrentTime.getMillis();
            // Ends one millisecond before the next midnight, so the range covers exactly the shown
            // day. On a 24-hour day with start S, the end is S + 86,399,999.
            long endTime = mCurrentTime.plusDays(1).getMillis() - 1;
            mSubscriptions.add( RequestManager.getApiManager()
                            .schoolcalendaractivities(ClientApplication.getInstance().getToken(), mPageNum, 10, schoolId, startTime, endTime)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ActivityListResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.d(TAG, "<<<< refreshRequest - onError: ");
                                    mRecyclerView.showError();
                                }

                                @Override
                                public void onNext(ActivityListResponse response) {
                                    // A null response or null data counts as an error. On success
                                    // the adapter is cleared first, so the first page replaces the
                                    // list, and the next load-more asks for page 2.
                                    if ( response != null && response.getData() != null) {
                                        mActivityCalendarAdapter.clear();
                                        mActivityCalendarAdapter.addAll(response.getData().getList());
                                        mPageNum = 2;
                                    }
                                    else {
                                        mRecyclerView.showError();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Appends page mPageNum for the same school and day without resetting the counter. A failed
     * request pauses load-more until the error footer is tapped. A null body instead shows the
     * error view for the whole list.
     */
    private void loadMoreSchoolActivitiesRequest() {
        String schoolId = ClientApplication.getInstance().getCurrentSchoolId();
        if(schoolId == null) {
            toast("请选择学校信息");
        }
        else {
            long startTime = mCurrentTime.getMillis();
            long endTime = mCurrentTime.plusDays(1).getMillis() - 1;
            mSubscriptions.add( RequestManager.getApiManager()
                            .schoolcalendaractivities(ClientApplication.getInstance().getToken(), mPageNum, 10, schoolId, startTime, endTime)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ActivityListResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mActivityCalendarAdapter.pauseMore();
                                }

                                @Override
                                public void onNext(ActivityListResponse response) {
                                    if ( response != null && response.getData() != null) {
                                        mActivityCalendarAdapter.addAll(response.getData().getList());
                                        // The counter advances only after a page arrives, so a
                                        // retry asks for the same page again.
                                        mPageNum++;
                                    }
                                    else {
                                        mRecyclerView.showError();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * Works the same way as the school refresh but uses the current city id. With no city id it
     * does nothing: no toast, no request, and the list stays unchanged.
     */
    private void refreshCityActivitiesRequest() {
        mPageNum = 1;
        String cityId = ClientApplication.getInstance().getCurrentCityId();
        if(cityId != null) {
            long startTime = mCurrentTime.getMillis();
            long endTime = mCurrentTime.plusDays(1).getMillis() - 1;
            mSubscriptions.add( RequestManager.getApiManager()
                            .citycalendaractivities(ClientApplication.getInstance().getToken(), mPageNum, 10, cityId, startTime, endTime)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ActivityListResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.d(TAG, "<<<< refreshRequest - onError: ");
                                    mRecyclerView.showError();
                                }

                                @Override
                                public void onNext(ActivityListResponse response) {
                                    if ( response != null && response.getData() != null) {
                                        mActivityCalendarAdapter.clear();
                                        mActivityCalendarAdapter.addAll(response.getData().getList());
                                        mPageNum = 2;
                                    }
                                    else {
                                        mRecyclerView.showError();
                                    }
                                }
                            })
            );
        }
    }

    /**
     * The city version of the school load-more. With no city id, the load-more call ends without a
     * request.
     */
    private void loadMoreCityActivitiesRequest() {
        String cityId = ClientApplication.getInstance().getCurrentCityId();
        if(cityId != null) {
            long startTime = mCurrentTime.getMillis();
            long endTime = mCurrentTime.plusDays(1).getMillis() - 1;
            mSubscriptions.add( RequestManager.getApiManager()
                            .citycalendaractivities(ClientApplication.getInstance().getToken(), mPageNum, 10, cityId, startTime, endTime)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<ActivityListResponse>() {
                                @Override
                                public void onCompleted() {
                                }

                                @Override
                                public void onError(Throwable e) {
                                    mActivityCalendarAdapter.pauseMore();
                                }

                                @Override
                                public void onNext(ActivityListResponse response) {
                                    if ( response != null && response.getData() != null) {
                                        mActivityCalendarAdapter.addAll(response.getData().getList());
                                        mPageNum++;
                                    }
                                    else {
                                        mRecyclerView.showError();
                                    }
                                }
                            })
            );
        }
    }

    @Override
    public void onLoadMore() {
        Logger.d(TAG, "<<<< onLoadMore");
        loadMoreActivityList();
    }

    /**
     * Pull-to-refresh reloads page one for the current type and date.
     */
    @Override
    public void onRefresh() {
        Logger.d(TAG, "<<<< onRefresh");
        refreshActivityList();
    }

    @OnClick({R.id.view_activity_date, R.id.view_activity_type})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_activity_date:
                showCalendarDialog();
                break;

            case R.id.view_activity_type:
                showActivityTypeDialog();
                break;

            default:
                break;
        }
    }

    private void refreshActivityList() {
        // Any value other than the school string, null included, goes to the city branch.
        if(ACTIVITY_TYPE_SCHOOL.equals(mCurrentActivityType)) {
            refreshSchoolActivitiesRequest();
        }
        else {
            refreshCityActivitiesRequest();
        }
    }

    private void loadMoreActivityList() {
        if(ACTIVITY_TYPE_SCHOOL.equals(mCurrentActivityType)) {
            loadMoreSchoolActivitiesRequest();
        }
        else {
            loadMoreCityActivitiesRequest();
        }
    }

    private void updateDateTip(int year, int monthOfYear, int dayOfMonth) {
        // Parts that are not positive leave the previous tip text in place. %d adds no zero
        // padding, so month 3 and day 5 show as 3-5 after the year.
        if(year > 0 && monthOfYear > 0 && dayOfMonth > 0) {
            mTvDateTip.setText(String.format("%d-%d-%d", year, monthOfYear, dayOfMonth));
        }
    }

    private void updateActivityTypeTip(String type) {
        // A type that StringUtils.isEmpty reports as empty leaves the previous tip text shown.
        if(!StringUtils.isEmpty(type)) {
            mTvActivityTypeTip.setText(type);
        }
    }
}
