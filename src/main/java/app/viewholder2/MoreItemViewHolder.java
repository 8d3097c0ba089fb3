/*
 * Shows a titled list of sub-items inside one detail row. The constructor clears the title's
 * drawables, hides the auto-compute marker and sets up an inner vertical list with its own adapter
 * and dividers, leaving out the divider after the last item. bindData sets the title and replaces
 * the adapter's items with the component's JSON data parsed into MuiltItemBean objects.
 */
package app.viewholder2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.trip.holder.OrderBaseViewHolder;
import app.util2.JsonUtils;

import com.google.gson.reflect.TypeToken;
import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.adapter.apply.MoreItemViewAdapter;
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean;
import com.daltaza.fkb.saas.android.bean.MuiltItemBean;
import com.daltaza.fkb.saas.android.view.ListDividerDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MoreItemViewHolder extends OrderBaseViewHolder {

    private final TextView titleView;
    final MoreItemViewAdapter itemAdapter;

    public MoreItemViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.title_tv);
        titleView.setCompoundDrawables(null, null, null, null);
        itemView.findViewById(R.id.is_auto_compute).setVisibility(View.GONE);

        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);

        ListDividerDecoration itemDecoration = new ListDividerDecoration(itemView.getContext(), 1);
        itemDecoration.setShowLastDivider(false);
        recyclerView.addItemDecoration(itemDecoration);

        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        // One adapter per holder, reused across binds; each bindData replaces its items rather
        // than adding to them.
        itemAdapter = new MoreItemViewAdapter(itemView.getContext());
        recyclerView.setAdapter(itemAdapter);
    }

    @Override
    public void bindData(Object object) {

        ApplyDetailBean.DataBean.DtComponentListBean dtComponentListBean = (ApplyDetailBean.DataBean.DtComponentListBean) object;

        titleView.setText(dtComponentListBean.getLabel());

        // With null or empty data only the title is set. The adapter is left with no items.
        if (dtComponentListBean.getData() == null || dtComponentListBean.getData().length() <= 0) {
            // Passing an empty list clears rows that a recycled holder still shows from an earlier
            // item.
            itemAdapter.setItems(new ArrayList<MuiltItemBean>());
            return;
        }

        // 解析数据
        Type type = new TypeToken<List<MuiltItemBean>>() {
        }.getType();
        List<MuiltItemBean> data = JsonUtils.fromJsonType(dtComponentListBean.getData(), type);

        itemAdapter.setItems(data);
    }

}
