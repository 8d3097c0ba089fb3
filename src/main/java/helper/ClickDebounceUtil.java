package helper;

import android.os.SystemClock;

/**
 * Drops taps that follow the previous one too quickly.
 */
public class ClickDebounceUtil {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    /** True when this tap came within 500 ms of the last accepted one. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
