package app.callback3;

/**
 * 时间选择回调
 */
public interface TimeCallback {
    /**
     * 时间选择完成时回调
     * @param time 选择的时间
     * @param hour 小时
     * @param minute 分钟
     */
    void onTimeSelected(String time, int hour, int minute);
}
