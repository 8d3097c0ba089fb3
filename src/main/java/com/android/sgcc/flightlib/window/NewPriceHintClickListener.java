/*
 * Click listener that holds a NewPriceHintWindow. Its onClick is declared native, so its behavior
 * is not defined in Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class NewPriceHintClickListener implements View.OnClickListener{
    public final NewPriceHintWindow hintWindow;

    public NewPriceHintClickListener(NewPriceHintWindow hintWindow) {
        this.hintWindow = hintWindow;
    }

    @Override
    public final native void onClick(View view);
}
