package app.callback3;

/**
 * 操作回调
 */
public interface ActionCallback {
    /**
     * 确认操作时回调
     */
    void onConfirm();

    /**
     * 取消操作时回调
     */
    void onCancel();

    /**
     * 选中状态变化时回调
     * @param isChecked 是否选中
     */
    void onCheckedChanged(boolean isChecked);
}
