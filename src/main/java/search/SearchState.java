package search;

/**
 * What the private hotel screens call back into the host app (set in HotelDataStore).
 */
public interface SearchState {
    void onCallBack();
}
