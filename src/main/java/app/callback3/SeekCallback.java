package app.callback3;

/**
 * 滑块变化回调
 */
public interface SeekCallback {
    /**
     * 滑块值变化时回调
     * @param value 新的值
     * @param position 滑块位置
     */
    void onSeekChanged(float value, int position);
}
