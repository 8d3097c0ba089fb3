package listener;

/**
 * Told how many rows are selected.
 */
public interface SelectCountListener {
    void onSelectCount(int count);
}
