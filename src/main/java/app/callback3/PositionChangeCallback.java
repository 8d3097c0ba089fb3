package app.callback3;

/**
 * 位置变化回调
 */
public interface PositionChangeCallback {
    /**
     * 位置变化时回调
     * @param position 新的位置
     */
    void onPositionChanged(int position);
}
