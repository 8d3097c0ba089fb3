package callback2;

/**
 * Told when the server reports the user's token as no longer valid.
 */
public interface CallbackListener {
    void onTokenInvalid();
}
