/*
 * Holds a partial wake lock for the span of a lifecycle owner. The lock is acquired with a timeout
 * when the owner is created and released when the owner is destroyed, so the observer must be
 * added before the owner's onCreate runs.
 */
package app.wakelock;

import android.content.Context;
import android.os.PowerManager;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.util.LogUtils2;

public class WakeLockObserver implements DefaultLifecycleObserver {
    private final PowerManager.WakeLock wakeLock;
    /**
     * The default is 30 × 60 × 1000 = 1,800,000 ms (30 minutes). It is kept whenever the
     * constructor receives a negative timeout.
     */
    private long timeoutMillis = 30 * 60 * 1000L;
    private static final String TAG = "WakeLockObserver";

    public WakeLockObserver(Context context, long timeoutMillis) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The lock tag is the simple class name of whatever context is passed in.
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, context.getClass().getSimpleName());
        // Any value of 0 or more replaces the default and is passed to acquire unchanged.
        if (timeoutMillis > -1) {
            this.timeoutMillis = timeoutMillis;
        }
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        LogUtils2.logInfoWithTag(TAG, "获取wakeLock");
        // With a timeout, the system drops the lock on its own once timeoutMillis elapses, even if
        // onDestroy never arrives.
        wakeLock.acquire(timeoutMillis);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        LogUtils2.logInfoWithTag(TAG, "释放wakeLock");
        wakeLock.release();
    }
}
