/*
 * Callback that receives a data-present flag together with an int position.
 */
package adapter;

public interface StateListener {
    void onStateChanged2(boolean hasData, int position);
}
