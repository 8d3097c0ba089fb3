package app.callback4;

/**
 * Told when a menu's selections were reset.
 */
public interface OnResetListener {
    void onReset();
}
