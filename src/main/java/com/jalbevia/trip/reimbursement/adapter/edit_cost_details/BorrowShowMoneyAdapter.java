/*
 * Display-only loan list on item_show_borrow_money_apply rows. Each bind wires only the
 * showLoanshow view, whose tap opens the loan detail page for that entry's xmlOrderNo and then
 * records the click. Unlike BorrowMoneyAdapter, the whole row gets no click handler here.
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

public class BorrowShowMoneyAdapter extends BaseListAdapter<LoanBillBean.DataDTO.ListDTO> {


    private ShowLoanItemListener itemListener = null;
    private ShowLoanActionListener actionListener = null;
    private Context context;

    public BorrowShowMoneyAdapter(Context context) {
        super(LayoutInflater.from(context));
        this.context = context;
    }



    /**
     * Both interfaces declare no methods, so an implementation of either receives no callbacks.
     */
    public interface ShowLoanItemListener {
    }

    public interface ShowLoanActionListener {
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_show_borrow_money_apply;
    }

    @Override
    public void bindItem(ItemViewHolder holder, LoanBillBean.DataDTO.ListDTO item, int position) {
        // The listener is replaced on every bind, so a recycled row opens the entry it currently
        // shows.
        holder.setOnClickListener(R.id.showLoanshow, new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                BorrowShowMoneyAdapter.forwardOpenOrder(BorrowShowMoneyAdapter.this, item, v);
            }
        });


    }

    @SensorsDataInstrumented
    private void handleOpenOrder(LoanBillBean.DataDTO.ListDTO item, View v) {
        // Tracking runs after navigation starts, so an exception from the navigator leaves the
        // click untracked.
        ReimbursementNavigator.startLoanAndApplyDetail(context, item.getXmlOrderNo());
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static void forwardOpenOrder(BorrowShowMoneyAdapter adapter, LoanBillBean.DataDTO.ListDTO item, View v) {
        adapter.handleOpenOrder(item, v);
    }
}
