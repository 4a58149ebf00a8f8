/*
 * Builds a signup deadline from two pickers. onDateSet stores local midnight of the chosen day,
 * onTimeSet stores the offset in milliseconds after midnight, and getDeadline adds them after
 * checking that both are set and that the sum is not in the past. When the arguments carry a
 * deadline, onCreateView splits it the same way so it can be edited. The pickers open on tomorrow
 * and on 18:00.
 */
package com.ixnotix.jclient.ui.activity.add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.IntentExtras;
import com.ixnotix.jclient.ui.BaseFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import org.joda.time.DateTime;

/**
 * 活动报名截止时间界面: a date and a time of day, which together must lie ahead.
 */
public class ActivityAddDeadlineFragment extends BaseFragment implements View.OnClickListener,
        DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private TextView mTvDate;
    private TextView mTvTime;

    /** Local midnight of the chosen date; 0 until a date is picked. */
    private long mDateMillis;
    /** Milliseconds after midnight; -1 until a time is picked. */
    private long mTimeOfDay = -1;

    /**
     * The deadline may be null, and then both fields stay unset until the user picks a date and a
     * time.
     */
    public static ActivityAddDeadlineFragment newInstance(ActivityAddInfoActivity.ActivitySignUpDeadline deadline) {
        Bundle args = new Bundle();
        args.putSerializable(IntentExtras.OBJ_ACTIVITY_SIGNUP_DEADLINE, deadline);
        ActivityAddDeadlineFragment fragment = new ActivityAddDeadlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_add_deadline, container, false);
        mTvDate = (TextView) view.findViewById(R.id.tv_start_date);
        mTvTime = (TextView) view.findViewById(R.id.tv_start_time);
        view.findViewById(R.id.view_start_date).setOnClickListener(this);
        view.findViewById(R.id.view_start_time).setOnClickListener(this);

        ActivityAddInfoActivity.ActivitySignUpDeadline deadline = getArguments() == null ? null
                : (ActivityAddInfoActivity.ActivitySignUpDeadline) getArguments().getSerializable(IntentExtras.OBJ_ACTIVITY_SIGNUP_DEADLINE);
        if (deadline != null) {
            DateTime time = new DateTime(deadline.time);
            // Splits the saved instant: for 14:30 on some day, mDateMillis becomes that day's
            // local midnight and mTimeOfDay becomes 52,200,000 ms.
            mDateMillis = time.withTimeAtStartOfDay().getMillis();
            mTimeOfDay = deadline.time - mDateMillis;
            mTvDate.setText(time.toString("yyyy-M-d"));
            mTvTime.setText(time.toString("H:mm"));
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.view_start_date) {
            DateTime dateTime = new DateTime().plusDays(1);
            // Joda months run from 1 to 12 while the picker takes 0 to 11, hence the minus one
            // here; onDateSet adds it back.
            DatePickerDialog.newInstance(this, dateTime.getYear(), dateTime.getMonthOfYear() - 1, dateTime.getDayOfMonth())
                    .show(getActivity().getFragmentManager(), "报名截止日期");
        } else {
            TimePickerDialog.newInstance(this, 18, 0, true).show(getActivity().getFragmentManager(), "报名截止时间");
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // Keeps only the day, while any chosen time stays in mTimeOfDay, so the two pickers can be
        // used in either order.
        mDateMillis = new DateTime(year, monthOfYear + 1, dayOfMonth, 0, 0, 0).getMillis();
        mTvDate.setText(String.format("%d-%d-%d", year, monthOfYear + 1, dayOfMonth));
    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // Seconds are dropped: 18:30 gives (18*60+30)*60*1000 = 66,600,000 ms. The 60L makes the
        // arithmetic run in long.
        mTimeOfDay = (hourOfDay * 60L + minute) * 60 * 1000;
        mTvTime.setText(String.format("%d:%02d", hourOfDay, minute));
    }

    /**
     * Null after a toast when no date or time is picked, or when they are not ahead of now.
     */
    public ActivityAddInfoActivity.ActivitySignUpDeadline getDeadline() {
        // 0 and -1 are the unset markers, so both pickers must have been used, or both fields
        // filled from the arguments.
        if (mDateMillis == 0 || mTimeOfDay < 0) {
            toast("请选择报名截止日期和时间");
            return null;
        }
        // A deadline equal to the current millisecond still passes; only a strictly earlier one is
        // refused.
        if (mDateMillis + mTimeOfDay < System.currentTimeMillis()) {
            toast("报名截止时间不能小于当前时间");
            return null;
        }
        return new ActivityAddInfoActivity.ActivitySignUpDeadline(mDateMillis + mTimeOfDay);
    }
}
