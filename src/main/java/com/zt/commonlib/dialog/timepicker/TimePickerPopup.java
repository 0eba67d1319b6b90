/*
 * Bottom popup that lets the user pick a date or time on up to six wheels, year through second,
 * and reports the choice through a TimePickerListener. Callers chain the setters to fill the
 * public fields, but nothing reaches the wheels until onCreate builds a WheelTime in initPicker.
 * initPicker applies the offsets, validates and applies the date range, clamps the selected date,
 * positions the wheels and styles them. Confirm reads the wheels back as a string, parses it with
 * WheelTime.dateFormat and hands the Date to the listener before dismissing.
 */
package com.zt.commonlib.dialog.timepicker;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.lxj.xpopup.core.BottomPopupView;
import com.zt.commonlib.R;

import androidx.annotation.NonNull;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.ISelectTimeCallback;
import com.lxj.xpopupext.listener.TimePickerListener;

import com.lxj.xpopupext.view.WheelTime;

public class TimePickerPopup extends BottomPopupView {
	/**
	 * Range bounds, either of which may be null; they are stored by setDateRange and read only
	 * when initPicker runs.
	 */
	public Calendar startDate;
	public Calendar endDate;
	/**
	 * Created in initPicker during onCreate and null before then, so updateDateRange, applyOffsets
	 * and initSelectedValues must not run earlier.
	 */
	public WheelTime picker;
	public TimePattern pattern = TimePattern.YMD;
	public boolean cyclic = false;
	public boolean linkage = true;
	/**
	 * Year bounds for the wheels, applied only when both are non-zero and the start is not after
	 * the end.
	 */
	public int offsetStart, offsetEnd;
	public TimePickerListener listener;
	public int textSize;
	public int visibleCount;
	/**
	 * After ensureSelectedDate this may point at the very same Calendar instance as startDate or
	 * endDate.
	 */
	public Calendar selectedDate;
	public int dividerColor;
	public float lineSpacing;
	public int centerTextColor;
	public int outerTextColor;
	
	public TimePickerPopup(@NonNull final Context context) {
		super(context);
		offsetStart = offsetEnd = 0;
		visibleCount = 7;
		textSize = 18;
		selectedDate = Calendar.getInstance();
		dividerColor = 0xffd5d5d5;
		lineSpacing = 2.4f;
		centerTextColor = 0xff2a2a2a;
		outerTextColor = 0xffa8a8a8;
	}
	
	@Override
	public int getImplLayoutId() {
		return R.layout.comm_dialog_time_picker;
	}
	
	public static WheelTime getPicker(TimePickerPopup timePickerPopup) {
		return timePickerPopup.picker;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		final TextView btnConfirm = findViewById(R.id.btnConfirm);
		btnConfirm.setTextColor(XPopup.getPrimaryColor());
		btnConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener is read at click time, so one set after onCreate still gets
				// confirmations; a parse failure only logs, and the popup dismisses either way.
				if (listener != null) {
					try {
						final Date date = WheelTime.dateFormat.parse(getPicker(TimePickerPopup.this).getTime());
						listener.onTimeConfirm(date, view);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
				dismiss();
			}
		});
		
		initPicker(findViewById(R.id.timepicker));
	}
	
	/**
	 * Passes the bounds, possibly null, to the wheels and then clamps selectedDate against them;
	 * picker must already exist.
	 */
	public final void updateDateRange() {
		picker.setRangDate(startDate, endDate);
		ensureSelectedDate();
	}
	
	public final void applyOffsets() {
		picker.setStartYear(offsetStart);
		picker.setEndYear(offsetEnd);
	}
	
	// Keeps the selected date inside the configured range, falling back to its start or end.
	public final void ensureSelectedDate() {
		// With only one bound set, the selection is replaced by that bound even if it was valid;
		// with neither set, it is left untouched.
		if (startDate == null || endDate == null) {
			if (startDate != null) {
				selectedDate = startDate;
			} else if (endDate != null) {
				selectedDate = endDate;
			}
		} else if (selectedDate == null || selectedDate.getTimeInMillis() < startDate.getTimeInMillis() || selectedDate.getTimeInMillis() > endDate.getTimeInMillis()) {
			selectedDate = startDate;
		}
	}
	
	public final void initPicker(LinearLayout timePickerView) {
		picker = new WheelTime(timePickerView, getTypeFlags(), Gravity.CENTER, textSize);
		// The change callback is registered only if a listener exists at this moment, so a
		// listener set after onCreate receives confirmations but never onTimeChanged.
		if (listener != null) {
			picker.setSelectChangeCallback(new ISelectTimeCallback() {
				@Override
				public void onTimeSelectChanged() {
					try {
						final Date date = WheelTime.dateFormat.parse(getPicker(TimePickerPopup.this).getTime());
						listener.onTimeChanged(date);
					} catch (ParseException e) {
						e.printStackTrace();
					}
				}
			});
		}
		picker.setCyclic(cyclic);
		if (0 != offsetStart && 0 != offsetEnd && offsetStart <= offsetEnd) {
			this.applyOffsets();
		}
		
		// The check depends on which bounds exist: both need start not after end, a lone start
		// needs a year of at least 1900, and a lone end a year of at most 2100. A failure throws
		// out of onCreate.
		if (startDate != null && endDate != null) {
			if (startDate.getTimeInMillis() > endDate.getTimeInMillis()) {
				throw new IllegalArgumentException("startDate can't be later than endDate");
			} else {
				updateDateRange();
			}
		} else if (startDate != null) {
			if (startDate.get(Calendar.YEAR) < 1900) {
				throw new IllegalArgumentException("The startDate can not as early as 1900");
			} else {
				updateDateRange();
			}
		} else if (endDate != null) {
			if (endDate.get(Calendar.YEAR) > 2100) {
				throw new IllegalArgumentException("The endDate should not be later than 2100");
			} else {
				updateDateRange();
			}
		} else {
			updateDateRange();
		}
		// Runs after the range step so the wheels open at the clamped selection.
		initSelectedValues();
		
		// Unit labels for the six wheels, year through second, in the same order as the flags from
		// getTypeFlags.
		picker.setLabels("年", "月", "日", "时", "分", "秒");
		picker.setItemsVisible(visibleCount);
		picker.setAlphaGradient(true);
		picker.setLinkage(linkage);
		picker.setDividerColor(dividerColor);
		picker.setDividerType(WheelView.DividerType.FILL);
		picker.setLineSpacingMultiplier(lineSpacing);
		picker.setTextColorCenter(centerTextColor);
		picker.setTextColorOut(outerTextColor);
		picker.isCenterLabel(false);
	}
	
	// Which wheels are shown: year, month, day, hour, minute, second.
	public boolean[] getTypeFlags() {
		switch (pattern) {
			// The default label falls through to the all-true case, so any unlisted pattern shows
			// every wheel. Example: YMDH yields true for year, month, day and hour and false for
			// minute and second.
			default:
			case YMDHMS:
				return new boolean[]{true, true, true, true, true, true};
			case Y:
				return new boolean[]{true, false, false, false, false, false};
			case YM:
				return new boolean[]{true, true, false, false, false, false};
			case YMD:
				return new boolean[]{true, true, true, false, false, false};
			case YMDH:
				return new boolean[]{true, true, true, true, false, false};
			case YMDHM:
				return new boolean[]{true, true, true, true, true, false};
		}
	}
	
	/**
	 * Setters only store a value and return this for chaining, so calling them after onCreate
	 * leaves the wheels unchanged.
	 */
	public TimePickerPopup setLinkage(boolean linkage) {
		this.linkage = linkage;
		return this;
	}
	
	public TimePickerPopup setDateRange(Calendar startDate, Calendar endDate) {
		this.startDate = startDate;
		this.endDate = endDate;
		return this;
	}
	
	public TimePickerPopup setSelectedDate(Calendar date) {
		this.selectedDate = date;
		return this;
	}
	
	public TimePickerPopup setTextSize(int textSize) {
		this.textSize = textSize;
		return this;
	}
	
	public TimePickerPopup setVisibleCount(int count) {
		this.visibleCount = count;
		return this;
	}
	
	public TimePickerPopup setLineSpacing(float lineSpacing) {
		this.lineSpacing = lineSpacing;
		return this;
	}
	
	public TimePickerPopup setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		return this;
	}
	
	public TimePickerPopup setPattern(TimePattern pattern) {
		this.pattern = pattern;
		return this;
	}
	
	public final void initSelectedValues() {
		final Calendar calendar = Calendar.getInstance();
		int year;
		int month;
		int day;
		int hour;
		int minute;
		int second;
		// Without a selection the wheels start at the current time. Calendar.MONTH is zero-based,
		// so March is passed as 2.
		if (selectedDate == null) {
			calendar.setTimeInMillis(System.currentTimeMillis());
			year = calendar.get(Calendar.YEAR);
			month = calendar.get(Calendar.MONTH);
			day = calendar.get(Calendar.DAY_OF_MONTH);
			hour = calendar.get(Calendar.HOUR_OF_DAY);
			minute = calendar.get(Calendar.MINUTE);
			second = calendar.get(Calendar.SECOND);
		} else {
			year = selectedDate.get(Calendar.YEAR);
			month = selectedDate.get(Calendar.MONTH);
			day = selectedDate.get(Calendar.DAY_OF_MONTH);
			hour = selectedDate.get(Calendar.HOUR_OF_DAY);
			minute = selectedDate.get(Calendar.MINUTE);
			second = selectedDate.get(Calendar.SECOND);
		}
		picker.setPicker(year, month, day, hour, minute, second);
	}
	
	public TimePickerPopup setListener(TimePickerListener timeSelectListener) {
		this.listener = timeSelectListener;
		return this;
	}
	
	public TimePickerPopup setOffsets(int offsetStart, int offsetEnd) {
		this.offsetStart = offsetStart;
		this.offsetEnd = offsetEnd;
		return this;
	}
	
	public enum TimePattern {
		YMDHMS, YMDHM, YMDH, YMD, YM, Y;
		
		/**
		 * Returns a new array on each call, in declaration order.
		 */
		public static TimePattern[] getAll() {
			return new TimePattern[]{YMDHMS, YMDHM, YMDH, YMD, YM, Y};
		}
	}
}
