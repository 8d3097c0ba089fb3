/*
 * Centered popup that shows the add-bank-card guide at full app width. Tapping its only button
 * saves a per-user flag in SPUtils and closes the popup. The flag key is a name-based UUID made
 * from the user id plus "addbank", so the same user always gets the same key. This class only
 * writes the flag and never reads it.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.view.View;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;
import app.user.UserManager;

import com.jalbevia.trip.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.UUID;

public class AddBankGuideView extends CenterPopupView implements View.OnClickListener {
    private final SPUtils spUtils;

    public AddBankGuideView(Context context) {
        super(context);
        spUtils = new SPUtils(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_x_add_bank_guide;
    }

    @Override
    protected int getMaxWidth() {
        return XPopupUtils.getAppWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.mp_abg_known_view).setOnClickListener(this);
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        // 按用户记录已看过添加银行卡引导
        String key = UUID.nameUUIDFromBytes((UserManager.getInstance(getContext()).getUserId2() + "addbank").getBytes()).toString();
        // Repeated taps write true again under the same key, so a second tap changes nothing.
        spUtils.putBoolean(key, true);
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
