/*
 * Date picker built lazily: BasePickerView.show calls initDefault on the first show, which
 * inflates the year, month and day wheels, sets them to today and shares one listener on the year
 * and month wheels to refit the day range. The confirm button builds the date through getCalendar
 * from the wheel values, so the reported Date is midnight in the default time zone. In YEAR_MONTH
 * mode the day wheel is hidden and its value ignored.
 */
package com.evdevex.android.lib.widget.pickerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evdevex.android.R;
import com.evdevex.android.lib.widget.pickerview.view.BasePickerView;

import java.util.Calendar;
import java.util.Date;

/**
 * Date picker: year, month and, for YEAR_MONTH_DAY, day, starting at today. The confirm button
 * reports the date; for YEAR_MONTH it is the first of the month.
 */
public class TimePickerView extends BasePickerView {

    public enum Type {
        YEAR_MONTH_DAY, YEAR_MONTH
    }

    /**
     * Year wheel range, both ends included.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Type mType;
    private final String mTitle;
    /**
     * Applied by setRange to every wheel, so all three wrap or none does.
     */
    private final boolean mCyclic;
    private final OnTimeSelectListener mListener;

    private NumberPicker mYear;
    private NumberPicker mMonth;
    private NumberPicker mDay;
    private View mClickView;

    /**
     * cyclic: 滚到头后是否循环
     */
    public TimePickerView(Context context, Type type, String title, boolean cyclic, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mTitle = title;
        mCyclic = cyclic;
        mListener = listener;
    }

    /**
     * v is handed back to the listener.
     */
    public void show(View v) {
        mClickView = v;
        show();
    }

    @Override
    public void initDefault() {
        // initViews, init and initEvents must run in this order, before the inflate that needs
        // contentContainer.
        super.initDefault();
        initViews();
        init();
        initEvents();

        View view = LayoutInflater.from(context).inflate(R.layout.picker_time, contentContainer);
        ((TextView) view.findViewById(R.id.picker_title)).setText(mTitle);
        mYear = (NumberPicker) view.findViewById(R.id.picker_year);
        mMonth = (NumberPicker) view.findViewById(R.id.picker_month);
        mDay = (NumberPicker) view.findViewById(R.id.picker_day);

        Calendar today = Calendar.getInstance();
        // Today is read in the default time zone.
        setRange(mYear, START_YEAR, END_YEAR, today.get(Calendar.YEAR));
        // Calendar months run from 0, the wheel from 1 to 12.
        setRange(mMonth, 1, 12, today.get(Calendar.MONTH) + 1);
        // The first day range comes from the current month.
        setRange(mDay, 1, today.getActualMaximum(Calendar.DAY_OF_MONTH), today.get(Calendar.DAY_OF_MONTH));
        mDay.setVisibility(mType == Type.YEAR_MONTH ? View.GONE : View.VISIBLE);

        // 年月变了，日的上限跟着变
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // getCalendar(1) uses day 1 so the month cannot roll over while its length is
                // read; the kept day is clamped, so 31 March turned to February 2023 becomes 28.
                setRange(mDay, 1, getCalendar(1).getActualMaximum(Calendar.DAY_OF_MONTH), mDay.getValue());
            }
        };
        // The day wheel itself has no listener, as its changes do not affect the other ranges.
        mYear.setOnValueChangedListener(dayRange);
        mMonth.setOnValueChangedListener(dayRange);

        view.findViewById(R.id.picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.picker_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    // In YEAR_MONTH mode day 1 is sent whatever the hidden day wheel holds.
                    mListener.onTimeSelect(getCalendar(mType == Type.YEAR_MONTH ? 1 : mDay.getValue()).getTime(), mClickView);
                }
            }
        });
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Clamped only to max: a day of 31 with a 30-day month becomes 30; callers here never pass
        // a value below min.
        picker.setValue(Math.min(value, max));
        picker.setWrapSelectorWheel(mCyclic);
    }

    /**
     * The chosen year and month on the given day, at 00:00.
     */
    private Calendar getCalendar(int day) {
        // clear() zeroes the time fields, so the date falls at 00:00:00.000; the wheel month is
        // shifted back to the 0-based Calendar month.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mYear.getValue(), mMonth.getValue() - 1, day);
        return calendar;
    }

    public interface OnTimeSelectListener {
        /**
         * date is the chosen day, or the first of the month in YEAR_MONTH mode; v is the view
         * given to show(View).
         */
        void onTimeSelect(Date date, View v);
    }
}
