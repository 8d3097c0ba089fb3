package app.ui.listener;

/**
 * A province or city row of the city picker: its name and its code.
 */
public interface CityItem {
    String getName();

    String getCode();
}
