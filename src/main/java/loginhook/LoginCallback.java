package loginhook;

/**
 * Called when the session needs a new login.
 */
public interface LoginCallback {
    void onLoginRequired();
}
