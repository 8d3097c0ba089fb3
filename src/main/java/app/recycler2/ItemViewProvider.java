/*
 * Contract for supplying item views by position, with an item count and a view type for each
 * position.
 */
package app.recycler2;

import android.content.Context;
import android.view.View;

public interface ItemViewProvider<T> {
    View createView(Context context, int position, int itemViewType);

    int getCount();

    int getViewType(int position);
}
