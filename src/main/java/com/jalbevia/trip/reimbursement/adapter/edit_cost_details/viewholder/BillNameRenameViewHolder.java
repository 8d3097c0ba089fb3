/*
 * Editable bill-name row. The holder watches an EditText through the three TextWatcher callbacks
 * and handles clicks. Layout, view lookup, binding, the text callbacks and the helpers n, o and q
 * are declared native. The click path is visible: it passes the source template, type 2 and the
 * held bill bean to n.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.OtherPropBillBean;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 票据名称，可修改
 */
public class BillNameRenameViewHolder extends BaseViewHolder<Template> implements TextWatcher, View.OnClickListener {
    private TextView tvBillName;
    private EditText etBillName;
    private ImageView ivBillNameEdit;
    private TextView tvDelete;
    private TextView tvEdit;
    private OtherPropBillBean otherPropBean;
    private Template template;
    /**
     * 传过来的对象
     */
    private Template sourceTemplate;
    /**
     * Package-private flag, false until changed by the native code.
     */
    boolean secondEdit = false;

    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The field is copied into a local first; when it is null the click does nothing but the
        // analytics call.
        OtherPropBillBean billBean = this.otherPropBean;
        if (billBean != null) {
            // Every click on this holder takes this path, whichever view was tapped.
            n(sourceTemplate, 2, billBean);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private native void n(Template data, int type, OtherPropBillBean billBean);

    private native void o(Template data);

    private native void q(Template data, OtherPropBillBean billBean);

    @Override
    public native void beforeTextChanged(CharSequence s, int start, int count, int after);

    @Override
    public native void onTextChanged(CharSequence s, int start, int before, int count);

    @Override
    public native void afterTextChanged(Editable s);

}
