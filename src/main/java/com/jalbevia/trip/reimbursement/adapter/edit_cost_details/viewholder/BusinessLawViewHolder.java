/*
 * A Template row holder with a title and four layout-and-text pairs. Its layout id, view setup and
 * binding are declared native, so the only Java logic here is click handling.
 */
package com.jalbevia.trip.reimbursement.adapter.edit_cost_details.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.adapter.core.BaseViewHolder;
import com.jalbevia.trip.reimbursement.bean.Template;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BusinessLawViewHolder extends BaseViewHolder<Template> implements View.OnClickListener {
    Template holderTemplate;
    private TextView title;

    private LinearLayout layoutFirst;
    private LinearLayout layoutSecond;
    private LinearLayout layoutThird;
    private LinearLayout layoutFourth;

    private TextView textFirst;
    private TextView textSecond;
    private TextView textThird;
    private TextView textFourth;


    @Override
    protected native int getItemLayoutId();

    @Override
    protected native void initView();

    @Override
    protected native void bindData(Template data, int position);



    /**
     * A tap is only reported to Sensors Data tracking; no state changes here.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
