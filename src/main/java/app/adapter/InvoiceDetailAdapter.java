/*
 * Each item is one group of templates, shown as a numbered row with a nested list of its own.
 * Binding a row sets its label, hides the row's delete control and hands the group to a new inner
 * ViewDetailsAdapter attached to the row's inner RecyclerView.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ListLoader;
import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import com.jalbevia.trip.lnvoiceclip.R;
import com.jalbevia.trip.lnvoiceclip.adapter.ViewDetailsAdapter;
import com.jalbevia.trip.lnvoiceclip.bean.Template;

import java.util.List;

/**
 * Read-only list of an invoice's detail groups. Each group is one numbered row whose own list
 * shows that group's templates; rows cannot be deleted here.
 */
public class InvoiceDetailAdapter extends BaseListAdapter<List<Template>> {

    private final Context context;

    public InvoiceDetailAdapter(Context context, LayoutInflater inflater) {
        super(inflater);
        this.context = context;
    }

    @Override
    public int getLayoutId(int itemType) {
        return R.layout.lc_item_bill_detail_edit_son_view;
    }

    @Override
    public void bindItem(ItemViewHolder holder, List<Template> bean, int position) {
        // The number is 1-based, so the item at position 0 shows 1 and the item at position 2
        // shows 3.
        holder.setText2(R.id.tvFormAction, "明细" + (position + 1) + "：");
        holder.getView(R.id.tvDelete).setVisibility(View.GONE);
        RecyclerView recyclerView = holder.getView(R.id.rvRecyclerView);
        ListLoader.create().initLinearLayout(recyclerView, context);
        // Every bind builds a fresh inner adapter, so a recycled row shows only the templates of
        // the group it is now bound to.
        ViewDetailsAdapter adapter = new ViewDetailsAdapter(context);
        adapter.setRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        adapter.setList(bean);
    }
}
