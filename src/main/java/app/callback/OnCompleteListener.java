/*
 * Callback with no arguments, called when an operation finishes.
 */
package app.callback;

/**
 * 完成
 */
public interface OnCompleteListener {
    void onComplete();
}
