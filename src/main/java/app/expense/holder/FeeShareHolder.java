/*
 * Shows a fee-sharing component as a title above a vertical list of share details, with a divider
 * drawable between rows. bindData expects a DtComponentListBean: its label fills the title and the
 * same object goes unchanged to FeeShareDetailAdapter, which reads the details itself.
 */
package app.expense.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.dtviewholder.FeeShareDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.OrderBaseViewHolder;

/**
 * 费用共享
 */
public class FeeShareHolder extends OrderBaseViewHolder {

    private final TextView titleText;
    private final FeeShareDetailAdapter shareAdapter;

    public FeeShareHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.feeTitle);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1, R.drawable.divider_10));
        shareAdapter = new FeeShareDetailAdapter(itemView.getContext());
        recyclerView.setAdapter(shareAdapter);
    }


    @Override
    public void bindData(Object data) {
        // Passing any other type as data makes this cast throw ClassCastException.
        ApplyDetailBean.DataBean.DtComponentListBean component = (ApplyDetailBean.DataBean.DtComponentListBean) data;
        titleText.setText(component.getLabel());
        shareAdapter.setData(data);
    }
}
