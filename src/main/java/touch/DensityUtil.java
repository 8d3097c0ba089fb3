package touch;

import android.content.res.Resources;

/**
 * dp to px with the display density of the device.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
