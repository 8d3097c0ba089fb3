package com.android.sgcc.hotel.activity;

import androidx.recyclerview.widget.RecyclerView;

/**
 * description : 禁止滚动到顶
 **/
class ScrollListener extends RecyclerView.OnScrollListener {

    final HotelRefundDetailsActivity activity;

    ScrollListener(HotelRefundDetailsActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // When the first visible row is adapter position 0, or has no position, the list jumps to
        // 1, so item 0 never stays as the top row. A list with no rows laid out has nothing to move.
        if (recyclerView.getChildCount() > 0
                && recyclerView.getChildViewHolder(recyclerView.getChildAt(0)).getAdapterPosition() < 1) {
            recyclerView.scrollToPosition(1);
        }
    }
}
