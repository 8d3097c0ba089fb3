package listener;

/**
 * Shows or hides the hint that the user's information is incomplete; the code tells which hint.
 */
public interface UserDataListener {
    void showHint(int code);

    void hideHint(int code);
}
