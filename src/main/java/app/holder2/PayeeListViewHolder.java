/*
 * Shows the payee list section of the form. The bound component only supplies the title, while the
 * rows and the count come from the shared ApplyDetailManager instance, so the section reflects
 * whatever payee list that instance holds at bind time. Clicking the title reports this holder's
 * adapter position to the base listener through onEditClick.
 */
package app.holder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config2.ApplyDetailManager;
import adapter.PayeeAdapter;
import app.base.BaseViewHolder2;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

public class PayeeListViewHolder extends BaseViewHolder2 implements View.OnClickListener {

    private final PayeeAdapter payeeAdapter;
    private final ApplyDetailManager payeeManager;

    private final TextView countView;
    private final TextView titleView;

    /**
     * fromBudget is passed unchanged to PayeeAdapter.
     */
    public PayeeListViewHolder(@NonNull View itemView, boolean fromBudget) {
        super(itemView);

        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);
        titleView.setOnClickListener(this);

        RecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);

        // 设置分割线
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);

        //第一步：创建 LayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        //第二步：设置 LayoutManager
        recyclerView.setLayoutManager(linearLayoutManager);

        //第三步：创建并设置 Adapter
        payeeAdapter = new PayeeAdapter(itemView.getContext(), fromBudget);
        recyclerView.setAdapter(payeeAdapter);

        payeeManager = ApplyDetailManager.getInstance();

        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }

    @Override
    public void bindData(Object obj) {
        // The cast assumes the item is a DtComponentListBean; any other type throws
        // ClassCastException.
        ApplyDetailBean.DataBean.DtComponentListBean item = (ApplyDetailBean.DataBean.DtComponentListBean) obj;

        titleView.setText(item.getLabel());

        payeeAdapter.setData(payeeManager.getPayeeList());

        // The count is inserted as a string into the payee_sum resource, and the result is
        // rendered as HTML, so markup in that resource styles the number.
        String format = String.format(itemView.getContext().getResources().getString(R.string.payee_sum), payeeManager.getPayeeList().size() + "");
        countView.setText(Html.fromHtml(format));
    }

    @Override
    public void onClick(View v) {
        // Nothing happens until a listener has been set on the base holder.
        if (listener != null) {
            listener.onEditClick(v, getBindingAdapterPosition());
        }
    }
}
