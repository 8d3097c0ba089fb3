/*
 * Callback that passes back an integer index together with a string value.
 */
package app.callback;

/**
 * 结果回调
 */
public interface OnResultListener {
    void onResult(int index, String val);
}
