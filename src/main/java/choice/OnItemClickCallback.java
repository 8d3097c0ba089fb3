package choice;

import android.view.View;

/**
 * Told the row picked in a single-choice list: its view, its position and the component the list
 * belongs to.
 */
public interface OnItemClickCallback {
    void onItemClick(View view, int position, int componentId);
}
