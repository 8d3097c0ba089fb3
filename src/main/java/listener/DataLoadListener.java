package listener;

/**
 * Told whether anything is selected.
 */
public interface DataLoadListener {
    void onSelectionChanged(boolean hasSelection);
}
