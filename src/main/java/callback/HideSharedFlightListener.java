package callback;

/**
 * Told when the filter's hide-shared-flights box changes; hide is the box's new state.
 */
public interface HideSharedFlightListener {
    void onStatusChanged(boolean hide);
}
