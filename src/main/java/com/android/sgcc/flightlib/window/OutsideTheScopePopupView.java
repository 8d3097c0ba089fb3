package com.android.sgcc.flightlib.window;

import android.content.Context;

/**
 * Centered dialog with content text and two buttons (the route or date outside the travel
 * application): the same window as MultiplePopupView, whose setters and views it uses.
 */
public class OutsideTheScopePopupView extends MultiplePopupView {

    public OutsideTheScopePopupView(Context context) {
        super(context);
    }
}
