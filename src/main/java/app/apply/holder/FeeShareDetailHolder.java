/*
 * Shows a fee-sharing section as a title above a vertical nested list whose rows come from
 * FeeShareDetailAdapter. The list's layout manager, divider and adapter are created once per
 * holder in the constructor. bind only replaces the title and hands new data to that same adapter.
 */
package app.apply.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.dtviewholder.FeeShareDetailAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.base.BaseViewHolder2;

/**
 * <p>
 * 详情：费用分摊
 * </p>
 */
public class FeeShareDetailHolder extends BaseViewHolder2 {
    private final FeeShareDetailAdapter adapter;
    private final TextView titleView;
    public FeeShareDetailHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.feeTitle);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        // 分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(), 1, R.drawable.divider_10));
        adapter  = new FeeShareDetailAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bind(Object bean) {
        // bean must be a DtComponentListBean or the cast throws ClassCastException; the adapter
        // receives the same object, uncast.
        ApplyDetailBean.DataBean.DtComponentListBean  listBean = (ApplyDetailBean.DataBean.DtComponentListBean) bean;
        titleView.setText(listBean.getLabel());
        adapter.setData(bean);
    }
}
