/*
 * Binds one titled section of an address picker: a heading, a nested address list, an empty text
 * and a cancel button. The listener given to the constructor receives both the nested list's item
 * clicks and the cancel clicks; cancel clicks carry the cancel view and this holder's own
 * position. setTopAddress has to be called before bind to affect it, because bind reads topAddress
 * to decide whether a type 2 section shows cancel.
 */
package app.didi.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.didi.AddressHistoryAdapter;
import com.daltaza.fkb.saas.android.bean.TopAddressBean;

import app.invoice.ItemBinder;

public class AddressHistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ItemBinder listener;
    TextView titleView, emptyView;
    private RecyclerView recyclerView;

    private final AddressHistoryAdapter adapter;
    private TextView cancelView;
    private TopAddressBean topAddress;

    public AddressHistoryViewHolder(View v, ItemBinder listener) {
        super(v);
        this.listener = listener;
        emptyView = v.findViewById(R.id.tv_empty);
        recyclerView = v.findViewById(R.id.head_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        adapter = new AddressHistoryAdapter(v.getContext());

        titleView = v.findViewById(R.id.top_title);
        // Nested items report to the same listener, so their positions are indexes within the
        // nested list, not the outer one.
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
        cancelView = v.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(this);
    }

    public void setTopAddress(TopAddressBean topAddress) {
        this.topAddress = topAddress;
    }

    public void bind(TopAddressBean top, boolean isMock) {
        if (top == null) {
            return;
        }
        // Cancel starts hidden on every bind so a recycled holder does not keep it visible, and it
        // stays hidden on the empty path.
        cancelView.setVisibility(View.GONE);
        titleView.setText(top.getTitle());
        if (top.getList() == null || top.getList().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText("暂无");
            recyclerView.setVisibility(View.GONE);
            return;
        }
        emptyView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        adapter.setAddresses(top.getType(), top.getList());
        // Type 1 shows cancel unless isMock is set; type 2 shows it only when no topAddress was
        // set; other types leave it hidden.
        if (top.getType() == 1) {
            cancelView.setVisibility(isMock ? View.GONE : View.VISIBLE);
        } else if (top.getType() == 2) {
            if (topAddress == null) {
                cancelView.setVisibility(isMock ? View.GONE : View.VISIBLE);
            }
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            // Passing the cancel view lets the listener tell this click apart from the nested item
            // clicks by view id.
            listener.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
