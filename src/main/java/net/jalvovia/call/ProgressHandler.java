/*
 * Delivers upload progress on the main thread: messages with what == 1 carry a TimeRange of bytes
 * written so far and total length, and are passed to the listener's onProgress.
 */
package net.jalvovia.call;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

import app.model.TimeRange;
import listener.UploadProgressListener;

public class ProgressHandler extends Handler {
    /**
     * Only a weak reference is held, so queued progress messages do not keep the listener, often a
     * screen, alive.
     */
    private final WeakReference<UploadProgressListener> listenerRef;

    public ProgressHandler(UploadProgressListener listener) {
        super(Looper.getMainLooper());
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        UploadProgressListener listener = listenerRef.get();

        switch (msg.what) {
            case 1:
                // If the listener has already been collected, the progress message is dropped.
                if (listener != null) {
                    TimeRange rate = (TimeRange) msg.obj;
                    listener.onProgress(rate.start, rate.end);
                }
                break;
            default:
                super.handleMessage(msg);
        }
    }
}
