package loginhook;

/**
 * Holds the process-wide login callback; the main screen sets it.
 */
public class LoginCallbackHolder {
    private static final LoginCallbackHolder INSTANCE = new LoginCallbackHolder();
    private LoginCallback callback;

    public static LoginCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setCallback(LoginCallback callback) {
        this.callback = callback;
    }

    public LoginCallback getCallback() {
        return callback;
    }
}
