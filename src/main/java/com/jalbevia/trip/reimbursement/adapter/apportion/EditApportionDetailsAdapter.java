/*
 * Binds share items to editable rows: each row shows a name and a code chosen by share type, an
 * amount field and a delete button. Amount edits are parsed when the field loses focus, written
 * back onto the item and passed to the action handler; delete taps go to the item click listener.
 * Both report the row's adapter position read at the moment of the event.
 */
package com.jalbevia.trip.reimbursement.adapter.apportion;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.EditText;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ApportionDetailBean;
import com.jalbevia.trip.reimbursement.bean.ShareItemBean;

import java.util.List;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;
import listener.OnItemClickListener;

/**
 * Editable share rows of one apportionment. shareItems is the list the rows show; a delete tap
 * goes to the item click listener, and an amount typed into a row is stored on its item and
 * reported to the action handler when the field loses focus.
 */
public class EditApportionDetailsAdapter extends BaseListAdapter<ShareItemBean> {
    /**
     * Copies the reference the base adapter's items holds when this object is built; it stays the
     * same list only while items is not reassigned.
     */
    public List<ShareItemBean> shareItems = items;
    private ApportionDetailBean.DataBean detail;
    private OnActionListener actionHandler;
    private OnItemClickListener listener;

    public EditApportionDetailsAdapter(Context context) {
        super(LayoutInflater.from(context));
    }

    public void setData(ApportionDetailBean.DataBean detail) {
        this.detail = detail;
    }

    public void setActionHandler(OnActionListener actionHandler) {
        this.actionHandler = actionHandler;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.rts_item_apportion_details_content_record;
    }

    @Override
    public void bindItem(ItemViewHolder holder, ShareItemBean item, int position) {
        // Share type 1 fills the two views with WBS description and WBS code; any other type puts
        // the department name and code into the same views.
        boolean byWbs = item.getShareType() == 1;
        holder.setText2(R.id.tv_department, byWbs ? item.getWbsDesc() : item.getDeptName());
        holder.setText2(R.id.tvPubCode2, byWbs ? item.getWbs() : item.getDeptCode());
        EditText amountView = holder.getView(R.id.edit01);
        amountView.setText(String.valueOf(item.getShareAmount()));
        // The amount is read only when focus leaves the field, not on each keystroke.
        amountView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                return;
            }
            String text = amountView.getText().toString().trim();
            // Empty text counts as 0.0, and text that is not a number falls back to the old
            // amount. E.g. old 50.0: empty text gives 0.0 and a report, while "5a" gives 50.0 and
            // no report.
            double amount = 0.0;
            if (!TextUtils.isEmpty(text)) {
                try {
                    amount = Double.parseDouble(text);
                } catch (NumberFormatException e) {
                    amount = item.getShareAmount();
                }
            }
            // Exact double comparison: only a differing value is stored on the item and reported.
            if (amount != item.getShareAmount()) {
                item.setShareAmount(amount);
                if (actionHandler != null) {
                    // The position is read when focus is lost, so it reflects moves since binding;
                    // RecyclerView gives -1 when the row has no position.
                    actionHandler.onItemChanged(holder.getAdapterPosition(), item);
                }
            }
        });
        // The tap is only reported; removing the item is left to the listener.
        holder.getView(R.id.btn_del).setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    /**
     * Told that the row at position changed its item.
     */
    public interface OnActionListener {
        void onItemChanged(int position, Object item);
    }
}
