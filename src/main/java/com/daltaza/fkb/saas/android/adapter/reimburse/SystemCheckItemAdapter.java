/*
 * Lists system check results, choosing a pass-style or refuse-style row per item by whether it has
 * nested entries. setItems swaps in a new list and refreshes; getItemViewType decides the row type
 * and onBindViewHolder casts by the same test.
 */
package com.daltaza.fkb.saas.android.adapter.reimburse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.R;
import com.daltaza.fkb.saas.android.bean.SystemCheckListBean;

import java.util.ArrayList;
import java.util.List;

import app.reimburse.adapter.SystemCheckPassViewHolder;
import app.reimburse.adapter.SystemCheckRefuseViewHolder;

public class SystemCheckItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<SystemCheckListBean> items = new ArrayList<>();
    private final LayoutInflater inflater;

    public SystemCheckItemAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        SystemCheckListBean checkListBean = items.get(position);
        // msgType 为 18 或第二层级时按第三级列表判断，否则按子列表判断
        if (checkListBean.getMsgType() == 18 || checkListBean.getHierarchy() == 2) {
            // Type 1 builds the pass layout; a null or empty nested list gives type 2, the refuse
            // layout.
            if (checkListBean.getGrandsonList() != null && checkListBean.getGrandsonList().size() > 0) {
                return 1;
            } else {
                return 2;
            }
        } else {
            if (checkListBean.getChildList() != null && checkListBean.getChildList().size() > 0) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type, so the cast matches the holder class onCreateViewHolder chose for
        // it.
        if (getItemViewType(position) == 1) {
            ((SystemCheckPassViewHolder) holder).bind(items.get(position));
        } else {
            ((SystemCheckRefuseViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.system_check_pass_item, parent, false);
            holder = new SystemCheckPassViewHolder(view);
        } else {
            View view = inflater.inflate(R.layout.system_check_refuse_item, parent, false);
            holder = new SystemCheckRefuseViewHolder(view);
        }
        return holder;

    }

    public void setItems(List<SystemCheckListBean> items) {
        // A null list is ignored and the current items stay; a non-null list is kept as given, so
        // later changes to it show on the next refresh.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }
}
