package listener;

/**
 * Told by a screen's model when a request failed, with the request code and the server's message.
 */
public interface ActivityCallback {
    void onFailure(int code, String message);
}
