package listener;

/**
 * Told when select-all is turned on or off.
 */
public interface SelectAllListener {
    void onSelectAllChanged(boolean selectAll);
}
