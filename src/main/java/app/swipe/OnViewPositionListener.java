/*
 * Callback that takes an item view together with an int position.
 */
package app.swipe;

import android.view.View;

public interface OnViewPositionListener {

    void onViewPosition(View viewHolder, int pos);
}
