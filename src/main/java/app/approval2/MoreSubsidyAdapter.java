/*
 * Shows a list of OtherpropJsonObjectBean entries in a RecyclerView, with each row inflated from
 * more_subsidy_item into a SubsidyItemHolder. The view type, listener and editable flag are copied
 * into a holder only when it is created, so they must be set before rows are first built to take
 * effect. setItems replaces the items and the keyword together, and every bind passes that shared
 * keyword along with the row's item.
 */
package app.approval2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OtherpropJsonObjectBean;

import java.util.ArrayList;
import java.util.List;

import app.invoice.ItemBinder;
import app.viewholder2.SubsidyItemHolder;

public class MoreSubsidyAdapter extends RecyclerView.Adapter<SubsidyItemHolder> {

    /**
     * The adapter keeps its own list: setItems copies the given elements in, so later changes to
     * the caller's list are not shown until setItems runs again.
     */
    private final List<OtherpropJsonObjectBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    private ItemBinder listener;

    private int viewType;

    private final int spanCount;

    private boolean editable;

    private String keyword;

    public MoreSubsidyAdapter(Context context, int spanCount) {
        inflater = LayoutInflater.from(context);
        this.spanCount = spanCount;
    }

    public void setItems(List<OtherpropJsonObjectBean> items, String keyword) {
        this.items.clear();
        this.items.addAll(items);
        this.keyword = keyword;
        notifyDataSetChanged();
    }

    @Override
    public SubsidyItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.more_subsidy_item, parent, false);
        // spanCount is fixed at construction and is handed unchanged to every holder.
        SubsidyItemHolder viewHolder = new SubsidyItemHolder(view, spanCount);
        viewHolder.setViewType(this.viewType);
        viewHolder.setListener(listener);
        viewHolder.setEditable(editable);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemBinder listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    @Override
    public void onBindViewHolder(SubsidyItemHolder holder, int position) {
        OtherpropJsonObjectBean bean = items.get(position);
        holder.bind(bean, keyword);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

}
