package app.callback3;

/**
 * 清除操作回调
 */
public interface ClearCallback {
    /**
     * 清除操作时回调
     */
    void onClear();
}
