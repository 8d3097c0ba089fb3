package listener;

/**
 * Told when a room option changes.
 */
public interface BedCountCallback {
    void onOptionChanged(int option, int count, boolean checked);
}
