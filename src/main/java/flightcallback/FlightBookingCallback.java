package flightcallback;

/**
 * What the flight booking pages ask of the main screen: a check-in token, a login, the home event,
 * or one of the order, flight and check-in pages.
 */
public interface FlightBookingCallback {
    void onCheckInTokenRequired();

    void onLoginRequired();

    void onHomeEvent();

    void onOrderPage();

    void onFlightPage();

    void onCheckInPage();
}
