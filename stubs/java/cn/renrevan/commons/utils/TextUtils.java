// Stand-in for the map/location SDK's TextUtils: empty checks, equality and coordinate formatting.
package cn.renrevan.commons.utils;

import java.util.Locale;

public class TextUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a == null || b == null || a.length() != b.length()) return false;
        return a.toString().equals(b.toString());
    }

    /** Six decimals, the precision the map services take. */
    public static String formatCoordinate(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
