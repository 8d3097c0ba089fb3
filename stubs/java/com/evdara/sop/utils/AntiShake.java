// Stand-in for the cashier SDK's double-tap guard: a second tap on the same view within a second is a repeat.
package com.evdara.sop.utils;

import android.os.SystemClock;

public class AntiShake {
    private static final long INTERVAL = 1000L;
    private static Object lastId;
    private static long lastTime;

    /** True when id was tapped less than a second ago (the tap is then ignored). */
    public static synchronized boolean check(Object id) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = id != null && id.equals(lastId) && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return repeat;
    }
}
