/*
 * Partial-shadow popup that shows trip reimbursement entries through a ReimbursementAdapter inside
 * a FlowLayout. The list can be set before or after the popup is created: onCreate gives the
 * adapter the current field, and setList updates the adapter once the layout exists.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;

import app.adapter.ReimbursementAdapter;

import com.jalbevia.trip.R;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.evtevia.ui.view.FlowLayout;
import com.daltaza.fkb.saas.android.bean.TripReimbursementBean;

import java.util.ArrayList;
import java.util.List;

public class SelectReimbursementPopupView extends PartShadowPopupView {

    /**
     * Empty by default, so creating the popup without setList shows nothing.
     */
    private List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> reimbursements = new ArrayList<>();
    private FlowLayout flowLayout;
    private ReimbursementAdapter adapter;

    public SelectReimbursementPopupView(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        flowLayout = findViewById(R.id.flFlowLayout);
        adapter = new ReimbursementAdapter();
        adapter.setReimbursements(reimbursements);
        flowLayout.setAdapter(adapter);
    }

    /**
     * The field is replaced and, once onCreate() has run, the adapter is given this list as well.
     */
    public void setList(List<TripReimbursementBean.DataBean.ReimTravel4AppListBean> orgReimbursements) {
        reimbursements = orgReimbursements;
        // flowLayout is null until onCreate() has run.
        if (flowLayout != null) {
            adapter.setReimbursements(reimbursements);
            // Asks the FlowLayout to rebuild from the adapter's new data, since it was bound to
            // the adapter earlier.
            flowLayout.refresh();
        }
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.x_popup_view_select_reimbursemnet_person;
    }
}
