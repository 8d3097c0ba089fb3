/*
 * Shows the payee distribution. It has a title from the component bean, a vertical list of the
 * selected accounts held by the FeeInfo singleton, and a count line built from that same list. The
 * constructor hides the add view and gives the list a divider with no line after the last row.
 */
package app.viewholder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.apply.CollectionDistributionAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;

/**
 * Holder listing the payee distribution.
 */
public class PayeeHolder extends OrderBaseViewHolder {
    private final TextView titleView, countView;
    private final CollectionDistributionAdapter adapter5;

    public PayeeHolder(View itemView) {
        super(itemView);
        // The add view is hidden once here, and this holder never shows it again.
        View addView = itemView.findViewById(R.id.item_dt_payee_add_view);
        addView.setVisibility(View.GONE);
        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);
        RecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        DividerItemDecoration divider = new DividerItemDecoration(itemView.getContext(),
                1);
        // No divider after the last payee row.
        divider.setShowLastDivider(false);
        recyclerView.addItemDecoration(divider);
        recyclerView.setLayoutManager(
                new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        adapter5 = new CollectionDistributionAdapter();
        recyclerView.setAdapter(adapter5);
        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }

    /**
     * Only the label comes from the bean. The rows and the count both come from the selected list
     * in FeeInfo, so every payee holder shows the same payees.
     */
    @Override
    public void bindData(Object data) {
        DtComponentListBean bean = (DtComponentListBean) data;
        titleView.setText(bean.getLabel());
        adapter5.setNewData(FeeInfo.getInstance().getSelectedActs());
        // The payee_sum string is read as HTML, and the count is inserted as text: three selected
        // payees put "3" in its placeholder.
        countView.setText(Html.fromHtml(
                String.format(itemView.getContext().getResources().getString(R.string.payee_sum),
                        "" + FeeInfo.getInstance().getSelectedActs().size())));
    }
}
