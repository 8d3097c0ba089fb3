package app.roundcorner;

import android.content.Context;

public class DensityUtils {

    /**
     * No rounding. For example, 12 dp at density 3.0 gives 36 px.
     */
    public static float dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return dp * scale;
    }
}
