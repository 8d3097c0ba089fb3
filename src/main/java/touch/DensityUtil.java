package touch;

import android.content.res.Resources;

/**
 * Converts density-independent pixels to pixels with the screen density of the system resources.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
