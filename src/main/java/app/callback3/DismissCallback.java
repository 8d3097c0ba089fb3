package app.callback3;

/**
 * 关闭窗口回调
 */
public interface DismissCallback {
    /**
     * 窗口关闭时回调
     */
    void onDismiss();
}
