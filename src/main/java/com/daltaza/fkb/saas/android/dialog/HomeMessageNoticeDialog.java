/*
 * Shows a full-screen notice with a transparent background, anchored to the bottom of the window.
 * The tv_know button closes it, and so does a touch outside. Clicks pass through a per-id
 * fast-click guard, and every click path, guarded or not, ends in a Sensors analytics track call.
 */
package com.daltaza.fkb.saas.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util2.ClickGuard;

public class HomeMessageNoticeDialog extends Dialog implements View.OnClickListener{


    public HomeMessageNoticeDialog(Context context) {
        super(context, R.style.standard_dialog_style);

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Bottom gravity is set on the window attributes before the content is attached; the
            // later setLayout call then makes the window fill the screen.
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
        }
        View contentView = View.inflate(getContext(), R.layout.pop_transparent_message, null);
        setContentView(contentView);
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setCanceledOnTouchOutside(true);
        contentView.findViewById(R.id.tv_know).setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        // A repeat click on the same id inside the guard's interval is tracked but otherwise
        // ignored, so dismiss() is not reached.
        if (ClickGuard.isFastClickById(id)) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (id == R.id.tv_know) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
