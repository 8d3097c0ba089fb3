package app.roundcorner;

import android.content.Context;
import android.content.res.Resources;

public class DensityUtils {

    /**
     * No rounding. For example, 12 dp at density 3.0 gives 36 px.
     */
    public static float dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }

    /**
     * Pixels to dp at the screen's density, rounded to the nearest whole dp.
     */
    public static int px2dp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / scale + 0.5f);
    }

    /**
     * dp to whole pixels at the context's density, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        return (int) (dpToPx(context, dp) + 0.5f);
    }

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
