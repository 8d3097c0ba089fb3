package contract;

/**
 * Told when a screen's request fails, with the code and the server's message.
 */
public interface ErrorListener {
    void onError(int code, String msg);
}
