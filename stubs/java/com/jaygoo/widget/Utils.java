// Stand-in for RangeSeekBar Utils: dp conversion.
package com.jaygoo.widget;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, float dpValue) {
        if (context == null || Float.compare(dpValue, 0f) == 0) return 0;
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
