/*
 * Binds each share item to one read-only row layout that holds three sections. bindItem shows the
 * section matching the item's share type, hides the other two, and fills only the shown section's
 * views with codes, names and the amount.
 */
package com.jalbevia.trip.reimbursement.adapter.apportion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ShareItemBean;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

/**
 * Read-only rows of one apportionment's share list. Share type 0 shows the department section,
 * 1 the WBS section and any other type the department-and-WBS section.
 */
public class ViewApportionDetailsAdapter extends BaseListAdapter<ShareItemBean> {
    /**
     * Stored by setDetail; bindItem reads only the item.
     */
    private ApportionDetailBean.DataBean detail;

    public ViewApportionDetailsAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    public void setDetail(ApportionDetailBean.DataBean detail) {
        this.detail = detail;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_apportion_details_content_record_handle_view1;
    }

    @Override
    public void bindItem(ItemViewHolder holder, ShareItemBean item, int position) {
        int type = item.getShareType();
        // All three visibilities are set on every bind because a recycled row may still show the
        // section of its previous item.
        holder.getView(R.id.smlSwipeMenuLayout1).setVisibility(type != 0 && type != 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.smlSwipeMenuLayout2).setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        holder.getView(R.id.smlSwipeMenuLayout3).setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        // String.valueOf on a double gives Java's text form, e.g. 100 becomes "100.0".
        String amount = String.valueOf(item.getShareAmount());
        if (type == 0) {
            holder.setText2(R.id.tvPubCode2, item.getDeptCode());
            holder.setText2(R.id.tv_department, item.getDeptName());
            holder.setText2(R.id.edit01, amount);
        } else if (type == 1) {
            holder.setText2(R.id.tv_department2, item.getWbs());
            holder.setText2(R.id.tvDetails, item.getWbsDesc());
            holder.setText2(R.id.edit02, amount);
        } else {
            holder.setText2(R.id.tv_Code3, item.getWbs());
            holder.setText2(R.id.tvDetails3, item.getWbsDesc());
            holder.setText2(R.id.tv_department3, item.getDeptName());
            holder.setText2(R.id.tvPubCode1, item.getDeptCode());
            holder.setText2(R.id.edit03, amount);
        }
    }
}
