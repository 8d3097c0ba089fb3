package listener;

/**
 * Told when the voice assistant's service reports that it is unavailable.
 */
public interface ServiceErrorListener {
    void onServiceError();
}
