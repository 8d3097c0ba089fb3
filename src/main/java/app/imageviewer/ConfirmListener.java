package app.imageviewer;

/** Told when the user confirms the dialog it was given to. */
public interface ConfirmListener {
    void onConfirm();
}
