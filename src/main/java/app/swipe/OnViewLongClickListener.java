/*
 * Callback for a long press on an item view, given with its position.
 */
package app.swipe;

import android.view.View;

public interface OnViewLongClickListener {

    void onViewLongClick(View viewHolder, int pos);

}
