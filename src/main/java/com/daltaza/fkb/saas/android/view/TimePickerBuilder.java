/*
 * Gathers time picker settings into one PickerOptions object through chained setters. Each setter
 * writes one field and returns the builder, so calls can be chained in any order before build.
 * build passes that same options object to a new TimePickerDialog. The context and the selection
 * listener are required up front by the constructor, while every other field keeps the value
 * PickerOptions gives it unless a setter is called.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class TimePickerBuilder {

    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        // 2: time picker type
        options = new PickerOptions(2);
        // The selection listener is fixed here and cannot be replaced by a later setter.
        options.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setLabels(String year, String month, String day,
                                       String hours, String minutes, String seconds) {
        options.labelYear = year;
        options.labelMonth = month;
        options.labelDay = day;
        options.labelHours = hours;
        options.labelMinutes = minutes;
        options.labelSeconds = seconds;
        return this;
    }

    /**
     * Sets the startDate and endDate bounds, which are separate from the date field that
     * setStartDate writes.
     */
    public TimePickerBuilder setDateRange(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    /**
     * TimePickerDialog.onClick calls this listener when a view tagged "cancel" is clicked, and
     * skips the call when it is null.
     */
    public TimePickerBuilder setCancelListener(View.OnClickListener listener) {
        options.cancelListener = listener;
        return this;
    }

    /**
     * Any setter must be called before this line for its value to reach the options the dialog is
     * built from.
     */
    public TimePickerDialog build() {
        return new TimePickerDialog(options);
    }

    public TimePickerBuilder setCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setLabelVisible(boolean labelVisible) {
        options.labelVisible = labelVisible;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public TimePickerBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public TimePickerBuilder setTitleText(String title) {
        options.titleText = title;
        return this;
    }

    public TimePickerBuilder setItemCount(int count) {
        options.itemCount = count;
        return this;
    }

    /**
     * Writes options.date, not options.startDate, so it leaves the range from setDateRange
     * unchanged.
     */
    public TimePickerBuilder setStartDate(Calendar startDate) {
        options.date = startDate;
        return this;
    }

    public TimePickerBuilder setDecorView(ViewGroup viewGroup) {
        options.decorView = viewGroup;
        return this;
    }

    public TimePickerBuilder setLineSpacing(float spacing) {
        options.lineSpacing = spacing;
        return this;
    }

    public TimePickerBuilder setCenterLabel(boolean centerLabel) {
        options.centerLabel = centerLabel;
        return this;
    }

    public TimePickerBuilder setSubmitTextSize(int textSize) {
        options.submitTextSize = textSize;
        return this;
    }

    public TimePickerBuilder setSubmitText(String submitText) {
        options.submitText = submitText;
        return this;
    }

    public TimePickerBuilder setCancelText(String cancelText) {
        options.cancelText = cancelText;
        return this;
    }

    public TimePickerBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    public TimePickerBuilder setCancelTextSize(int textSize) {
        options.cancelTextSize = textSize;
        return this;
    }

    public TimePickerBuilder setXOffset(int offset) {
        options.xOffset = offset;
        return this;
    }

    public TimePickerBuilder setLabelText(String labelText) {
        options.labelText = labelText;
        return this;
    }

    /**
     * The array is stored by reference, so later changes to the caller's array also show in the
     * options.
     */
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }
}
