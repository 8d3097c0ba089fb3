package callback2;

/**
 * What the host app does when the online check-in service reports the session token as invalid.
 */
public interface CallbackListener {
    void onTokenInvalid();
}
