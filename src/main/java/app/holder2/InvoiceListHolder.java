/*
 * Shows a collapsible list of invoice items: tapping the header layout switches the inner
 * RecyclerView between visible and gone and flips the arrow icon. bind hands the data to
 * OcrInvoiceItemAdapter, and getInvoiceItems reads the adapter's current items back.
 */
package app.holder2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.daltaza.fkb.saas.android.adapter.dtviewholder.OcrInvoiceItemAdapter;
import com.daltaza.fkb.saas.android.bean.BizCostInfoSwitchInvoiceTypeVo;
import com.daltaza.fkb.saas.android.view.DividerItemDecoration;

import java.util.List;

import app.base.BaseViewHolder2;

public class InvoiceListHolder extends BaseViewHolder2 {

    private final OcrInvoiceItemAdapter invoiceAdapter;
    private ViewGroup parentView;

    public InvoiceListHolder(View itemView) {
        super(itemView);
        ConstraintLayout childLayout = itemView.findViewById(R.id.child_layout);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL,
                false));
        recyclerView.addItemDecoration(new DividerItemDecoration(itemView.getContext(),
                RecyclerView.VERTICAL, R.drawable.divider_10));
        // The adapter is created once per holder and reused across binds.
        invoiceAdapter = new OcrInvoiceItemAdapter(itemView.getContext());
        invoiceAdapter.setParentView(parentView);
        recyclerView.setAdapter(invoiceAdapter);
        ImageView arrow = itemView.findViewById(R.id.ivArrow);
        // The toggle state lives in the RecyclerView's own visibility, so no separate flag is
        // kept.
        childLayout.setOnClickListener(v -> toggleList(recyclerView, arrow, v));
    }

    @SensorsDataInstrumented
    private static void toggleList(RecyclerView recyclerView, ImageView arrow, View v) {
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is expanded.
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            arrow.setImageResource(R.drawable.ui_icon_black_downward_arrow_01);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            arrow.setImageResource(R.drawable.ui_icon_black_upward_arrow_01);
        }
        // The analytics click is recorded after the toggle, on both branches.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public void bind(Object data) {
        // The data is passed through unchanged; the adapter decides how to read it.
        invoiceAdapter.setItems(data);
        invoiceAdapter.notifyDataSetChanged();
    }

    public List<BizCostInfoSwitchInvoiceTypeVo.ListBean> getInvoiceItems() {
        // Returns whatever list the adapter currently holds, including edits made inside its rows.
        return invoiceAdapter.getItems();
    }

    public void setParentView(ViewGroup parentView) {
        this.parentView = parentView;
        invoiceAdapter.setParentView(parentView);
    }
}
