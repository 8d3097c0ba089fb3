/*
 * Binds one NewPriceHintWindow to a view click; onClick is declared native, so its handling runs
 * outside Java.
 */
package com.android.sgcc.flightlib.window;

import android.view.View;

public final class NewPriceHintClickListener2 implements View.OnClickListener {
    public final NewPriceHintWindow window;

    public NewPriceHintClickListener2(NewPriceHintWindow window) {
        this.window = window;
    }

    @Override
    public final native void onClick(View view);
}
