package app.startup;

/**
 * The screen side of the private-flight models: a request's result or its failure, each with the
 * request's id.
 */
public interface FlightListCallback {

    void onRequestResult(Object data, int type);

    void onRequestFailed(int type);
}
