/*
 * Confirmation carries no arguments, so no chosen value is passed.
 */
package callback;

/**
 * 选择器确认后的回调
 */
public interface PickerCallback {
    void onConfirm();
}
