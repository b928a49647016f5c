/*
 * Builds its views in code: a top bar with cancel text, a centred title and ok text, then three
 * equal-width NumberPickers for year, month and day. The window is pinned to the bottom at full
 * width. The allowed span lives in the min and max calendars. updateSelectedDate clamps a date
 * into that span and sets the wheels, and updateRanges narrows the month and day wheels whenever
 * the year or month wheel turns. Each button reads the wheels through getSelectedDate when tapped,
 * so it hands over the date shown at that moment.
 */
package cn.dalrelia.com.baselib.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker at the bottom of the screen: wheels for year, month and day (show type 1: year and
 * month only) between the dates of setDateArea, under a row with the cancel button, the title and
 * the ok button. A button hands the date picked (day 1 for show type 1) to its callback.
 */
public class DateTimeWheelDialog extends Dialog {

    /** Told the date picked when its button is tapped. */
    public interface OnClickCallBack {
        /**
         * The date comes from getSelectedDate at tap time; the button listeners ignore the
         * returned boolean.
         */
        boolean callBack(View view, @NonNull Date date);
    }

    private final TextView cancelView;
    private final TextView titleView;
    private final TextView okView;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    /**
     * Defaults to the epoch instant and the time of construction, until setDateArea replaces both.
     */
    private Calendar min = calendar(new Date(0));
    private Calendar max = Calendar.getInstance();
    private int showType;

    public DateTimeWheelDialog(@NonNull Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp turned into pixels by the screen density; at density 3 it gives 36 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(pad, pad, pad, pad);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#333333"));
        okView = new TextView(context);
        okView.setTextColor(Color.parseColor("#CB9A66"));
        bar.addView(cancelView);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okView);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        yearPicker = picker(context, wheels);
        monthPicker = picker(context, wheels);
        dayPicker = picker(context, wheels);
        root.addView(wheels);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Only year and month change other wheels' ranges, so the day wheel gets no listener.
        NumberPicker.OnValueChangeListener listener = (picker, oldVal, newVal) -> updateRanges();
        yearPicker.setOnValueChangedListener(listener);
        monthPicker.setOnValueChangedListener(listener);
        // Opens on the current date, clamped into the default span.
        updateSelectedDate(new Date());
    }

    private static NumberPicker picker(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        // Keeps focus off the picker's inner text field, so a tap does not open the keyboard to
        // type a value.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static Calendar calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** 1 picks a month (year and month wheels); else a day. */
    public void setShowType(int showType) {
        this.showType = showType;
        // Only hides the day wheel; getSelectedDate then uses day 1 whatever that wheel holds.
        dayPicker.setVisibility(showType == 1 ? View.GONE : View.VISIBLE);
    }

    /** The height of a wheel row: the wheels show about three rows. */
    public void setItemHeight(int height) {
        // Three rows tall: a 40 px row gives a 120 px minimum height.
        yearPicker.setMinimumHeight(height * 3);
        monthPicker.setMinimumHeight(height * 3);
        dayPicker.setMinimumHeight(height * 3);
    }

    public void setCancelButton(String text, OnClickCallBack callBack) {
        cancelView.setText(text);
        cancelView.setOnClickListener(v -> callBack.callBack(v, getSelectedDate()));
    }

    public void setOkButton(String text, OnClickCallBack callBack) {
        okView.setText(text);
        okView.setOnClickListener(v -> callBack.callBack(v, getSelectedDate()));
    }

    /** The dates that may be picked, from minDate to maxDate; the picked date is kept within them. */
    public void setDateArea(Date minDate, Date maxDate, boolean keepSelected) {
        // Read before the bounds change, so keepSelected can restore it, clamped into the new
        // span.
        Date selected = getSelectedDate();
        min = calendar(minDate);
        max = calendar(maxDate);
        updateSelectedDate(keepSelected ? selected : minDate);
    }

    public void updateSelectedDate(Date date) {
        Calendar calendar = calendar(date);
        // A date outside the span snaps to the nearer bound; with max on 10 March, 25 March
        // becomes 10 March.
        if (calendar.before(min)) {
            calendar = (Calendar) min.clone();
        } else if (calendar.after(max)) {
            calendar = (Calendar) max.clone();
        }
        yearPicker.setMinValue(min.get(Calendar.YEAR));
        yearPicker.setMaxValue(max.get(Calendar.YEAR));
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        // The month range must follow the new year before the month is set, as NumberPicker keeps
        // a value inside its current range. Likewise, the day range must follow the month before
        // the day is set.
        updateRanges();
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        updateRanges();
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    /** The month and day wheels cover what the picked year (and month) allows. */
    private void updateRanges() {
        int year = yearPicker.getValue();
        // The wheel counts months 1 to 12 while Calendar counts 0 to 11, hence the +1. Only the
        // first and last years of the span are cut short.
        monthPicker.setMinValue(year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1);
        monthPicker.setMaxValue(year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12);
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        first.clear();
        // Day 1 of the picked month, cleared first so getActualMaximum sees only this year and
        // month; February 2024 gives 29.
        first.set(year, month - 1, 1);
        // Only the first and last months of the span have their days cut; with min on 15 May 2023,
        // May 2023 starts at day 15.
        boolean minMonth = year == min.get(Calendar.YEAR) && month == min.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == max.get(Calendar.YEAR) && month == max.get(Calendar.MONTH) + 1;
        dayPicker.setMinValue(minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1);
        dayPicker.setMaxValue(maxMonth ? max.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The date picked, at 00:00; day 1 for show type 1. */
    public Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() leaves the time at 00:00 in the default time zone, and the month goes back to
        // Calendar's 0-based count.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, showType == 1 ? 1 : dayPicker.getValue());
        return calendar.getTime();
    }
}
