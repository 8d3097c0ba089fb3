/*
 * Shows apply-list items for linking, optionally preceded by one hint header row. Each item's
 * isRelation code, service type and relation status choose one of six card layouts, and items
 * already linked (relation status "2") use the ash_ layouts. Cards for unlinked items get this
 * adapter as their RangeCallback, and onRangeChanged passes those events on to the listener set
 * through setListener. With the header on, adapter positions run one ahead of list indices, so
 * getItemViewType, onBindViewHolder and getItem all subtract one.
 */
package com.daltaza.fkb.saas.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.ApplyListBean;

import java.util.ArrayList;
import java.util.List;

import app.callback3.RangeCallback;

import app.viewholder.ApplyOrderHolder;
import app.viewholder.PaymentHintViewHolder;

public class RelationApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RangeCallback {

    private final LayoutInflater inflater;
    private final List<ApplyListBean.DataBean.ResultBean> items = new ArrayList<>();
    /**
     * Whether to show the hint header
     */
    private boolean showHeader = true;

    private RangeCallback listener;
    /**
     * Passed to the header holder's bind; showFooter sets it without redrawing.
     */
    private boolean footerShown = false;
    /**
     * Hint header
     */
    private static final int TYPE_HEADER = 1;
    /**
     * 同行人差旅申请单
     */
    private static final int TYPE_TRIP = 2;
    /**
     * 已关联
     */
    private static final int TYPE_TRIP_RELATION = 3;
    /**
     * 行程申请单
     */
    private static final int TYPE_TRAIP = 4;
    /**
     * 行程已关联
     */
    private static final int TYPE_TRAIP_RELATION = 5;
    /**
     * 探亲差旅申请单
     */
    private static final int TYPE_VISIT_FAMILY = 6;
    /**
     * 已关联
     */
    private static final int TYPE_VISIT_FAMILY_RELATION = 7;

    public RelationApplyAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        if (items.isEmpty()) {
            return 0;
        }
        int count = items.size();
        if (showHeader) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && showHeader) {
            return TYPE_HEADER;
        }
        // Example: with the header on, position 2 maps to items index 1.
        if (showHeader) {
            position--;
        }
        // isRelation 6 gives the train-layout pair, isRelation 7 with service type "2" gives the
        // visit-family pair, and anything else gives the companion-trip pair; in each pair
        // relation status "2" picks the linked variant.
        ApplyListBean.DataBean.ResultBean item = items.get(position);
        //行程申请单
        if (item.getIsRelation() == 6) {
            //关联状态为2（已关联）
            if ("2".equals(item.getRelationStatus())) {
                return TYPE_TRAIP_RELATION;
            }
            return TYPE_TRAIP;
            //探亲差旅申请单
        } else if (item.getIsRelation() == 7 && "2".equals(item.getServiceType())) {
            //关联状态为2（已关联）
            if ("2".equals(item.getRelationStatus())) {
                return TYPE_VISIT_FAMILY_RELATION;
            }
            return TYPE_VISIT_FAMILY;
        } else {//同行人差旅申请单
            //关联状态为2（已关联）
            if ("2".equals(item.getRelationStatus())) {
                return TYPE_TRIP_RELATION;
            }
        }
        // Unlinked companion-trip items, and the fallback for every case not matched above.
        return TYPE_TRIP;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputed from the same rules used at creation, so the cast below matches the holder
        // class.
        int type = getItemViewType(position);
        if (type == TYPE_HEADER) {
            ((PaymentHintViewHolder) holder).bind(footerShown);
        } else {
            if (showHeader) {
                position--;
            }
            // Every non-header type is created as an ApplyOrderHolder, so this cast holds.
            ApplyOrderHolder holder1 = (ApplyOrderHolder) holder;
            holder1.bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View v;
        switch (viewType) {
            //同行人差旅申请单
            case TYPE_TRIP:
                v = inflater.inflate(R.layout.apply_item_padding_layout, parent, false);
                // Unlinked types register this adapter as the holder's listener; the linked types
                // below do not, so they raise no range events.
                holder = new ApplyOrderHolder(v);
                ((ApplyOrderHolder) holder).setListener(this);
                break;
            //已关联
            case TYPE_TRIP_RELATION:
                v = inflater.inflate(R.layout.ash_apply_item_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                break;
            //行程申请单
            case TYPE_TRAIP:
                v = inflater.inflate(R.layout.apply_train_item_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                ((ApplyOrderHolder) holder).setListener(this);
                break;
            //已关联
            case TYPE_TRAIP_RELATION:
                v = inflater.inflate(R.layout.ash_apply_train_item_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                break;
            case TYPE_VISIT_FAMILY:
                v = inflater.inflate(R.layout.apply_item_visit_family_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                ((ApplyOrderHolder) holder).setListener(this);
                break;
            case TYPE_VISIT_FAMILY_RELATION:
                v = inflater.inflate(R.layout.ash_apply_visit_family_item_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                break;
            case TYPE_HEADER:
                v = inflater.inflate(R.layout.item_relation_hint_layout, parent, false);
                holder = new PaymentHintViewHolder(v);
                break;
            default:
                // Unknown view types fall back to the linked companion-trip layout.
                v = inflater.inflate(R.layout.ash_apply_item_layout, parent, false);
                holder = new ApplyOrderHolder(v);
                break;
        }
        return holder;
    }

    /**
     * Copies the given list into the adapter's own, so later changes to the argument are not seen.
     */
    public void replaceItems(List<ApplyListBean.DataBean.ResultBean> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onRangeChanged(int start, int count) {
        if (listener != null) {
            listener.onRangeChanged(start, count);
        }
    }

    /**
     * Appends a page of items; the header stays at position 0.
     */
    public void appendItems(List<ApplyListBean.DataBean.ResultBean> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * Takes an adapter position with the header counted, not a list index.
     */
    public ApplyListBean.DataBean.ResultBean getItem(int position) {
        if (showHeader) {
            return items.get(position-1);
        } else {
            return items.get(position);
        }
    }

    public void setListener(RangeCallback listener) {
        this.listener = listener;
    }

    /**
     * Only sets the flag; the header shows it on its next bind.
     */
    public void showFooter() {
        footerShown = true;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }
}
