/*
 * Confirmation dialog with a hint text, a confirm button and a cancel button. The hint text comes
 * from the "message" argument, while setMessage changes the confirm button's label. Only a confirm
 * click notifies the listener; any click closes the dialog.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintMessageCancelDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Used as the label of the confirm button, not as the hint text; it must be set before the
     * view is built, because initView reads it only once.
     */
    String message;
    private boolean showCancel = true;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView tvHintMessage = findView(R.id.tvHintMessage);
        TextView tvSure = findView(R.id.tvSure);
        tvSure.setOnClickListener(this);
        // An empty or null value keeps the label defined in the layout.
        if (!TextUtils.isEmpty(message)) {
            tvSure.setText(message);
        }
        // When true the cancel button is shown and wired to onClick, which closes the dialog
        // without notifying the listener.
        if (showCancel) {
            findView(R.id.tvCancel).setVisibility(View.VISIBLE);
            findView(R.id.tvCancel).setOnClickListener(this);
        } else {
            findView(R.id.tvCancel).setVisibility(View.GONE);
        }
        if (bundle != null) {
            String message = bundle.getString("message", null);
            if (message != null) {
                tvHintMessage.setText(message);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            Bundle bundle = getArguments();
            if (bundle != null && listener != null) {
                // The "tag" argument tells the listener which dialog fired; it is -1 when absent.
                // The listener is skipped unless both arguments and a listener exist.
                int tag = bundle.getInt("tag", -1);
                listener.onButtonAction(tag, v.getId(), bundle);
            }
        }
        // Runs for both buttons, so a cancel click just closes the dialog.
        closeDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static HintMessageCancelDialog newInstance() {
        return new HintMessageCancelDialog();
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lc_dialog_hint_message_cancel;
    }

    @Override
    public int getThemeStyle() {
        return 0;
    }
}
