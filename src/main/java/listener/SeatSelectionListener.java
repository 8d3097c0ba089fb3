package listener;

/**
 * Told the seats picked.
 */
public interface SeatSelectionListener {
    void onSeatsSelected(String seats);
}
