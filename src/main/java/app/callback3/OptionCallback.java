package app.callback3;

/**
 * 选项变更回调
 */
public interface OptionCallback {
    /**
     * 选项变更时回调
     * @param selectedPosition 选中的选项
     * @param position 位置
     */
    void onOptionSelected(String selectedPosition, int position);
}
