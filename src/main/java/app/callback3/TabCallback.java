package app.callback3;

/**
 * 标签页回调
 */
public interface TabCallback {
    /**
     * 标签页选中时回调
     * @param position 标签页位置
     */
    void onPageSelected(int position);

    /**
     * 标签页取消选中时回调
     * @param position 标签页位置
     */
    void onPageUnselected(int position);
}
