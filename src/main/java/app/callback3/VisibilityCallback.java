package app.callback3;

/**
 * 可见性变化回调
 */
public interface VisibilityCallback {
    /**
     * 可见性变更时回调
     * @param isVisible 是否可见
     */
    void onVisibilityChanged(boolean isVisible);
}
