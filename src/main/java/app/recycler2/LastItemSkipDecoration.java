/*
 * Divider decoration that leaves out the space after the last adapter item, so the list does not
 * end with a trailing divider.
 */
package app.recycler2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemSkipDecoration extends DividerItemDecoration {

    public LastItemSkipDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The parent must already have an adapter. A view whose adapter position is unknown gets
        // -1, which matches the last index only when the adapter is empty.
        boolean lastItem = parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1;
        if (lastItem) {
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
