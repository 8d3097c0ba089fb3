package traincallback;

/**
 * Called by the train pages when the session needs a new login.
 */
public interface TrainLoginCallback {
    void onLoginRequired();
}
