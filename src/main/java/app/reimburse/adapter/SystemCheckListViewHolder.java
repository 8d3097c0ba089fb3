/*
 * Hosts a nested vertical list of system check results inside one row, separated by a divider
 * drawable. The nested adapter is created once per holder. Both bindData and setData hand their
 * list to that same adapter.
 */
package app.reimburse.adapter;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.jalbevia.trip.train.view.TrainDividerItemDecoration;
import com.daltaza.fkb.saas.android.adapter.reimburse.SystemCheckItemAdapter;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.util.List;

import app.trip.holder.OrderBaseViewHolder;

public class SystemCheckListViewHolder extends OrderBaseViewHolder {

    private final SystemCheckItemAdapter adapter2;

    public SystemCheckListViewHolder(View itemView) {
        super(itemView);
        RecyclerView recyclerView = itemView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        TrainDividerItemDecoration itemDecoration = new TrainDividerItemDecoration(itemView.getContext(), DividerItemDecoration.VERTICAL,
                R.drawable.divider_height_efefef_d5);
        recyclerView.addItemDecoration(itemDecoration);
        adapter2 = new SystemCheckItemAdapter(itemView.getContext());
        recyclerView.setAdapter(adapter2);
    }

    @Override
    public void bindData(Object data) {
        // Unchecked cast: anything that is not a List throws ClassCastException here. A null
        // passes the cast and goes straight to setItems, and element types are only checked when
        // the elements are used.
        List<SystemCheckListBean> items = (List<SystemCheckListBean>) data;
        adapter2.setItems(items);
    }

    /**
     * Typed entry point for callers that already hold the list.
     */
    public void setData(List<SystemCheckListBean> list) {
        adapter2.setItems(list);
    }

}
