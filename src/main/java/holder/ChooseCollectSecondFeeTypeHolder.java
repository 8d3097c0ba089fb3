/*
 * Binds one section of the collection chooser. create inflates the section layout, the constructor
 * turns its inner list into a grid backed by an item adapter that this holder owns, and bind fills
 * the title and hands the section's fee types to that adapter. Clicks are wired through the same
 * adapter rather than the row.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.ChooseCollectSecondFeeTypeItemAdapter;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

import listener.CollectItemClickListener;

/**
 * One section of the collection chooser: title over a grid of collectable fee types.
 */
public class ChooseCollectSecondFeeTypeHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final ChooseCollectSecondFeeTypeItemAdapter itemAdapter;

    public ChooseCollectSecondFeeTypeHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        // Three tiles per row, while SecondFeeTypeHolder lays out the same section data four per
        // row.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        itemAdapter = new ChooseCollectSecondFeeTypeItemAdapter(itemView.getContext());
        recyclerView.setAdapter(itemAdapter);
    }

    public static ChooseCollectSecondFeeTypeHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new ChooseCollectSecondFeeTypeHolder(inflater.inflate(R.layout.rts_fee_type_collect_item_layout, parent, false));
    }

    public void bind(SecondFeeTypeBean.DataBean.ListBeanX section) {
        titleView.setText(section.getTitle());
        // A section whose list is null gets an empty list, so the adapter is never given null and
        // shows no tiles.
        itemAdapter.setData(section.getList() == null ? new java.util.ArrayList<>() : section.getList());
    }

    /**
     * Tile taps are handled inside the inner adapter, so the listener goes there and not to this
     * row's itemView.
     */
    public void setOnItemClickListener(CollectItemClickListener listener) {
        itemAdapter.setOnItemClickListener(listener);
    }
}
