/*
 * Shows one section of second-level fee types as a title above a nested vertical list fed by
 * SecondFeeTypeVerticalItemAdapter. The constructor wires the nested list once with a linear
 * layout manager and its own adapter. After that, each bind only swaps the title and the rows.
 * create inflates the row layout without attaching it, because RecyclerView attaches holder views
 * itself.
 */
package holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.fee_type.SecondFeeTypeVerticalItemAdapter;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;

/**
 * One section of second-level fee types as a vertical list under its title.
 */
public class SecondFeeTypeVerticalHolder extends RecyclerView.ViewHolder {
    private final TextView titleView;
    private final SecondFeeTypeVerticalItemAdapter itemAdapter;

    public SecondFeeTypeVerticalHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.tv_title);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // There is one adapter per holder. When RecyclerView reuses this holder for another
        // section, bind refills this same adapter instead of making a new one.
        itemAdapter = new SecondFeeTypeVerticalItemAdapter(itemView.getContext());
        recyclerView.setAdapter(itemAdapter);
    }

    public static SecondFeeTypeVerticalHolder create(ViewGroup parent, LayoutInflater inflater) {
        return new SecondFeeTypeVerticalHolder(inflater.inflate(R.layout.rts_second_fee_type_verical_item_layout, parent, false));
    }

    public void bind(SecondFeeTypeBean.DataBean.ListBeanX section) {
        titleView.setText(section.getTitle());
        itemAdapter.setSectionTitle(section.getTitle());
        // A null list is replaced with a new empty ArrayList, so setData never receives null.
        itemAdapter.setData(section.getList() == null ? new java.util.ArrayList<>() : section.getList());
    }
}
