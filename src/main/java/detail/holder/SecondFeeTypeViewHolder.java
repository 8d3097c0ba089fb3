/*
 * Shows one second-level fee section: an optional title over a four-column grid of fee items
 * filled by a SecondFeeTypeItemAdapter. bind hides the title when it is empty and passes the
 * section's items, together with the section position, to the adapter.
 */
package detail.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.reimbursement.bean.SecondFeeTypeBean;
import com.daltaza.fkb.saas.android.adapter.business.SecondFeeTypeItemAdapter;

public class SecondFeeTypeViewHolder extends RecyclerView.ViewHolder {

    private final TextView titleView;
    private final SecondFeeTypeItemAdapter itemAdapter;


    public SecondFeeTypeViewHolder(View itemView) {
        super(itemView);
        RecyclerView itemList = (RecyclerView) itemView.findViewById(R.id.recyclerView);
        titleView = (TextView) itemView.findViewById(R.id.fee_title);
        // Four items per grid row.
        itemList.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4));
        itemAdapter = new SecondFeeTypeItemAdapter(itemView.getContext());
        itemList.setAdapter(itemAdapter);
    }

    public void bind(SecondFeeTypeBean.DataBean.ListBeanX data, int position) {
        // A null section leaves whatever the holder showed before, since nothing is reset here.
        if (data != null) {
            String title = data.getTitle();
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(title);
            }
            itemAdapter.setItems(data.getList(), position);
        }
    }
}
