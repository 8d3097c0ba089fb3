/*
 * Single-button notice dialog: it shows the "message" argument as its hint text and, on confirm,
 * notifies the listener with the "tag" argument, the button id and the argument bundle before
 * closing.
 */
package com.jalbevia.trip.lnvoiceclip.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.lnvoiceclip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintMessageDialog extends BaseDialogFragment implements View.OnClickListener {


    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView tvHintMessage = findView(R.id.tvHintMessage);
        findView(R.id.tvSure).setOnClickListener(this);
        if (bundle != null) {
            // A missing "message" key leaves the text defined in the layout.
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
                // The listener gets the stored "tag" (-1 when absent), the clicked view's id and
                // the whole bundle; it is called only when both arguments and a listener exist.
                int tag = bundle.getInt("tag", -1);
                listener.onButtonAction(tag, v.getId(), bundle);
            }
        }
        // The dialog closes on every click even when no listener is set, and the click is then
        // reported to the tracker.
        closeDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static HintMessageDialog newInstance() {
        return new HintMessageDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.lc_dialog_hint_message;
    }

    @Override
    public int getThemeStyle() {
        return 0;
    }
}
