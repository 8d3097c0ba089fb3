/*
 * Builds a white, padded panel in code, a dark title over grey content, and shows it as a dropdown
 * under an anchor view. The constructor sets no text; show fills both views on each call before
 * showing.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup under a "look more" link showing the full text of a shortened value with its title.
 * Tapping outside closes it.
 */
public class WbsExplainPopupWindow extends PopupWindow {
    private final TextView titleView;
    private final TextView contentView;

    public WbsExplainPopupWindow(Context context) {
        super(context);
        // 12 dp turned into pixels for the screen density, e.g. 36 px at density 3.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                context.getResources().getDisplayMetrics());
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(Color.WHITE);
        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#313333"));
        contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#666666"));
        layout.addView(titleView);
        layout.addView(contentView);
        setContentView(layout);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The transparent drawable leaves only the layout's white visible around the text.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // Focusable means the window takes focus, so the back key closes it before the activity
        // gets it.
        setFocusable(true);
    }

    /** Shows the title and the full content below the anchor. */
    public void show(View anchor, String title, String content) {
        titleView.setText(title);
        contentView.setText(content);
        showAsDropDown(anchor);
    }
}
