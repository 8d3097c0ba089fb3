/*
 * Binds a payee block made of a title, a vertical list of payee rows drawn by
 * PayeeDetailItemAdapter, and a count line. The constructor builds the list once. bind hands the
 * component bean and submit status to the adapter and then refreshes the count, which must come
 * after the data is set because the count is read from the adapter.
 */
package app.holder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.reimburse.PayeeDetailItemAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.view.LineItemDecoration;

import app.base.BaseViewHolder3;

public class DtPayeeViewHolder extends BaseViewHolder3 {
    private final TextView title;
    private final PayeeDetailItemAdapter adapter;
    private final TextView countView;

    public DtPayeeViewHolder(View itemView) {
        super(itemView);
        // The add control is always hidden in this holder.
        itemView.findViewById(R.id.item_dt_payee_add_view).setVisibility(View.GONE);
        title = itemView.findViewById(R.id.item_dt_payee_title_view);

        RecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        LineItemDecoration dividerItemDecoration = new LineItemDecoration(itemView.getContext(), 1);
        // Dividers are drawn between rows only, with none after the last.
        dividerItemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
        adapter = new PayeeDetailItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter);

        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }

    public void bind(DtComponentListBean listBean, String submitStatus) {
        title.setText(listBean.getLabel());

        adapter.setComponent(listBean, submitStatus);

        refreshPayeeCount();
    }


    /**
     * 刷新收款人数量
     */
    void refreshPayeeCount() {
        // Fills the payee_sum resource with the adapter's current item count as text and renders
        // the result as HTML, so markup in the resource shows as styling.
        countView.setText(Html.fromHtml(String.format(itemView.getContext().getResources().getString(R.string.payee_sum), "" + adapter.getItemCount())));
    }
}
