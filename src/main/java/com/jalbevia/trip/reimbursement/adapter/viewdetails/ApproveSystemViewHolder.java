/*
 * Shows a titled list of system check entries. The vertical RecyclerView and its
 * SystemCheckListAdapter are built once in initView. Each bind replaces the adapter's items with
 * the template's check beans and sets the title from the template label.
 */
package com.jalbevia.trip.reimbursement.adapter.viewdetails;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;

import app.util.ScreenUtils;

import app.check.SystemCheckListAdapter;

public class ApproveSystemViewHolder extends BaseViewHolder<Template> {

    private TextView titleView;
    private RecyclerView recyclerView;
    private SystemCheckListAdapter adapter;


    @Override
    protected void initView() {
        titleView = (TextView) findViewById(R.id.title_tv);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Adds 15dp of padding on the left and bottom only, converted to pixels for the screen
        // density. The top and right padding stay at 0.
        recyclerView.setPadding(ScreenUtils.dpToPx(getContext(), 15.0F), 0, 0,
                ScreenUtils.dpToPx(getContext(), 15.0F));
        adapter = new SystemCheckListAdapter(LayoutInflater.from(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindData(Template template, final int position) {
        adapter.replaceItems(template.getSystemCheckListBeans());
        titleView.setText(template.getLabel());
    }

    @Override
    protected int getItemLayoutId() {
        // Reuses the approval-flow layout, which has to contain the title_tv and recyclerView ids
        // looked up in initView.
        return R.layout.rts_approve_flow_layout;
    }
}
