package com.jalbevia.trip.reimbursement.adapter.core;

/**
 * A row kind of BaseAdapter: makes the RecyclerView holder for one view type.
 */
public interface IViewHolder {

    BaseRecyclerViewHolder handlerRequest(IViewHolderRequest request, int type);
}
