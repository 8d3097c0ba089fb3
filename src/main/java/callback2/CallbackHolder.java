/*
 * Keeps one shared CallbackListener in a lazily created single instance. Any code can set the
 * listener and read it back later, and it stays null until it is set.
 */
package callback2;

public class CallbackHolder {
    private CallbackListener callback;

    private static CallbackHolder instance;

    public static CallbackHolder getInstance() {
        if (instance == null) {
            instance = new CallbackHolder();
        }
        return instance;
    }

    private CallbackHolder() {
    }

    public CallbackListener getCallback() {
        return callback;
    }

    /**
     * Replaces any earlier listener, and passing null clears it.
     */
    public void setCallback(CallbackListener callback) {
        this.callback = callback;
    }
}
