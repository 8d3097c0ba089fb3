package listener;

/**
 * Told the new position of a row.
 */
public interface PositionListener {
    void onPositionChanged(int position);
}
