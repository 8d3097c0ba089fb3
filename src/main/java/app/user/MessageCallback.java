/*
 * Callback that receives one Android Message for the implementer to handle.
 */
package app.user;

import android.os.Message;

public interface MessageCallback {
    void onMessage(Message msg);
}
