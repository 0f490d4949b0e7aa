/*
 * Shows a titled full-screen date picker that can be limited to a minimum and a maximum date, and
 * returns the chosen date to OnRangeDateSelectedListener when submit is tapped. The caller works
 * with 1-based months and Unix seconds. The constructor turns the month into DatePicker's 0-based
 * month and the bounds into milliseconds, and the submit handler adds one back to the month.
 * parseDateToSeconds produces the same seconds unit from a yyyy-MM-dd string, so its result can be
 * passed in as a bound.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class DateRangePickerPopup extends DimmingPopupWindow {
	private Context context;
	private DatePicker datePicker;
	private OnRangeDateSelectedListener listener;
	private int year,  month,  day;
	private TextView titleView;
	private String title;
	/**
	 * Bounds in milliseconds. A value of 0 or less leaves that side of the range open.
	 */
	private long minDate,maxDate;

	public DateRangePickerPopup(Context context, String title, int year, int month, int day, long maxDate, long minDate, OnRangeDateSelectedListener onDateSelectedListener) {
		super(context);
		this.context=context;
		this.listener=onDateSelectedListener;
		this.year=year;
		// The caller's month is 1-based. For example, month 3 is stored as 2 for DatePicker.init.
		this.month=month-1;
		this.day=day;
		this.title= title;
		// Converts seconds to milliseconds. For example, 1000 seconds becomes 1000000 for
		// setMaxDate.
		this.maxDate=maxDate*1000;
		this.minDate=minDate*1000;
		View v = LayoutInflater.from(context).inflate(R.layout.pop_date_picker, null);
		// 点击返回键，消失
		bindBackKey(v);
		initViews(v);
	}

	/**
	 * 点击返回键，消失
	 */
	private void bindBackKey(View v) {
		// 设置外层可点击
		setOutsideTouchable(true);
		setContentView(v);
		// 设置宽
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0x66000000));
	}

	private void initViews(View v){
		datePicker=(DatePicker)v.findViewById(R.id.datepicter);
		titleView=(TextView)v.findViewById(R.id.tv_title);
		titleView.setText(title);
		// With a year of 0 the picker keeps its own starting date. The empty change listener is
		// only there because init requires one.
		if(year!=0){
			datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
				@Override
				public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
				}
			});
		}
		// Each bound is applied only when it is positive, so a caller passes 0 to leave that side
		// open.
		if(maxDate>0)datePicker.setMaxDate(maxDate);
		if(minDate>0)datePicker.setMinDate(minDate);
		v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Sends the month back 1-based, matching what the constructor takes in.
				listener.onRangeDateSelected(datePicker.getYear(),datePicker.getMonth()+1,datePicker.getDayOfMonth());
				datePicker.getDayOfMonth();
				datePicker.getYear();
				datePicker.getMonth();
				dismiss();
			}
		});
	}

	/**
	 * 将时间格式"yyyy-MM-dd"转换为秒值，解析失败返回0
	 */
	public long parseDateToSeconds(String date) {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		// Stays 0 if the text fails to parse. Passed to the constructor, 0 becomes 0 milliseconds,
		// which is treated as no bound.
		long time = 0;
		try {
			// SimpleDateFormat parses in the device's default time zone unless told otherwise, and
			// dividing by 1000 drops the milliseconds.
			time = dateFormat.parse(date).getTime()/1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	public interface OnRangeDateSelectedListener{
		public void onRangeDateSelected(int year, int month, int day);
	}

}
