/*
 * Confirmation dialog with a message body and a cancel button. initView shows the "message"
 * argument as the body and, if setMessage was called, uses that text as the confirm button label.
 * Confirm reports the "tag" argument (default -1) and the bundle to the ResultListener and closes;
 * cancel only closes.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintMessageCancelDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Nothing here changes it, so the cancel button is always shown and wired.
     */
    private boolean showCancel = true;
    /**
     * Text set through setMessage becomes the confirm button label, not the body; it must be set
     * before the view is created, because initView reads it once. An empty value keeps the
     * layout's label.
     */
    private String message = "";

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView hintMessage = findViewById(R.id.tvHintMessage);
        TextView sure = findViewById(R.id.tvSure);
        sure.setOnClickListener(this);
        if (!TextUtils.isEmpty(message)) {
            sure.setText(message);
        }
        if (showCancel) {
            findViewById(R.id.tvCancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tvCancel).setOnClickListener(this);
        } else {
            findViewById(R.id.tvCancel).setVisibility(View.GONE);
        }

        if (null != bundle) {
            // Body text comes from the arguments and is separate from the message field above.
            String message = bundle.getString("message");
            if (null != message) {
                hintMessage.setText(message);
            }
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvSure) {
            Bundle bundle = getArguments();
            if (null != bundle) {

                // Without arguments no callback is made, even when a listener is set.
                if (resultListener != null) {
                    int tag = bundle.getInt("tag", -1);
                    resultListener.onResult(tag, v.getId(), bundle);
                }
            }
        }
        // Every click, confirm or cancel, closes the dialog.
        close();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static HintMessageCancelDialog newInstance() {

        return new HintMessageCancelDialog();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_hint_message_cancel;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
