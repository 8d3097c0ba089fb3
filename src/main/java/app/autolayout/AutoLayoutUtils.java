/*
 * Scales design-space sizes to the screen by the ratio of screen size to design size, rounding up.
 */
package app.autolayout;

import com.zhy.autolayout.config.AutoLayoutConfig;

public class AutoLayoutUtils {


    /**
     * Ceiling division: w 100 on a 1080 screen with design width 750 gives 108000/750 = 144
     * exactly, while a 1000 screen gives 133 with a remainder, so 134. A design width of 0 throws
     * ArithmeticException.
     */
    public static int scaleWidth(int w) {
        int deviceW = AutoLayoutConfig.getInstance().getScreenWidth();
        int baseW = AutoLayoutConfig.getInstance().getDesignWidth();

        int scaled = w * deviceW;
        if (scaled % baseW == 0) {
            return scaled / baseW;
        }
        return scaled / baseW + 1;
    }


    /**
     * Same rounding as scaleWidth, using the screen and design heights.
     */
    public static int scaleHeight(int randerHeight) {
        int deviceH = AutoLayoutConfig.getInstance().getScreenHeight();
        int baseH = AutoLayoutConfig.getInstance().getDesignHeight();

        int scaled = randerHeight * deviceH;

        if (scaled % baseH == 0) {
            return scaled / baseH;
        }
        return scaled / baseH + 1;
    }

}
