package train;

import traincallback.TrainLoginCallback;

/**
 * Holds the login callback the train pages call; the main screen sets it.
 */
public class TrainCallbackHolder {
    private static final TrainCallbackHolder INSTANCE = new TrainCallbackHolder();
    private TrainLoginCallback callback;

    public static TrainCallbackHolder getInstance() {
        return INSTANCE;
    }

    public void setCallback(TrainLoginCallback callback) {
        this.callback = callback;
    }

    public TrainLoginCallback getCallback() {
        return callback;
    }
}
