package app.loading;

/** Told when the call dialog is closed without calling. */
public interface DismissListener {
    void onDismiss();
}
