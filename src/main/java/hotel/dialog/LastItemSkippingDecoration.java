/*
 * Divider decoration that reserves divider space after every item except the last one in the
 * adapter.
 */
package hotel.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

public class LastItemSkippingDecoration extends DividerItemDecoration {

    public LastItemSkippingDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // Needs a non-null adapter. A view with no adapter position yields -1, which also matches
        // here when the adapter is empty, so that view gets no offset.
        if (childAdapterPosition == parent.getAdapter().getItemCount() - 1) {
            // 最后一个，跳过，不添加分割线
            outRect.setEmpty();
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
