package listener;

/**
 * A dialog button click that hands two values back to the screen that opened the dialog.
 */
public interface OnClickTwoParams {
    void onClick(Object first, Object second);
}
