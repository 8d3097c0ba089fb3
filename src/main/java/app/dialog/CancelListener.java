package app.dialog;

/** Told when the call dialog is cancelled. */
public interface CancelListener {
    void onCancel();
}
