/*
 * Single-button notice: the body shows the "message" argument, and the confirm button reports the
 * "tag" argument (default -1) and the bundle to the ResultListener, then closes.
 */
package com.jalbevia.trip.reimbursement.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalbevia.trip.reimbursement.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class HintMessageDialog extends BaseDialogFragment implements View.OnClickListener {
    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        TextView hintMessage = findViewById(R.id.tvHintMessage);
        findViewById(R.id.tvSure).setOnClickListener(this);
        // Without arguments, or without a "message" key, the layout's default text stays.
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
        // Only confirm reports, and only when both arguments and a listener exist; the dialog
        // closes either way.
        if (v.getId() == R.id.tvSure) {
            Bundle bundle = getArguments();
            if (null != bundle) {

                if (resultListener != null) {
                    int tag = bundle.getInt("tag", -1);
                    resultListener.onResult(tag, v.getId(), bundle);
                }
            }
        }
        close();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public static HintMessageDialog newInstance() {

        return new HintMessageDialog();
    }

    @Override
    public int getThemeResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rts_dialog_hint_message;
    }
}
