/*
 * Row holder that owns a nested DepartmentContentAdapter and forwards a department list and check
 * listener into it through bind. The inner adapter is built at construction from the supplied
 * context. bind keeps the list reference and passes both arguments to the adapter's setData.
 */
package com.jalbevia.trip.reimbursement.adapter.department.content;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.bean.MainEntity;

import java.util.List;

public class DepartmentContentViewHolder extends RecyclerView.ViewHolder {

    private DepartmentContentAdapter adapter;
    List<MainEntity> entities;
    Context context;


    public DepartmentContentViewHolder(View itemView, Context context) {

        super(itemView);
        this.context = context;
        initView(itemView);
    }

    private void initView(View itemView) {
        // Built once per holder, so a rebind reuses this adapter and only replaces its data and
        // listener.
        adapter = new DepartmentContentAdapter(context);
    }


    /**
     * entities must be non-null before the inner list is laid out.
     */
    public void bind(List<MainEntity> entities, DepartmentItemViewHolder.OnItemCheckedListener listener) {
        this.entities = entities;
        adapter.setData(entities, listener);
    }
}
