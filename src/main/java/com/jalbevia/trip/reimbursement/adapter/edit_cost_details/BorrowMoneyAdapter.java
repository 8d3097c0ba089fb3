/*
 * Binds loan entries into item_borrow_money_apply rows with two tap targets. The whole row reports
 * the entry and its position to OnLoanItemListener. The showLoan view opens the loan detail page
 * for the entry's xmlOrderNo. Each anonymous click listener calls a public static forward method,
 * which calls a private handler on the given adapter. Every handler acts first and then records
 * the click for analytics, and a tap with no listener set is only tracked.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.bean.LoanBillBean;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.BaseListAdapter;
import app.reimbursement.ItemViewHolder;

import app.reimbursement.navigation.ReimbursementNavigator;

public class BorrowMoneyAdapter extends BaseListAdapter<LoanBillBean.DataDTO.ListDTO> {


    /**
     * Both listeners start null and are replaced through their setters. A later setter call
     * replaces the earlier listener for all rows.
     */
    private OnLoanItemListener itemListener = null;
    private OnLoanActionListener actionListener = null;
    private Context context;

    public BorrowMoneyAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }

    public void setItemListener(OnLoanItemListener Listener) {
        itemListener = Listener;
    }

    public void setActionListener(OnLoanActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_borrow_money_apply;
    }

    @Override
    public void bindItem(ItemViewHolder holder, LoanBillBean.DataDTO.ListDTO item, int position) {
        // item and position are captured when the row is bound, so a tap reports the values from
        // that row's most recent bind.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                BorrowMoneyAdapter.forwardItemClick(BorrowMoneyAdapter.this,item, position, v);
            }
        });
        holder.setOnClickListener(R.id.showLoan, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                BorrowMoneyAdapter.forwardOpenOrder(BorrowMoneyAdapter.this,item, v);
            }
        });


    }

    @SensorsDataInstrumented
    private void handleAction(int position, View v) {
        if (actionListener != null) {
            actionListener.onAction(position);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    @SensorsDataInstrumented
    private void handleOpenOrder(LoanBillBean.DataDTO.ListDTO item, View v) {
        // Navigation uses the constructor's context as given, with no Activity cast.
        ReimbursementNavigator.startLoanAndApplyDetail(context, item.getXmlOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void handleItemClick(LoanBillBean.DataDTO.ListDTO item, int position, View v) {
        if (itemListener != null) {
            itemListener.onItemClick(item, position);
        }
        // Tracking comes after the callback, so a callback that throws leaves the click untracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    public static void forwardItemClick(BorrowMoneyAdapter adapter, LoanBillBean.DataDTO.ListDTO item, int position, View v) {
        adapter.handleItemClick(item, position, v);
    }

    public static void forwardOpenOrder(BorrowMoneyAdapter adapter, LoanBillBean.DataDTO.ListDTO item, View v) {
        adapter.handleOpenOrder(item, v);
    }

    public static void forwardAction(BorrowMoneyAdapter adapter, int position, View v) {
        adapter.handleAction(position, v);
    }

    public interface OnLoanItemListener {
        void onItemClick(LoanBillBean.DataDTO.ListDTO item, int position);
    }

    public interface OnLoanActionListener {
        void onAction(int position);
    }
}
