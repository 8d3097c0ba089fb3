package app.callback3;

/**
 * 选择状态回调
 */
public interface ToggleCallback {
    /**
     * 状态切换时回调
     * @param isChecked 是否选中
     */
    void onToggled(boolean isChecked);
}
