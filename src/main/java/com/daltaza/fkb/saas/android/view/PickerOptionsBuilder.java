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

import q3.a_2;

import r3.g_2;

public class PickerOptionsBuilder {
    private final a_2 options;

    /**
     * Creates the options object and stores the context and listener that the picker receives at
     * build.
     */
    public PickerOptionsBuilder(Context context, g_2 listener) {
        options = new a_2(2);
        options.Q = context;
        options.b = listener;
    }

    /**
     * Stores the six labels in the order given.
     */
    public PickerOptionsBuilder setLabels(String label1, String label2, String label3, String label4,String label5,String label6) {
        options.B = label1;
        options.C = label2;
        options.D = label3;
        options.E = label4;
        options.F = label5;
        options.G = label6;

        return this;
    }


    /**
     * Stored as given, with no check that startDate comes before endDate.
     */
    public PickerOptionsBuilder setRangeDate(Calendar startDate, Calendar endDate) {
        options.v = startDate;
        options.w = endDate;
        return this;
    }

    public PickerOptionsBuilder setOnClickListener(View.OnClickListener onClickListener) {
        options.c = onClickListener;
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
        options.j0 = isCyclic;
        return this;
    }
    public PickerOptionsBuilder setDividerVisible(boolean visible) {
        options.h0 = visible;
        return this;
    }
    public PickerOptionsBuilder setTextSize(int textSize) {
        options.X = textSize;
        return this;
    }
    public PickerOptionsBuilder setTextColorOut(int textColorOut) {
        options.V = textColorOut;
        return this;
    }
    public PickerOptionsBuilder setTitleText(String text) {
        options.S = text;
        return this;
    }

    public PickerOptionsBuilder setTextColorCenter(int textColorCenter) {
        options.b0 = textColorCenter;
        return this;
    }
    public PickerOptionsBuilder setDate(Calendar date) {
        options.u = date;
        return this;
    }
    public PickerOptionsBuilder setDecorView(ViewGroup decorView) {
        options.O = decorView;
        return this;
    }
    public PickerOptionsBuilder setLineSpacingMultiplier(float lineSpacingMultiplier){
        options.g0=lineSpacingMultiplier;
        return this;
    }

    public PickerOptionsBuilder setIsCenterLabel(boolean isCenterLabel){
        options.i0=isCenterLabel;
        return this;
    }

    public PickerOptionsBuilder setCancelColor(int color) {
        options.U = color;
        return this;
    }

    public PickerOptionsBuilder setCancelText(String text) {
        options.R_2 = text;
        return this;
    }

    public PickerOptionsBuilder setSubmitColor(int color) {
        options.Y = color;
        return this;
    }

    public PickerOptionsBuilder setTitleColor(int color) {
        options.W = color;
        return this;
    }

    public PickerOptionsBuilder setBgColor(int color) {
        options.a0 = color;
        return this;
    }

    public PickerOptionsBuilder setSubmitText(String text) {
        options.T = text;
        return this;
    }

    /**
     * The array is stored as is, with no check on its length.
     */
    public PickerOptionsBuilder setType(boolean[] type) {
        options.t = type;
        return this;
    }
}
