package listener;

import android.view.View;

/**
 * Click on a row of a list. Callers report the row in one of three forms; a listener overrides
 * the form it uses, and the (view, position) form falls through to (position, view), which falls
 * through to (position).
 */
public interface OnItemClickListener {
    default void onItemClick(View view, int position) {
        onItemClick(position, view);
    }

    default void onItemClick(int position, View view) {
        onItemClick(position);
    }

    default void onItemClick(int position) {
    }
}
