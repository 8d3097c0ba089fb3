package citylistener;

/**
 * Told when a row of the city list is tapped: the kind of row or action, and its position.
 */
public interface CityActionListener {
    void onAction(int type, int position);
}
