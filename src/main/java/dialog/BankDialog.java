package dialog;

/**
 * Told when the book button of a room row is tapped.
 */
public interface BankDialog {
    void onBookClick();
}
