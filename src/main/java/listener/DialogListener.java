package listener;

/**
 * Told when the loading dialog should show or hide.
 */
public interface DialogListener {
    void onLoadingChanged(boolean loading);
}
