package app.result;

/**
 * What the flight query page is asked to do next: pick the departure or arrival city, open the
 * booking panel, go back to the home page, or close.
 */
public enum BookingResult {
    CITY_DEP,
    CITY_ARRIVE,
    PANEL,
    BACK_INDEX,
    END
}
