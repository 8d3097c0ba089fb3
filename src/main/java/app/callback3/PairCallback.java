package app.callback3;

/**
 * 位置对回调
 */
public interface PairCallback {
    /**
     * 选择位置对时回调
     * @param start 起始位置
     * @param end 结束位置
     */
    void onPairChanged(int start, int end);
}
