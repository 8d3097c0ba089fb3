package app.observer;

import android.os.Message;

/**
 * Handler registered under a key in the observer registry; it receives the key and the message
 * dispatched under it.
 */
public interface MessageCallback {
    void onMessage(String key, Message msg);
}
