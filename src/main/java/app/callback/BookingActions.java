package app.callback;

/**
 * What the host app does for the flight booking screens (FlightBookingManager.setState): go home,
 * end or clear a booking, open news or the booking list, leave, or handle an expired login.
 */
public interface BookingActions {

    void onBackToHome();

    void clearBooking();

    void onClose();

    void onNews();

    void onBook();

    void onExit();

    void onLoginExpired();
}
