/*
 * Callback that receives the new position whenever a selected index changes.
 */
package app.ui.listener;

public interface OnIndexChangeListener {
    void onIndexChanged(int position);
}
