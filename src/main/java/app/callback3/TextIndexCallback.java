package app.callback3;

/**
 * 文本选择回调
 */
public interface TextIndexCallback {
    /**
     * 选中文本变更时回调
     * @param text 选中的文本
     * @param position 选中位置
     */
    void onTextSelected(String text, int position);
}
