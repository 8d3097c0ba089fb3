/*
 * Binds one section of second-level fee types. create inflates the section layout, the constructor
 * makes its inner list a grid backed by an item adapter that this holder owns, and bind sets the
 * title and gives that adapter the section's tiles. Unlike the collection chooser's section, it
 * passes no click listener down.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.SecondFeeTypeItemAdapter;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

/**
 * One section of second-level fee types: the section title over a four-column grid of tiles.
 */
public class SecondFeeTypeHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final SecondFeeTypeItemAdapter itemAdapter;

    public SecondFeeTypeHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        // Four tiles per row; the collection chooser lays out the same section data three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        itemAdapter = new SecondFeeTypeItemAdapter(itemView.getContext());
        recyclerView.setAdapter(itemAdapter);
    }

    public static SecondFeeTypeHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new SecondFeeTypeHolder(inflater.inflate(R.layout.rts_second_fee_type_item_layout, parent, false));
    }

    public void bind(SecondFeeTypeBean.DataBean.ListBeanX section) {
        titleView.setText(section.getTitle());
        // A null list becomes an empty one, so the adapter is never handed null and the section
        // shows no tiles.
        itemAdapter.setData(section.getList() == null ? new java.util.ArrayList<>() : section.getList());
    }
}
