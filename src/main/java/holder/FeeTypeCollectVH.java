/*
 * Binds the tile that ends the collected fee types: create inflates its own layout, and bind only
 * sets the tile's name text.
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
 * The "add collection" tile at the end of the collected fee types.
 */
public class FeeTypeCollectVH extends RecyclerView.ViewHolder {
    private final TextView nameView;

    public FeeTypeCollectVH(View itemView) {
        super(itemView);
        nameView = itemView.findViewById(R.id.fee_name);
    }

    public static FeeTypeCollectVH create(ViewGroup parent, LayoutInflater inflater) {
        return new FeeTypeCollectVH(inflater.inflate(R.layout.rts_fee_type_collect_add_item_layout, parent, false));
    }

    public void bind(ListBean item) {
        // A null name keeps whatever text the view already has, the layout's own text on first
        // bind or the previous item's after recycling.
        if (item.getName() != null) {
            nameView.setText(item.getName());
        }
    }
}
