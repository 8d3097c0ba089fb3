/*
 * Callback with no arguments, called to signal a refresh.
 */
package app.callback;

/**
 * 刷新回调
 */
public interface OnRefreshListener {
    void onRefresh();
}
