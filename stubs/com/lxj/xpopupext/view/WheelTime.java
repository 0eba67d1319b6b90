/*
 * Stand-in for XPopupExt (not served here): the date-time picker of TimePickerPopup. It fills the
 * given row with six wheels (year, month, day, hour, minute, second; those not wanted stay hidden
 * but keep their value), keeps the day wheel to the days of the chosen month and, with linkage on,
 * the month and day wheels inside the date range; getTime gives the choice as dateFormat text.
 */
package com.lxj.xpopupext.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.contrarywind.view.WheelView;
import com.lxj.xpopupext.adapter.NumericWheelAdapter;
import com.lxj.xpopupext.listener.ISelectTimeCallback;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class WheelTime {
    public static DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private static final int YEAR = 0, MONTH = 1, DAY = 2;

    private final WheelView[] wheels = new WheelView[6];
    /** Selected year, month (1-12), day, hour, minute, second. */
    private final int[] values = {1900, 1, 1, 0, 0, 0};
    private final int[] minimums = new int[6];
    private int startYear = 1900, startMonth = 1, startDay = 1;
    private int endYear = 2100, endMonth = 12, endDay = 31;
    private boolean linkage = true;
    private ISelectTimeCallback selectChangeCallback;

    /** view: the LinearLayout the wheels go in; type: which of the six wheels show. */
    public WheelTime(View view, boolean[] type, int gravity, int textSize) {
        LinearLayout row = (LinearLayout) view;
        row.removeAllViews();
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(view.getContext());
            wheel.setGravity(gravity);
            wheel.setTextSize(textSize);
            int field = i;
            wheel.setOnItemSelectedListener(index -> onWheelChanged(field, index));
            wheels[i] = wheel;
            if (i < type.length && type[i]) {
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
        }
        refresh();
    }

    /** Selects a date; month is 0-based as in Calendar. */
    public void setPicker(int year, int month, int day, int hour, int minute, int second) {
        values[0] = year;
        values[1] = month + 1;
        values[2] = day;
        values[3] = hour;
        values[4] = minute;
        values[5] = second;
        refresh();
    }

    /** Either bound may be null: that side then stays at the year limit. */
    public void setRangDate(Calendar startDate, Calendar endDate) {
        if (startDate != null) {
            startYear = startDate.get(Calendar.YEAR);
            startMonth = startDate.get(Calendar.MONTH) + 1;
            startDay = startDate.get(Calendar.DAY_OF_MONTH);
        }
        if (endDate != null) {
            endYear = endDate.get(Calendar.YEAR);
            endMonth = endDate.get(Calendar.MONTH) + 1;
            endDay = endDate.get(Calendar.DAY_OF_MONTH);
        }
        refresh();
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
        startMonth = 1;
        startDay = 1;
        refresh();
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
        endMonth = 12;
        endDay = 31;
        refresh();
    }

    /** true: in the first and last year of the range the month and day wheels stop at its bounds. */
    public void setLinkage(boolean linkage) {
        this.linkage = linkage;
        refresh();
    }

    public String getTime() {
        return String.format(Locale.US, "%04d-%02d-%02d %02d:%02d:%02d",
                values[0], values[1], values[2], values[3], values[4], values[5]);
    }

    public void setSelectChangeCallback(ISelectTimeCallback callback) {
        selectChangeCallback = callback;
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView wheel : wheels) {
            wheel.setCyclic(cyclic);
        }
    }

    public void setLabels(String year, String month, String day, String hours, String minutes, String seconds) {
        String[] labels = {year, month, day, hours, minutes, seconds};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setLabel(labels[i]);
        }
    }

    public void setItemsVisible(int count) {
        for (WheelView wheel : wheels) {
            wheel.setItemsVisibleCount(count);
        }
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView wheel : wheels) {
            wheel.setAlphaGradient(alphaGradient);
        }
    }

    public void setDividerColor(int color) {
        for (WheelView wheel : wheels) {
            wheel.setDividerColor(color);
        }
    }

    public void setDividerType(WheelView.DividerType type) {
        for (WheelView wheel : wheels) {
            wheel.setDividerType(type);
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        for (WheelView wheel : wheels) {
            wheel.setLineSpacingMultiplier(multiplier);
        }
    }

    public void setTextColorCenter(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorCenter(color);
        }
    }

    public void setTextColorOut(int color) {
        for (WheelView wheel : wheels) {
            wheel.setTextColorOut(color);
        }
    }

    public void isCenterLabel(boolean isCenterLabel) {
        for (WheelView wheel : wheels) {
            wheel.isCenterLabel(isCenterLabel);
        }
    }

    private void onWheelChanged(int field, int index) {
        values[field] = minimums[field] + index;
        if (field == YEAR || field == MONTH) {
            refresh();
        }
        if (selectChangeCallback != null) {
            selectChangeCallback.onTimeSelectChanged();
        }
    }

    /** Gives each wheel the range its field may take now and keeps the values inside. */
    private void refresh() {
        int year = clampField(YEAR, startYear, Math.max(startYear, endYear));
        boolean firstYear = linkage && year == startYear;
        boolean lastYear = linkage && year == endYear;
        int month = clampField(MONTH, firstYear ? startMonth : 1, lastYear ? endMonth : 12);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        clampField(DAY, firstYear && month == startMonth ? startDay : 1,
                lastYear && month == endMonth ? Math.min(endDay, daysInMonth) : daysInMonth);
        clampField(3, 0, 23);
        clampField(4, 0, 59);
        clampField(5, 0, 59);
    }

    private int clampField(int field, int min, int max) {
        max = Math.max(min, max);
        values[field] = Math.max(min, Math.min(max, values[field]));
        minimums[field] = min;
        wheels[field].setAdapter(new NumericWheelAdapter(min, max));
        wheels[field].setCurrentItem(values[field] - min);
        return values[field];
    }
}
