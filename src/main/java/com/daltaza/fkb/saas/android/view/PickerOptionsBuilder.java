/*
 * Fluent builder that fills one options object and turns it into a CustomTimePickerView. Each
 * setter stores its argument in a field of that object and returns the builder, so calls can be
 * chained in any order before build.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

import com.bigkoo.pickerview.configure.PickerOptions;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class PickerOptionsBuilder {
    private final PickerOptions options;

    /**
     * Creates the options object and stores the context and listener that the picker receives at
     * build.
     */
    public PickerOptionsBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(2);
        options.context = context;
        options.timeSelectListener = listener;
    }

    /**
     * Stores the six labels in the order given.
     */
    public PickerOptionsBuilder setLabels(String label1, String label2, String label3, String label4,String label5,String label6) {
        options.labelYear = label1;
        options.labelMonth = label2;
        options.labelDay = label3;
        options.labelHours = label4;
        options.labelMinutes = label5;
        options.labelSeconds = label6;

        return this;
    }


    /**
     * Stored as given, with no check that startDate comes before endDate.
     */
    public PickerOptionsBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public PickerOptionsBuilder setOnClickListener(View.OnClickListener onClickListener) {
        options.cancelListener = onClickListener;
        return this;
    }

    /**
     * The CustomTimePickerView constructor is package-private, so code outside this package
     * creates one through this method.
     */
    public CustomTimePickerView build(){
        return new CustomTimePickerView(options);
    }

    public PickerOptionsBuilder setCyclic(boolean isCyclic) {
        options.cyclic = isCyclic;
        return this;
    }
    public PickerOptionsBuilder setDividerVisible(boolean visible) {
        options.dividerVisible = visible;
        return this;
    }
    public PickerOptionsBuilder setTextSize(int textSize) {
        options.textSizeContent = textSize;
        return this;
    }
    public PickerOptionsBuilder setTextColorOut(int textColorOut) {
        options.textColorOut = textColorOut;
        return this;
    }
    public PickerOptionsBuilder setTitleText(String text) {
        options.titleText = text;
        return this;
    }

    public PickerOptionsBuilder setTextColorCenter(int textColorCenter) {
        options.textColorCenter = textColorCenter;
        return this;
    }
    public PickerOptionsBuilder setDate(Calendar date) {
        options.date = date;
        return this;
    }
    public PickerOptionsBuilder setDecorView(ViewGroup decorView) {
        options.decorView = decorView;
        return this;
    }
    public PickerOptionsBuilder setLineSpacingMultiplier(float lineSpacingMultiplier){
        options.lineSpacing=lineSpacingMultiplier;
        return this;
    }

    public PickerOptionsBuilder setIsCenterLabel(boolean isCenterLabel){
        options.centerLabel=isCenterLabel;
        return this;
    }

    public PickerOptionsBuilder setCancelColor(int color) {
        options.cancelColor = color;
        return this;
    }

    public PickerOptionsBuilder setCancelText(String text) {
        options.cancelText = text;
        return this;
    }

    public PickerOptionsBuilder setSubmitColor(int color) {
        options.submitColor = color;
        return this;
    }

    public PickerOptionsBuilder setTitleColor(int color) {
        options.titleColor = color;
        return this;
    }

    public PickerOptionsBuilder setBgColor(int color) {
        options.bgColor = color;
        return this;
    }

    public PickerOptionsBuilder setSubmitText(String text) {
        options.submitText = text;
        return this;
    }

    /**
     * The array is stored as is, with no check on its length.
     */
    public PickerOptionsBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }
}
