package app.callback3;

/**
 * 文本输入回调
 */
public interface TextInputCallback {
    /**
     * 输入文本变更时回调
     * @param text 输入的文本
     */
    void onTextInput(String text);
}
