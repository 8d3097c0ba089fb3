/*
 * Shows a guide overlay that hides itself on any tap and stores a true flag through SPUtils under
 * a key made from "user_read", the user's mobile from UserManager and feeType.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.config2.UserManager;

public class SelfOrderGuideView extends RelativeLayout implements View.OnClickListener {

    /**
     * Part of the preference key. It stays 0 unless setFeeType is called before the tap.
     */
    private int feeType;
    private SPUtils spUtils;
    public SelfOrderGuideView(Context context) {
        super(context);
        initView();
        spUtils = new SPUtils(context);
    }

    public SelfOrderGuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SelfOrderGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.self_guide_layout, this)
                .setOnClickListener(this);
        setOnClickListener(this);
        // Created in initView, so every constructor path has spUtils before a click can happen.
        spUtils = new SPUtils(getContext());
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        this.setVisibility(GONE);
        // The key combines user and fee type, so the read flag is kept separately for each
        // pairing.
        spUtils.putBoolean("user_read"+ UserManager.getInstance(getContext()).getMobile2()+feeType,true);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }
}
