/*
 * Binds one second-level fee type and by default turns a tap into choosing it. The constructor's
 * handler reads the item field at tap time, bind refreshes that field along with name and icon,
 * and pick writes name, code and primary key into the shared ReimburseSession before opening the
 * cost editor. setOnItemClickListener replaces this handler outright, so a tap then no longer
 * calls pick.
 */
package holder;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ListBean;

import app.reimburse.ReimburseSession;
import app.reimbursement.navigation.ReimbursementNavigator;

/**
 * One second-level fee type tile: icon and name. Without a click listener of its own, a tap picks
 * the fee type for the current reimbursement and opens the cost editor on a new cost (result code 4100).
 */
public class SecondFeeTypeItemHolder extends RecyclerView.ViewHolder {
    private final ImageView iconView;
    private final TextView nameView;
    private ListBean item;

    public SecondFeeTypeItemHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.fee_icon);
        nameView = itemView.findViewById(R.id.fee_name);
        // The lambda reads item when tapped, not when built, so it always uses the latest bind;
        // before any bind it passes null.
        itemView.setOnClickListener(v -> pick(v.getContext(), item));
    }

    public static SecondFeeTypeItemHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new SecondFeeTypeItemHolder(inflater.inflate(R.layout.rts_sesond_fee_type_item_item_layout, parent, false));
    }

    public void bind(ListBean item) {
        this.item = item;
        nameView.setText(item.getName());
        FeeTypeIcons.load(iconView, item.getIcon());
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    static void pick(Context context, ListBean item) {
        // A tap before bind, or from a context that is not itself an Activity, does nothing, so
        // the for-result start is made only from an Activity.
        if (item == null || !(context instanceof Activity)) {
            return;
        }
        // All three session fields are written before the editor opens, and a later pick
        // overwrites them.
        ReimburseSession session = ReimburseSession.getInstance();
        session.setListName(item.getName());
        session.setListCode(item.getCode());
        session.setListPrimaryKey(item.getPrimaryKey());
        ReimbursementNavigator.startEditCostDetails1ForResult(context, "", 4100);
    }
}
