package app.callback;

/**
 * Starts, stops and pauses a running service; ServiceHub forwards its calls to it.
 */
public interface ServiceController {
    void start();

    void stop();

    void pause();
}
