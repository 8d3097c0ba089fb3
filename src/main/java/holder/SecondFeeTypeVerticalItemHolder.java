/*
 * Shows one fee type as a name plus a description line, with the section title in front when one
 * is given. A tap is handed to SecondFeeTypeItemHolder.pick. The click listener is set once in the
 * constructor and reads the item field when the tap happens, so bind must run before a tap picks
 * the right item.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.ListBean;

/**
 * One fee type line in the vertical list: name and description. A tap picks it like a tile does.
 */
public class SecondFeeTypeVerticalItemHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;
    private final TextView describeView;
    private ListBean item;

    public SecondFeeTypeVerticalItemHolder(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.fee_name);
        describeView = itemView.findViewById(R.id.fee_describe);
        // item is read at tap time, not when the listener is made, so each rebind changes what a
        // later tap picks; before the first bind it is null.
        itemView.setOnClickListener(v -> SecondFeeTypeItemHolder.pick(v.getContext(), item));
    }

    public static SecondFeeTypeVerticalItemHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new SecondFeeTypeVerticalItemHolder(inflater.inflate(R.layout.rts_sesond_fee_type_vertical_item_item_layout, parent, false));
    }

    /**
     * sectionTitle, when set, is shown before the description.
     */
    public void bind(ListBean item, String sectionTitle) {
        this.item = item;
        nameView.setText(item.getName());
        String describe = item.getCostDescribe() == null ? "" : item.getCostDescribe();
        // A null description counts as empty text. With section title "Meals" and description
        // "daily", the line reads "Meals daily"; with a null or empty title it is just "daily".
        describeView.setText(sectionTitle == null || sectionTitle.isEmpty() ? describe : sectionTitle + " " + describe);
    }
}
