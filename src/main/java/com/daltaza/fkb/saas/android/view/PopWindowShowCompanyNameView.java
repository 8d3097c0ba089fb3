/*
 * Builds a drop-down popup, attached below an anchor view, that shows a single company name across
 * the full screen width and closes when its layout is tapped. Callers chain setCompanyName and
 * then showPopup. onCreate reads the stored name when the popup builds its content, and
 * showPopup's XPopup builder registers this instance as the custom popup.
 */
package com.daltaza.fkb.saas.android.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.AttachPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ScreenUtils;

import com.lxj.xpopup.enums.PopupAnimation;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.util.XPopupUtils;

/**
 * Description:提供公司名称信息的Popwindow
 */
public class PopWindowShowCompanyNameView extends AttachPopupView {
    /**
     * Read only in onCreate(), so setCompanyName must be called before the popup is shown.
     */
    private String companyName;


    public PopWindowShowCompanyNameView(Context context) {
        super(context);
    }

    @SensorsDataInstrumented
    private void onLayoutClick(View view) {
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_window_show_company_name;
    }

    @Override
    protected int getPopupWidth() {
        // Uses the full screen width from ScreenUtils, so the popup spans the screen whatever the
        // anchor's width.
        return ScreenUtils.getScreenWidth(getContext());
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Tapping llLayout dismisses the popup. The name is then set by string concatenation, so a
        // null companyName shows as the text "null" instead of throwing.
        findViewById(R.id.llLayout).setOnClickListener(view -> {
            onLayoutClick(view);
        });
        ((TextView) findViewById(R.id.tvCompanyName)).setText("" + companyName);
    }


    public PopWindowShowCompanyNameView setCompanyName(String companyName) {
        this.companyName = companyName;
        return this;
    }

    public void showPopup(Activity activity, View view) {
        // Without an activity nothing is shown. Otherwise the popup sits below the anchor, shifted
        // up by 5 dp converted to pixels for this activity, with no animation and no shadow
        // background.
        if (activity != null)
            new XPopup.Builder(activity)
                    .dismissOnTouchOutside(true)
                    .dismissOnBackPressed(true)
                    .atView(view)
                    .popupPosition(PopupPosition.Bottom)
                    .moveUpToKeyboard(false)
                    .hasShadowBg(false)
                    .isRequestFocus(true)
                    .offsetY(XPopupUtils.dp2px(activity, -5.0f))
                    .popupAnimation(PopupAnimation.NoAnimation)
                    .asCustom(this)
                    .show();
    }
}
