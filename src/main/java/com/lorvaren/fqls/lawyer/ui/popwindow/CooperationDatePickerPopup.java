/*
 * Shows a full-screen date picker popup that starts on a date the caller gives, or on today when
 * year is 0, and mirrors the current choice in a text label. When the submit view is tapped it
 * reports the chosen date to OnDateSelectedListener and closes. The constructor inflates the
 * layout, sets up the window and only then wires the views. Months are 0-based throughout: the
 * month the constructor receives goes straight into DatePicker.init, and the listener gets
 * DatePicker.getMonth() unchanged.
 */
package com.lorvaren.fqls.lawyer.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.TextView;

import com.lorvaren.fqls.lawyer.R;
import com.lorvaren.fqls.lawyer.base.DimmingPopupWindow;

import java.util.Calendar;

public class CooperationDatePickerPopup extends DimmingPopupWindow{
    private Context context;
    private View inputView;
    private DatePicker  datePicker;
    private TextView dateText;
    private OnDateSelectedListener listener;
    /**
     * Starting date. The month is 0-based, as DatePicker expects, and a year of 0 means the caller
     * gave no date.
     */
    private int year,  month,  day;
    public CooperationDatePickerPopup(View inputView, Context context,int year,int month,int day,OnDateSelectedListener onDateSelectedListener) {
        super(context);
        this.inputView=inputView;
        this.context=context;
        this.listener=onDateSelectedListener;
        this.year=year;
        this.month=month;
        this.day=day;
        View v = LayoutInflater.from(context).inflate(R.layout.pop_cooperation_date_picker, null);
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
        // Hides the soft keyboard tied to inputView's window so that it does not cover the picker.
        InputMethodManager imm = (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(this.inputView.getWindowToken(), 0);

        // A year of 0 falls back to today's date, and any month and day passed with it are then
        // ignored.
        if(year==0){
            year=Calendar.getInstance().get(Calendar.YEAR);
            month= Calendar.getInstance().get(Calendar.MONTH);
            day= Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        }
        datePicker=(DatePicker)v.findViewById(R.id.datepicter);
        dateText=(TextView)v.findViewById(R.id.tv_time);

        // The label shows the month plus one. For example, year Y with month 0 and day 5 is shown
        // as Y-1-5.
        dateText.setText(year+"-"+((month)+1)+"-"+day);

        datePicker.init(year, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                // Keeps the label in step with every change in the picker, using the same 1-based
                // month format as the initial text.
                dateText.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth);
            }
        });
        v.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the 0-based month back, the same form the constructor accepts, so a
                // caller can feed the result straight into a new popup.
                listener.onDateSelected(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth());
                dismiss();
            }
        });
    }


    public interface  OnDateSelectedListener{
        public void onDateSelected(int year,int month,int day);
    }

}
