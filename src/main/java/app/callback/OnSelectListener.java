package app.callback;

/**
 * 选择回调
 */
public interface OnSelectListener {
    /**
     * 选择回调
     * @param index 选中的 item 索引
     */
    void onSelect(int index);
}
