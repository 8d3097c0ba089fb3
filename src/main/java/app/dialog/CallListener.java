package app.dialog;

/** Told just before the call dialog dials the number chosen. */
public interface CallListener {
    void onCall();
}
