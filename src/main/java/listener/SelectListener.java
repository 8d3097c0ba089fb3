package listener;

/**
 * Told the value picked and its position.
 */
public interface SelectListener {
    void onSelected(String value, int position);
}
