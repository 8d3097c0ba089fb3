/*
 * Suppresses repeated clicks using static fields, shared by every caller, that hold the id and
 * time of the last accepted click. checkRepeatClick reports a repeat when the same id comes again
 * within the window; the two wrappers fix the window at 1000 ms.
 */
package app.train;

import android.util.Log;

public class ClickGuard {

    private static long lastClickTime=0;
    private static  int lastClickId=-1;


    public static boolean checkRepeatClick(int eventThreadId, final long timeSplits) {
        boolean eventThreadMatched = false;
        long timeSplit = -1;
        long currentTime = System.currentTimeMillis();
        long previousTime = lastClickTime;
        if (lastClickId == eventThreadId && previousTime > 0) {
            eventThreadMatched = true;
            timeSplit = currentTime - previousTime;
        }
        // A rejected click returns before the fields are updated, so the window runs from the last
        // accepted click. With 1000 ms, clicks at 0, 600 and 1200 ms give false, true and false.
        if (eventThreadMatched && timeSplit < timeSplits) {
            Log.v("isFastDoubleClick", "短时间内按钮多次触发");
            return true;
        }
        lastClickTime = currentTime;
        lastClickId = eventThreadId;
        return false;
    }
    public static boolean isFastClick() {
        return checkRepeatClick(-1, 1000);
    }

    public static boolean isFastClickById(int eventThreadId) {
        return checkRepeatClick(eventThreadId, 1000);
    }


}
