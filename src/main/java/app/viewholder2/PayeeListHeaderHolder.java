/*
 * Read-only payee list header. The constructor hides the add button and builds a nested vertical
 * list backed by PayeeDetailItemAdapter. bindPayees sets the title, passes the component and
 * formId to the adapter, and then sets the count line from the adapter's item count. That order
 * matters, because the count is read from the adapter after setComponent.
 */
package app.viewholder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.reimburse.PayeeDetailItemAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.ApplyComponentViewHolder;

public class PayeeListHeaderHolder extends ApplyComponentViewHolder {
    private final TextView titleView;
    private final PayeeDetailItemAdapter payeeAdapter;
    private final TextView countView;

    public PayeeListHeaderHolder(View itemView) {
        super(itemView);
        View addView = itemView.findViewById(R.id.item_dt_payee_add_view);
        // The add control is hidden for good, since nothing here shows it again.
        addView.setVisibility(View.GONE);
        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);

        RecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        payeeAdapter = new PayeeDetailItemAdapter(itemView.getContext());
        recyclerView.setAdapter(payeeAdapter);
        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }

    public void bindPayees(DtComponentListBean component, String formId) {
        titleView.setText(component.getLabel());
        payeeAdapter.setComponent(component, formId);
        updateCount();
    }

    /**
     * Reads the adapter's current item count, so it gives the right figure whenever it is called
     * after the adapter's contents change; for example, 2 items insert "2" into payee_sum.
     */
    void updateCount() {
        countView.setText(Html.fromHtml(String.format(itemView.getContext().getResources().getString(R.string.payee_sum), payeeAdapter.getItemCount() + "")));
    }
}
