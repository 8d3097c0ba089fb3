package app.callback3;

/**
 * 重试请求回调
 */
public interface RetryCallback {
    /**
     * 重试操作时回调
     */
    void onRetry();
}
