package app.callback;

/**
 * 输入回调
 */
public interface OnInputListener {
    /**
     * 输入回调
     * @param input 输入内容
     */
    void onInput(String input);
}
