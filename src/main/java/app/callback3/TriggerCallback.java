package app.callback3;

/**
 * 操作触发回调
 * 操作被触发但无额外数据时调用
 */
public interface TriggerCallback {
    /**
     * 操作被触发时回调
     */
    void onTriggered();
}
