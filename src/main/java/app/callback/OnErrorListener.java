/*
 * Callback that receives an error message through onError2.
 */
package app.callback;

/**
 * 错误回调
 */
public interface OnErrorListener {
    void onError2(String errMsg);
}
