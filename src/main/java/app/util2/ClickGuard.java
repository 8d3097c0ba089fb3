/*
 * Debounces clicks with one static record of the last accepted click time and id, shared by all
 * callers. A click is fast only when its id matches the recorded id and it comes within the
 * interval. Fast clicks leave the record unchanged, so the window is measured from the last
 * accepted click: with 1000 ms, clicks at t, t+500 and t+1100 return false, true, false.
 */
package app.util2;

import android.util.Log;

import app.ext.NetworkGuard;
import kotlin.Unit;

public class ClickGuard {

    private static long clickInterval = 1000;
    private static long lastClickTime = 0;
    private static int lastClickId = -1;

    /**
     * 是否快速点击 - 带按钮标识符
     *
     * @param hashCode                按钮标识符
     * @param diffClickButtonInterval 两次间隔毫秒数
     * @return 是否快速点击
     */
    public static boolean isFastClick(int hashCode, long diffClickButtonInterval) {
        long currentClickTime = System.currentTimeMillis();
        long viewClickTime = lastClickTime;
        // The check that lastClickTime is above zero keeps the first call from counting as fast,
        // even though the default id -1 equals the starting id.
        if (lastClickId == hashCode && viewClickTime > 0
            && currentClickTime - viewClickTime < diffClickButtonInterval) {
            // fast click
            NetworkGuard.runIfNetworkAvailable(ClickGuard::logFastDoubleClick);
            return true;
        } else {
            // not fast click
            lastClickTime = currentClickTime;
            lastClickId = hashCode;
            return false;
        }
    }

    public static boolean isFastClickDefault() {
        return ClickGuard.isFastClick(-1, ClickGuard.clickInterval);
    }

    public static boolean isFastClickById(int hashCode) {
        return isFastClick(hashCode, ClickGuard.clickInterval);
    }

    private static Unit logFastDoubleClick() {
        Log.v("isFastDoubleClick", "短时间内按钮多次触发");
        return null;
    }

}
