/*
 * Reports that the entry at a position changed, with its new value.
 */
package app.callback3;

/**
 * 数据变化回调
 */
public interface DataChangeCallback<T> {
    void onDataChanged(int position, T data);
}
