/*
 * Shows a bottom sheet of photo-source rows whose visible set depends on the "type" argument, and
 * reports the tapped row to the result listener. initView reads the arguments and billFileEnabled
 * once, so the caller must supply an arguments Bundle and call setBillFileEnabled before the view
 * is built. Each click closes the dialog first and then hands the tag, the clicked view's id and
 * the arguments to the listener.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.reimburse.ReimburseSession;

public class PhotoSelectDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Defaults to true, so the bill-file row can show unless the caller turns it off.
     */
    private boolean billFileEnabled = true;

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_select_photo;
    }

    @Override
    protected void initView() {
        setGravity(Gravity.BOTTOM);
        findViewById(R.id.tvPhoto).setOnClickListener(this);
        findViewById(R.id.tvCamera).setOnClickListener(this);
        findViewById(R.id.tvFile).setOnClickListener(this);
        findViewById(R.id.tvSure).setOnClickListener(this);
        View v = findViewById(R.id.tvBillFileLayout);
        v.setOnClickListener(this);

        // A missing "type" reads as "-1", which hides the bill-file row; "2" also hides the photo
        // and camera rows, leaving only the file and confirm rows.
        String type = getArguments().getString("type", "-1");
        if (type.equals("-1")) {
            v.setVisibility(View.GONE);
        }else if(type.equals("2")){

            v.setVisibility(View.GONE);
            findViewById(R.id.tvPhoto).setVisibility(View.GONE);
            findViewById(R.id.tvCamera).setVisibility(View.GONE);
        }else{
            // For any other type, the bill-file row shows only while the caller leaves it enabled
            // and the session reports it enabled.
            if (billFileEnabled && ReimburseSession.getInstance().isEnabled()) {
                v.setVisibility(View.VISIBLE);
                v.setOnClickListener(this);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getAnimationStyle(){
        return R.style.animationsStyle;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The dialog closes before the listener runs, even when no listener is set or the
        // arguments are null.
        close();
        if (resultListener != null) {
            Bundle b = getArguments();
            if (b != null) {
                // A missing "tag" gives -1. The listener tells the rows apart by v.getId().
                int tag = b.getInt("tag", -1);
                resultListener.onResult(tag, v.getId(), b);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static PhotoSelectDialog newInstance() {
        return new PhotoSelectDialog();
    }

    public void setBillFileEnabled(boolean enabled) {
        billFileEnabled = enabled;
    }
}
