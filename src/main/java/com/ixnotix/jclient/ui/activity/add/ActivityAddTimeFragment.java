/*
 * Lets the user choose an activity's start and end date and clock time with material date and time
 * picker dialogs, and hands the pair back as an ActivityAddInfoActivity.ActivityTime. A saved
 * ActivityTime passed through newInstance prefills the labels and fields. Clicks on the four rows,
 * routed through onClick, open either a date picker with its own listener or a time picker whose
 * result arrives in onTimeSet. Each date is kept as local midnight in milliseconds and each time
 * as hour and minute, and the full instant is their sum, rebuilt when either part changes. The
 * caller reads the validated result with getActivityTime.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.graphics.Color;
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
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.ixnotix.jclient.util.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;

import org.joda.time.DateTime;

/**
 * 活动添加时间界面。
 *
 */
public class ActivityAddTimeFragment extends BaseFragment implements TimePickerDialog.OnTimeSetListener {

    private static final String TAG = ActivityAddTimeFragment.class.getSimpleName();

    @Bind(R.id.tv_start_date)
    TextView mTvStartDate;
    @Bind(R.id.tv_end_date)
    TextView mTvEndDate;
    @Bind(R.id.view_start_date)
    LinearLayout mViewStartDate;
    @Bind(R.id.view_end_date)
    LinearLayout mViewEndDate;

    @Bind(R.id.tv_start_time)
    TextView mTvStartTime;
    @Bind(R.id.view_start_time)
    LinearLayout mViewStartTime;
    @Bind(R.id.tv_end_time)
    TextView mTvEndTime;
    @Bind(R.id.view_end_time)
    LinearLayout mViewEndTime;


    /**
     * Local midnight of the chosen start date in milliseconds; 0 means no start date has been
     * picked, and both activityTime and getActivityTime test for that.
     */
    private long mStartDateMillis;
    private long mEndDateMills;

    /**
     * Full start instant, which is the date's midnight plus the hour and minute offset. A value of
     * 0 means no start time has been picked, and it tells the date listener not to rebuild it.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * Hours and minutes are kept separately so that picking a new date after a time can rebuild
     * mStartTime or mEndTime without asking for the time again.
     */
    private int mStartHour;
    private int mStartMinute;
    private int mEndHour;
    private int mEndMinute;

    /**
     * The fragment is the only OnTimeSetListener for both time pickers, so this flag, set in
     * onClick before the dialog opens, tells onTimeSet which side to update.
     */
    private boolean mIsStartTime;

    /**
     * The ActivityTime goes into the arguments bundle as a Serializable, so it survives recreation
     * of the fragment; a null value leaves the screen empty.
     */
    public static ActivityAddTimeFragment newInstance(ActivityAddInfoActivity.ActivityTime activityTime) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_TIME, activityTime);
        ActivityAddTimeFragment fragment = new ActivityAddTimeFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_time, container, false);
        // Binding has to happen before setupView, which writes to the bound labels.
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments();
        if (arguments != null) {
            setupView((ActivityAddInfoActivity.ActivityTime) arguments.getSerializable(IntentExtras.OBJ_ACTIVITY_TIME));
        }

        return view;
    }

    /**
     * The four labels, the millisecond fields and the stored hours and minutes are filled from the
     * saved times, so done() returns them without picking again.
     */
    private void setupView(ActivityAddInfoActivity.ActivityTime activityTime) {
        if (activityTime != null) {
            DateTime startDateTime = new DateTime(activityTime.startTime);
            DateTime endDateTime = new DateTime(activityTime.endTime);
            mStartTime = activityTime.startTime;
            mEndTime = activityTime.endTime;
            // withTimeAtStartOfDay drops the clock part, so these values match what the date
            // listeners store and onTimeSet can add its offsets to them.
            mStartDateMillis = startDateTime.withTimeAtStartOfDay().getMillis();
            mEndDateMills = endDateTime.withTimeAtStartOfDay().getMillis();
            mStartHour = startDateTime.getHourOfDay();
            mStartMinute = startDateTime.getMinuteOfHour();
            mEndHour = endDateTime.getHourOfDay();
            mEndMinute = endDateTime.getMinuteOfHour();

            mTvStartDate.setText(String.format("%s-%s-%s", startDateTime.getYear(), startDateTime.getMonthOfYear(),
                    startDateTime.getDayOfMonth()));
            mTvEndDate.setText(String.format("%s-%s-%s", endDateTime.getYear(), endDateTime.getMonthOfYear(),
                    endDateTime.getDayOfMonth()));

            // Minutes below 10 get a leading zero but hours do not, so 9 hours 5 minutes shows as
            // 9:05.
            int minuteOfHour = startDateTime.getMinuteOfHour();
            mTvStartTime.setText(String.format("%s:%s", startDateTime.getHourOfDay(), (minuteOfHour < 10) ? "0"
                    +minuteOfHour : minuteOfHour));

            minuteOfHour = endDateTime.getMinuteOfHour();
            mTvEndTime.setText(String.format("%s:%s", endDateTime.getHourOfDay(), (minuteOfHour < 10) ? "0"
                    +minuteOfHour : minuteOfHour));
        }
    }

    /**
     * Returns null after a toast when a date or time is missing, when either instant lies before
     * the current time, or when start is after end. Start equal to end passes. Otherwise it
     * returns a new ActivityTime holding both instants.
     */
    public ActivityAddInfoActivity.ActivityTime getActivityTime() {
        long timeMillis = System.currentTimeMillis();
        if (mStartDateMillis == 0 || mStartTime == 0 || mEndTime == 0) {
            toast("请选择活动日期和时间");
            return null;
        }

        if (mStartTime < timeMillis || mEndTime < timeMillis) {
            toast("活动时间不能小于当前时间");
            return null;
        }

        if (mStartTime > mEndTime) {
            toast("活动开始时间不能大于结束时间");
            return null;
        }

        ActivityAddInfoActivity.ActivityTime activityTime = new ActivityAddInfoActivity.ActivityTime(mStartTime, mEndTime);
        return activityTime;
    }

    /**
     * Each row id maps to its dialog; the two time rows differ only in the flag they set before
     * calling activityTime.
     */
    @OnClick({R.id.view_start_date, R.id.view_start_time, R.id.view_end_date, R.id.view_end_time})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.view_start_date:
                activityStartDate();
                break;

            case R.id.view_start_time:
                mIsStartTime = true;
                activityTime();
                break;

            case R.id.view_end_date:
                activityEndDate();
                break;

            case R.id.view_end_time:
                mIsStartTime = false;
                activityTime();
                break;
        }
    }

    /**
     * 活动时间。
     */
    private void activityTime() {
        // A time can only be picked after its date, because onTimeSet adds the offset to the
        // stored midnight; with 0 the result would fall on the epoch day.
        if (mIsStartTime) {
            if (mStartDateMillis == 0) {
                toast("请先选择活动开始日期");
                return;
            }
        } else {
            if (mEndDateMills == 0) {
                toast("请先选择活动结束日期");
                return;
            }
        }

        // The picker opens at the current hour and minute, and false selects the 12-hour display.
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                ActivityAddTimeFragment.this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );

        tpd.setThemeDark(true);
        tpd.vibrate(true);
        tpd.dismissOnPause(true);
        tpd.enableSeconds(false);
        tpd.setAccentColor(Color.parseColor("#9C27B0"));
        if (mIsStartTime) {
            tpd.setTitle("选择活动开始时间");
        } else {
            tpd.setTitle("选择活动结束时间");
        }

        // Sets steps of 1 hour and 10 minutes, so only minutes 0, 10, …, 50 can be chosen.
        tpd.setTimeInterval(1, 10);
        tpd.show(getActivity().getFragmentManager(), "活动时间");
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        if (mIsStartTime) {
            mStartHour = hourOfDay;
            mStartMinute = minute;
            // The offset is computed in int arithmetic, at most 23 * 3,600,000 = 82,800,000, which
            // fits in an int, and is widened when added to the long date. For example, 14:30 adds
            // 50,400,000 + 1,800,000 = 52,200,000 ms to midnight.
            mStartTime = mStartDateMillis + hourOfDay * 60 * 60 * 1000 + minute * 60 * 1000;
            Logger.d(TAG, "<<<< mStartTime: " + mStartTime);
            mTvStartTime.setText(String.format("%s:%s", hourOfDay, (minute < 10) ? "0" + minute : minute));
        } else {
            mEndHour = hourOfDay;
            mEndMinute = minute;
            mEndTime = mEndDateMills + hourOfDay * 60 * 60 * 1000 + minute * 60 * 1000;
            Logger.d(TAG, "<<<< mEndTime: " + mEndTime);
            mTvEndTime.setText(String.format("%s:%s", hourOfDay, (minute < 10) ? "0" + minute : minute));
        }
    }

    /**
     * 活动结束日期。
     */
    private void activityEndDate() {
        // Both date pickers open one week from today; getMonthOfYear is 1-based while the dialog's
        // month is 0-based, hence the minus one.
        DateTime dateTime = new DateTime().plusDays(7);
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                endDateListener,
                dateTime.getYear(),
                dateTime.getMonthOfYear() - 1,
                dateTime.getDayOfMonth()
        );

        dpd.setThemeDark(true);
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(Color.parseColor("#9C27B0"));
        dpd.setTitle("选择活动日期");
        dpd.show(getActivity().getFragmentManager(), "活动结束日期");
        dpd.setOnDateSetListener(endDateListener);
    }

    /**
     * 活动开始日期。
     */
    private void activityStartDate() {
        DateTime dateTime = new DateTime().plusDays(7);
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                startDateListener,
                dateTime.getYear(),
                dateTime.getMonthOfYear() - 1,
                dateTime.getDayOfMonth()
        );

        dpd.setThemeDark(true);
        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(Color.parseColor("#9C27B0"));
        dpd.setTitle("选择活动日期");
        dpd.show(getActivity().getFragmentManager(), "活动开始日期");
        dpd.setOnDateSetListener(startDateListener);
    }

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            // The listener's month is 0-based, so one is added for Joda's 1-based month, and the
            // result is local midnight of the picked day.
            mStartDateMillis = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0).getMillis();
            Logger.d(TAG, "<<<< mStartDateMillis: " + mStartDateMillis);
            mTvStartDate.setText(String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth));
            // The instant is rebuilt only when a start time already exists; otherwise mStartTime
            // stays 0 and getActivityTime keeps asking for it.
            if (mStartTime > 0) {
                mStartTime = mStartDateMillis + mStartHour * 60 * 60 * 1000 + mStartMinute * 60 * 1000;
            }
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
            mEndDateMills = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0).getMillis();
            Logger.d(TAG, "<<<< mDateMillis: " + mEndDateMills);
            mTvEndDate.setText(String.format("%d-%d-%d", year, monthOfYear+1, dayOfMonth));
            // The end side is rebuilt the same way, from the saved mEndHour and mEndMinute.
            if (mEndTime > 0) {
                mEndTime = mEndDateMills + mEndHour * 60 * 60 * 1000 + mEndMinute * 60 * 1000;
            }
        }
    };
}
