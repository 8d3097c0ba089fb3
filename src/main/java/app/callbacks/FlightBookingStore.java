package app.callbacks;

import flightcallback.FlightBookingCallback;

/**
 * Holds the process-wide callback the flight booking pages call; the main screen sets it.
 */
public class FlightBookingStore {
    private static final FlightBookingStore INSTANCE = new FlightBookingStore();
    private FlightBookingCallback callback;
    private boolean featureEnabled;

    public static FlightBookingStore getInstance() {
        return INSTANCE;
    }

    public void setCallback(FlightBookingCallback callback) {
        this.callback = callback;
    }

    public FlightBookingCallback getCallback() {
        return callback;
    }

    public void setFeatureEnabled(boolean featureEnabled) {
        this.featureEnabled = featureEnabled;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
