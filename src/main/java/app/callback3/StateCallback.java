package app.callback3;

/**
 * 状态变化回调
 */
public interface StateCallback {
    /**
     * 状态更新时回调
     * @param on 状态标志
     * @param index 索引
     */
    void onStateChanged(boolean on, int index);
}
