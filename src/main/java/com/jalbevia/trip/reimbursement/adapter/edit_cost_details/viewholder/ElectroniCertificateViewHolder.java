/*
 * Handles an electronic document row. The delete button clears the row's saved value and swaps the
 * swipe menu for the add layout. The add layout opens a photo selection dialog whose result comes
 * back through onResult. The layout id, view setup, binding and onResult are declared native.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.jalbevia.trip.reimbursement.R;
import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.FromBody;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.jalbevia.trip.reimbursement.dialog.BaseDialogFragment;
import com.jalbevia.trip.reimbursement.dialog.PhotoSelectDialog;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ElectroniCertificateViewHolder extends BaseViewHolder<Template> implements View.OnClickListener, BaseDialogFragment.ResultListener {
    private TextView title;

    private SwipeMenuLayout swipeMenu;
    private LinearLayout addLayout;
    private ImageView icon;
    int index;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data,int position);


    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.btDelete) {
            // Both value and valueData are cleared on the bound template, and the views are
            // switched at once rather than through a rebind.
            FromBody body = getData().getFromBody();
            body.setValue("");
            body.setValueData("");
            swipeMenu.setVisibility(View.GONE);
            addLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.llAddLayout) {
            BaseDialogFragment dialogFragment = PhotoSelectDialog.newInstance();
            // The dialog receives type "2" and tag 3 as arguments and is shown under the tag
            // "EditBillDetailsAction", with this holder as its result listener. The context must
            // be a FragmentActivity for the cast below.
            Bundle bundle = new Bundle();
            bundle.putString("type", "2");
            bundle.putInt("tag", 3);
            dialogFragment.setResultListener(this);
            dialogFragment.showDialog((FragmentActivity) getContext(), bundle, "EditBillDetailsAction");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    @Override
    public native void onResult(int code, int type, Bundle bundle);
}
