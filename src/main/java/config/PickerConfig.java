/*
 * Plain holder of one string; it stores any text it is given without checking it and returns null
 * until a value is set.
 */
package config;

/**
 * 日期选择器选中的时间，按 DateUtils.dateTimeFormat 写成文字
 */
public class PickerConfig {
    private String selectedTime;

    public String getSelectedTime() {
        return selectedTime;
    }

    public void setSelectedTime(String selectedTime) {
        this.selectedTime = selectedTime;
    }
}
