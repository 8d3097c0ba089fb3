/*
 * RecyclerView adapter that lists transport modes. Each row shows the mode name as a title and
 * inflates one text view per string value into a vertical container. The adapter keeps its own
 * copy of the items. setList replaces that copy and redraws everything. Both the constructor and
 * setList need a non-null list, since addAll rejects null.
 */
package app.travel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.TransportBean;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;

public class TravelAdapter extends RecyclerView.Adapter<TravelAdapter.TravelViewHolder> {

    /**
     * A private copy, so later changes to the caller's list do not reach the adapter until setList
     * is called.
     */
    private List<TransportBean.DataBean.ListBean> items = new ArrayList<>();
    private LayoutInflater inflater;

    public TravelAdapter(Context context, List<TransportBean.DataBean.ListBean> list) {
        inflater = LayoutInflater.from(context);
        items.clear();
        items.addAll(list);
    }

    @Override
    public TravelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_travel_parent_layout, parent, false);
        return new TravelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TravelViewHolder holder, int position) {
        TransportBean.DataBean.ListBean item = items.get(position);
        // 设置交通方式名称
        holder.title.setText(item.getTool());

        List<String> list = item.getValue();
        if (list != null && list.size() > 0) {
            // The holder is recycled, so old value views must go first. A row bound with 3 values
            // and then rebound with 2 would otherwise show 5.
            holder.container.removeAllViews();
            for (String value : list) {
                // 填充控件
                View child = inflater.inflate(R.layout.item_travel_content_text_view, holder.container, false);
                holder.container.addView(child);
                // 设置内容文本
                TextView cityTypeView = child.findViewById(R.id.item_tct_view);
                cityTypeView.setText(value);
            }
        } else {
            // A null or empty value list clears the container and is logged.
            holder.container.removeAllViews();
            LogUtils2.logDebugWithTag("TravelAdapter", "position = " + position + " , value is null");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Copies the given list into the adapter's own, then rebinds every row.
     */
    public void setList(List<TransportBean.DataBean.ListBean> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the title and container once per inflated row, so binding does not repeat
     * findViewById.
     */
    static class TravelViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        LinearLayout container;

        TravelViewHolder(View itemView) {
            super(itemView);
            // 1.标题
            title = itemView.findViewById(R.id.item_tp_title_view);
            // 2.内容列表容器
            container = itemView.findViewById(R.id.item_tp_list_layout);
        }
    }
}
