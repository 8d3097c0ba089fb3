/*
 * Builds a nested vertical payee list once in the constructor, using a PayeeAdapter created with
 * the editable flag. On each bind, the adapter contents and the count line are refreshed from the
 * FeeInfo singleton rather than from the bound object, which supplies only the title. The count is
 * inserted into the payee_sum string resource and rendered as HTML.
 */
package app.viewholder2;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import app.trip.adapter.PayeeAdapter;
import app.trip.holder.OrderBaseViewHolder;
import reimbursement.FeeInfo;

/**
 * Shows the payee list held by FeeInfo, with a title whose clicks go to the shared
 * callback and a line with the payee count.
 */
public class PayeeListEditHolder extends OrderBaseViewHolder implements View.OnClickListener {
    private final TextView titleView;
    private final TextView countView;
    private final PayeeAdapter payeeAdapter;
    /**
     * Captured once at construction; every bind reads its current payee list.
     */
    private final FeeInfo dataCenter;

    public PayeeListEditHolder(View itemView, boolean editable) {
        super(itemView);
        titleView = itemView.findViewById(R.id.item_dt_payee_title_view);
        titleView.setOnClickListener(this);
        RecyclerView recyclerView = itemView.findViewById(R.id.item_dt_payee_recycler_view);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(itemView.getContext(), LinearLayoutManager.VERTICAL);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        payeeAdapter = new PayeeAdapter(itemView.getContext(), editable);
        recyclerView.setAdapter(payeeAdapter);
        dataCenter = FeeInfo.getInstance();
        countView = itemView.findViewById(R.id.item_dt_payee_count_view);
    }

    @Override
    public void bindData(Object object) {
        // The cast has no type check, so binding anything other than a DtComponentListBean throws
        // ClassCastException.
        DtComponentListBean component = (DtComponentListBean) object;
        titleView.setText(component.getLabel());
        payeeAdapter.setPayees(dataCenter.getPayees());
        // The size is passed as a string into payee_sum; for example, 3 payees insert "3".
        countView.setText(Html.fromHtml(String.format(itemView.getContext().getResources().getString(R.string.payee_sum), dataCenter.getPayees().size() + "")));
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only the title view has this listener, so taps elsewhere in the row are not forwarded.
        if (callback != null) {
            callback.bindView(v, getBindingAdapterPosition());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
