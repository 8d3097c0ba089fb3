// Stand-in for the cashier SDK's bottom popup: a popup window whose content the subclass builds from a value, shown at the bottom of a screen.
package com.evdara.sop.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public abstract class BottomPushPopupWindow<T> extends PopupWindow {
    protected Context context;

    public BottomPushPopupWindow(Context context, T value) {
        super(context);
        this.context = context;
        setContentView(generateCustomView(value));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** The popup's content, built from the value it was made with. */
    protected abstract View generateCustomView(T value);

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
