package callback;

/**
 * Told the bed counts chosen, as the request parameter text.
 */
public interface OtherCallback {
    void onBedCountsChanged(String bedCounts);
}
