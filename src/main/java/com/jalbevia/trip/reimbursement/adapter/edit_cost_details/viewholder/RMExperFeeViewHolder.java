/*
 * Edits a cost record's link to a labor-fee list. The add button opens the personnel chooser only
 * while the LaborPersonAdapter holds no item, so at most one list can be linked, and the delete
 * view calls r. Setup and binding are native. Activity results reach the holder through the static
 * forwardActivityResult, which leads to t for every result.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.HintMessageCancelDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimbursement.LaborPersonAdapter;

import toast.ToastUtils2;

import app.reimbursement.navigation.ReimbursementNavigator;

/**
 * 劳务费报账 费用记录明细-新增报销类型-编辑和展示：劳务费发放明细表
 */
public class RMExperFeeViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {

    private SwipeMenuLayout swipeMenu;
    private RecyclerView recyclerView;
    private LaborPersonAdapter helper;
    private TextView amountView;
    private TextView titleView;
    private TextView remarkView;
    private TextView statusView;
    private ImageView iconView;
    Template template;

    @Override
    protected native void initView();

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void bindData(Template item, int position);

    private native void o();

    private native void u();

    private native void v();

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.del_reimbursement) {
            r();
        } else if (v.getId() == R.id.ivAddButton) {
            // 只能关联一个劳务费发放明细表
            if (helper.items.size() > 0) {
                // Example: one item already in helper gives this toast and no navigation, while an
                // empty list opens the chooser.
                ToastUtils2.show("劳务费报销仅支持关联一个劳务费发放明细表");
            } else {
                // The holder's context must be an Activity for this cast.
                ReimbursementNavigator.startServicePersonnelChooseForResult((Activity) getContext());
            }
        }
        // Every click, whichever branch ran, is reported to Sensors analytics.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native Bundle q();

    private native HintMessageCancelDialog r();

    public native void t();

    /**
     * Lets a caller holding the instance deliver a result to the private handler; maker must be
     * non-null.
     */
    public static void forwardActivityResult(RMExperFeeViewHolder maker, int requestCode, int resultCode, Bundle args) {
        maker.handleActivityResult(requestCode, resultCode, args);
    }

    private void handleActivityResult(int requestCode, int resultCode, Bundle args) {
        // Every result leads to t(), whatever its codes.
        t();
    }
}
