package app.ui.listener;

import android.view.View;

/**
 * Receives a tap (or change) on a row: the view tapped, null where there is none, and the row's
 * position.
 */
public interface ComponentCallback {
    void onItemClick(View view, int position);
}
