package hotelcallback;

/**
 * Called by the hotel pages when the session needs a new login.
 */
public interface HotelLoginCallback {
    void onLoginRequired();
}
