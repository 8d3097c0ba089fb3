package app.callback3;

/**
 * 缩放变化回调
 */
public interface ScaleCallback {
    /**
     * 缩放比例变化时回调
     * @param scale 缩放比例
     */
    void onScaleChanged(float scale);
}
