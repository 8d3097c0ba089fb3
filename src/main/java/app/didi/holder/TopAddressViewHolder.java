package app.didi.holder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.didi.AddressHistoryAdapter;
import com.daltaza.fkb.saas.android.bean.TopAddressBean;

import app.invoice.ItemBinder;

/**
 * The address search results: one list of addresses; a tap on a row goes to the listener with the
 * row's position.
 */
public class TopAddressViewHolder extends RecyclerView.ViewHolder {
    private final RecyclerView recyclerView;
    private final AddressHistoryAdapter adapter;

    public TopAddressViewHolder(View v, ItemBinder listener) {
        super(v);
        recyclerView = v.findViewById(R.id.head_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        adapter = new AddressHistoryAdapter(v.getContext());
        adapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(adapter);
    }

    public void bind(TopAddressBean top) {
        // A null section leaves the list as it was last bound.
        if (top == null) {
            return;
        }
        adapter.setAddresses(top.getType(), top.getList());
    }
}
