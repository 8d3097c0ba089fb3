/*
 * Shows a bottom-anchored dialog with four buttons for picking a photo source. Every button tap
 * first requests the dialog to close. Then, when a listener is set and the fragment has arguments,
 * it passes the bundle's "tag" value, the tapped view's id and the bundle itself to that listener.
 * Last, the click is reported to the analytics helper.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 简介：选择照片来源（相册、拍照、文件）的底部弹框
 **/

public class SelectPhotoDialog extends BaseDialogFragment implements View.OnClickListener {

    private boolean shouldDismiss;

    public static SelectPhotoDialog newInstance(){
        return new SelectPhotoDialog();
    }

    @Override
    public int getThemeStyle() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lc_dialog_select_photo;
    }

    @Override
    protected int getAnimationRes() {
        return R.style.animationsStyle;
    }

    @Override
    protected void initView() {
        setGravity(Gravity.BOTTOM);
        findView(R.id.tvPhoto).setOnClickListener(this);
        findView(R.id.tvCamera).setOnClickListener(this);
        findView(R.id.tvFile).setOnClickListener(this);
        findView(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {

        // Closing is requested before the listener runs, so any of the four buttons, including
        // tvSure, dismisses the dialog.
        closeDialog();
        if(listener != null){
            Bundle bundle = getArguments();
            // Without arguments the listener is never called, yet the dialog still closes; a
            // bundle with no "tag" key reports -1.
            if (bundle !=null){
                int tag = bundle.getInt("tag",-1);
                listener.onButtonAction(tag,v.getId(),bundle);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
    public void setShouldDismiss(boolean shouldDismiss) {
        this.shouldDismiss = shouldDismiss;
    }
}
