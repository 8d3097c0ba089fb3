/*
 * A LinearLayoutManager tied to one SelectPayMethodActivity; whether the list may scroll
 * vertically is left to the native canScrollVertically.
 */
package com.android.sgcc.hotel.activity;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

class NonScrollingLayoutManager extends LinearLayoutManager {

    final SelectPayMethodActivity activity;

    NonScrollingLayoutManager(SelectPayMethodActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public native boolean canScrollVertically();
}
