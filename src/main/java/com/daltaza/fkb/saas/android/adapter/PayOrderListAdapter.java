/*
 * Lists trip orders with a different card per ticket type and tracks which orders the user has
 * selected. Selection lives in a map keyed by order id, separate from the shown items. Because of
 * that it survives clear and replaceData, and addSelectedItems can seed it before or after the
 * list loads. Each bind tells the holder its order, whether that order's id is selected, and
 * whether selection is allowed. toggleSelection flips one entry and returns the new count.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.TripOrderViewHolder;
import app.callback3.RangeCallback;
import app.order.card.CheckableHotelOrderHolder;
import app.order.card.FenbeNixHolder;
import app.order.card.TrainOrderHolder;
import app.order.card.UpCarOrderHolder;
import app.trip.holder.StatusTextBaseViewHolder;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SGCCTripOrderBean.DataBean.ListBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayOrderListAdapter extends RecyclerView.Adapter<StatusTextBaseViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Rows in display order, replaced wholesale by replaceData.
     */
    private final List<ListBean> items = new ArrayList<>();
    /**
     * Keyed by order id, so two beans with the same id count as one selection and the later put
     * wins.
     */
    private final Map<String, ListBean> selectedMap = new HashMap<>();
    private RangeCallback listener;
    /**
     * Passed to every bind; each holder decides how to show it.
     */
    private boolean selectable = true;

    public PayOrderListAdapter(Context context) {

        inflater = LayoutInflater.from(context);
    }

    /**
     * 清空适配器并刷新
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void replaceData(List<ListBean> list) {
        items.clear();
        // The list must not be null, since addAll throws on null.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public List<ListBean> getSelectedItems() {

        Collection<ListBean> tempList = selectedMap.values();
        // Returns a copy, so callers can change the result without touching the map. Its order
        // follows HashMap iteration, not the order of the list.
        return new ArrayList<>(tempList);
    }

    /**
     * 将选中数据添加到适配器中进行处理--------------------------------------------------------
     */
    public void addSelectedItems(List<ListBean> list) {

        if (list == null) {
            return;
        }
        for (ListBean bean : list) {
            selectedMap.put(bean.getOrderId(), bean);
        }
    }

    @Override
    public StatusTextBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = null;
        StatusTextBaseViewHolder holder = null;
        // viewType is the ticket type from getItemViewType. Values 1 to 4 each get their own
        // layout and holder, and any other value gets an empty-layout holder.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.order_train, parent, false);
                holder = new TrainOrderHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.order_flagt_new, parent, false);
                holder = new FenbeNixHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.order_list_hotel, parent, false);
                holder = new CheckableHotelOrderHolder(view);
                break;
            case 4:
                view = inflater.inflate(R.layout.order_car_list, parent, false);
                holder = new UpCarOrderHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_empty_layout, parent, false);
                holder = new TripOrderViewHolder(view);
                break;
        }
        // The listener is read when each holder is created, so holders built before setListener
        // keep the old value.
        holder.setAdapter(listener);
        return holder;
    }

    /**
     * 切换item的选中状态
     *
     * @param pos 当前item position
     * @return 已选中的数量
     */
    public int toggleSelection(int pos) {
        // pos must be a valid index into items.
        String orderId = items.get(pos).getOrderId();
        if (selectedMap.containsKey(orderId)) {
            selectedMap.remove(orderId);
        } else {
            selectedMap.put(orderId, items.get(pos));
        }
        // Refreshes every row, not only pos. Example: with orders A, B and C shown and only A
        // selected, toggling position 2 puts C in the map and returns 2.
        notifyDataSetChanged();
        return selectedMap.size();
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {

        return items.get(pos).getTicketType();
    }

    @Override
    public void onBindViewHolder(StatusTextBaseViewHolder tripOrderViewHolder, int pos) {
        tripOrderViewHolder.bindDetail(
                items.get(pos),
                selectedMap.containsKey(items.get(pos).getOrderId()),
                selectable);
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }
}
