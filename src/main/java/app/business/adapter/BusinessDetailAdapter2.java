/*
 * Displays a flat list of detail entries in a RecyclerView, picking one of three row holders from
 * each entry's column type. updateItems swaps in a new list together with the expandAll and
 * titleColumn settings and asks for a full redraw. onBindViewHolder then derives a per-row
 * attention flag from expandAll and the entry's showColumn, and hands the entry and flag to the
 * holder; the title holder also receives titleColumn.
 */
package app.business.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.BusinessDetailBean;

import java.util.ArrayList;
import java.util.List;

import holder.BusinessDetailItemViewHolder;
import holder.DetailItemViewHolder;
import holder.TitleViewHolder;

public class BusinessDetailAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> items = new ArrayList<>();
    private boolean expandAll;
    private int titleColumn;
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // True for every row when expandAll is set; otherwise only for entries whose showColumn is
        // 1. So with expandAll false, an entry with showColumn 0 binds with false.
        boolean attention = expandAll || items.get(position).getShowColumn() == 1;
        if(viewHolder instanceof TitleViewHolder){
            TitleViewHolder titleViewHolder = (TitleViewHolder) viewHolder;
            titleViewHolder.bind(items.get(position), attention, titleColumn);
            return;
        }
        if(viewHolder instanceof BusinessDetailItemViewHolder){
            BusinessDetailItemViewHolder businessDetailItemViewHolder = (BusinessDetailItemViewHolder) viewHolder;
            businessDetailItemViewHolder.bind(items.get(position), attention);
            return;
        }
        // Any holder that is neither a title nor a business detail holder is cast here;
        // onCreateViewHolder only ever produces these three holder classes.
        DetailItemViewHolder detailItemViewHolder = (DetailItemViewHolder) viewHolder;
        detailItemViewHolder.bind(items.get(position), attention);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // viewType is the entry's column type from getItemViewType: 5 gives a business detail row,
        // 6 a title row, and any other value the generic detail row.
        switch (viewType){
            case 5:
                view = LayoutInflater.from( viewGroup.getContext()).inflate(R.layout.business_dt_detail_item, viewGroup, false);
                viewHolder = new BusinessDetailItemViewHolder(view, true);
                break;
            case 6:
                view = LayoutInflater.from( viewGroup.getContext()).inflate(R.layout.business_line_title_layout, viewGroup, false);
                viewHolder = new TitleViewHolder(view);
                break;
            default:
                view = LayoutInflater.from( viewGroup.getContext()).inflate(R.layout.dt_detail_item, viewGroup, false);
                viewHolder = new DetailItemViewHolder(view);
                break;
        }
         return viewHolder;
    }

    public void updateItems(List<BusinessDetailBean.DataBean.IndividDtComponent4AppListBean.DetailListBean> items, boolean expandAll, int titleColumn){
        this.expandAll = expandAll;
        this.items.clear();
        // A null list leaves the adapter empty rather than failing; otherwise the entries are
        // added to the adapter's own list, which was cleared first.
        if(items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
        this.titleColumn = titleColumn;
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The column type doubles as the view type, so entries with equal column types share
        // recycled holders.
        return items.get(position).getColumnType();
    }
}
