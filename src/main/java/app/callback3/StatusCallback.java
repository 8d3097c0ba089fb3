package app.callback3;

/**
 * 通用状态回调
 */
public interface StatusCallback {
    /**
     * 通用状态返回时回调
     * @param status 状态码
     * @param type 类型
     * @param message 消息
     */
    void onStatusResult(int status, String type, String message);
}
