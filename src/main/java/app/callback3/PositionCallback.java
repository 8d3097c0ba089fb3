package app.callback3;

/**
 * 位置选择回调
 */
public interface PositionCallback {
    /**
     * 位置确认时回调
     * @param position 选中的位置索引
     */
    void onPositionSelected(int position);
}
