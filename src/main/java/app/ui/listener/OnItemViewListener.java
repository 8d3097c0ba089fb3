/*
 * Callback told which item view changed, with its position and an offset.
 */
package app.ui.listener;

import android.view.View;

public interface OnItemViewListener {
    void onItemViewChanged(View currentView, int position, int offset);
}
