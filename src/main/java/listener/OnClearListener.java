package listener;

/**
 * Told that the input was cleared.
 */
public interface OnClearListener {
    void onClear();
}
