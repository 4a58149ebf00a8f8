/* Stand-in for DatePicker (not served by any registry here): a month of day buttons under a
 * "year-month" title; tapping a day reports it as "y-M-d". */
package cn.aigestudio.datepicker.views;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.aigestudio.datepicker.cons.DPMode;

import java.util.Calendar;

public class DatePicker extends LinearLayout {

    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private final TextView mTitle;
    private final GridLayout mDays;
    private OnDatePickedListener mListener;

    public DatePicker(Context context) {
        super(context);
        setOrientation(VERTICAL);
        mTitle = new TextView(context);
        mTitle.setGravity(Gravity.CENTER);
        addView(mTitle);
        mDays = new GridLayout(context);
        mDays.setColumnCount(7);
        addView(mDays);
        Calendar now = Calendar.getInstance();
        setDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1);
    }

    /** Shows the month (1 to 12) of the year. */
    public void setDate(final int year, final int month) {
        mTitle.setText(year + "-" + month);
        mDays.removeAllViews();
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month - 1, 1);
        for (int day = 1; day <= calendar.getActualMaximum(Calendar.DAY_OF_MONTH); day++) {
            final Button button = new Button(getContext());
            button.setText(String.valueOf(day));
            // A week fits the width: each day takes a seventh of it.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                    GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            final int picked = day;
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    if (mListener != null) {
                        mListener.onDatePicked(year + "-" + month + "-" + picked);
                    }
                }
            });
            mDays.addView(button, params);
        }
    }

    /** Only single-day picking is offered. */
    public void setMode(DPMode mode) {
    }

    public void setHolidayDisplay(boolean display) {
    }

    public void setFestivalDisplay(boolean display) {
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        mListener = listener;
    }
}
