package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unread badge of a tab: a small red dot put after the tab's title, hidden until the screen shows
 * it.
 */
public class TabViewHelper {

    private static final int DOT_DP = 6;

    public static View createCountView(View tabView, Context context) {
        int size = (int) (DOT_DP * context.getResources().getDisplayMetrics().density + 0.5f);
        View dot = new View(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.RED);
        dot.setBackground(shape);
        dot.setVisibility(View.GONE);
        if (tabView instanceof ViewGroup) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            ((ViewGroup) tabView).addView(dot, lp);
        }
        return dot;
    }

    /** Lets a tab's custom view fill the tab: no inner padding and no ripple behind it. */
    public static void bindTabView(View tabView, Context context) {
        if (tabView == null) {
            return;
        }
        tabView.setPadding(0, 0, 0, 0);
        tabView.setBackgroundColor(Color.TRANSPARENT);
    }
}
