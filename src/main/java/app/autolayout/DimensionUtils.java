/*
 * Tells whether a resolved attribute value is a dimension written in px.
 */
package app.autolayout;

import android.util.TypedValue;

public class DimensionUtils {

    /**
     * The unit sits in the low four bits of the complex data; the shift by 0 changes nothing.
     */
    private static int getComplexUnit(int data) {
        return (data >> 0) & 15;
    }

    // unit 0 is COMPLEX_UNIT_PX
    public static boolean isPixelDimension(TypedValue v) {

        return (v != null && v.type == TypedValue.TYPE_DIMENSION && getComplexUnit(v.data) == 0);
    }

}
