package util;

import app.request.NetworkExtendKt;
import okhttp3.Call;
import okhttp3.Dispatcher;

/**
 * Cancels the requests of the shared HTTP client that were sent with the given tag, queued or
 * running, so that a screen reloading its data gets no stale answer.
 */
public class RequestCanceler {

    private RequestCanceler() {
    }

    public static void cancel(String tag) {
        if (tag == null) {
            return;
        }
        Dispatcher dispatcher = NetworkExtendKt.getDefaultClient().dispatcher();
        for (Call call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
