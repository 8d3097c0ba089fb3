package app.callback3;

/**
 * 范围变化回调
 */
public interface RangeCallback {
    /**
     * 范围值变化时回调
     * @param minValue 最小值
     * @param maxValue 最大值
     */
    void onRangeChanged(int minValue, int maxValue);
}
