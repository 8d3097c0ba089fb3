/*
 * Message dialog with confirm and cancel buttons, whose body comes from the "message" argument.
 * Confirm calls the ResultListener with the fixed tag 1, the button id and the arguments bundle,
 * then closes; cancel only closes.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintNoTitleMessageCancelDialog extends BaseDialogFragment implements View.OnClickListener {
    /**
     * Nothing here changes it, so the cancel button is always visible.
     */
    private boolean showCancel = true;

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView hintMessage = findViewById(R.id.tvHintMessage);
        findViewById(R.id.tvSure).setOnClickListener(this);
        if (showCancel) {
            findViewById(R.id.tvCancel).setVisibility(View.VISIBLE);
            findViewById(R.id.tvCancel).setOnClickListener(this);
        } else {
            findViewById(R.id.tvCancel).setVisibility(View.GONE);
        }

        // The body stays as the layout defines unless a non-null "message" argument is present.
        if (null != bundle) {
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

            if (resultListener != null) {
                // The tag is always 1, not read from the arguments, and the bundle passed on is
                // null when no arguments were set.
                resultListener.onResult(1, v.getId(), bundle);
            }

        }
        // Both buttons close the dialog after any reporting.
        close();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static HintNoTitleMessageCancelDialog newInstance() {

        return new HintNoTitleMessageCancelDialog();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_hint_notitle_message_cancel;
    }
}
