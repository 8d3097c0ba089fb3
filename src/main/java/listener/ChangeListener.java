package listener;

/**
 * Told whether any row of a selection list is selected, so the confirm button can follow.
 */
public interface ChangeListener {
    void setConfirmEnabled(boolean enabled);
}
