/*
 * A centred XPopup dialog for buying insurance, whose confirm button follows an agreement check
 * box. onCreate binds the layout's cancel button, confirm button, check box and agreement row. The
 * agreement and confirm callbacks are read from fields at click time, so the setters can run
 * before or after the popup is created. Every click handler also reports its view to Sensors
 * Analytics after doing its own work.
 */
package com.jalbevia.trip.train.view.insurance;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.imageviewer.ConfirmListener;

import com.jalbevia.trip.train.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BuyInsuranceView extends CenterPopupView implements View.OnClickListener {
    private Context context;
    private TextView confirmButton;
    private CheckBox agreementCheckBox;
    /**
     * Read with no null check when the agreement row is tapped, so it must be set before the user
     * can tap it.
     */
    AgreementClickListener agreementListener;
    /**
     * May stay null; the confirm button then only records the click.
     */
    ConfirmListener confirmListener;

    public BuyInsuranceView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        TextView cancelButton = findViewById(R.id.cancel);
        confirmButton = findViewById(R.id.positive);
        agreementCheckBox = findViewById(R.id.ckBox);
        // The row passes itself, not the popup, to the listener.
        findViewById(R.id.linear_con).setOnClickListener(v -> {
            agreementListener.onAgreementClick(v);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // the confirm button is only usable once the agreement is checked
        agreementCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking sets the active colour and enables the button. Unchecking greys it and
            // disables it. The state before the first toggle comes from the layout.
            if (isChecked) {
                confirmButton.setTextColor(ContextCompat.getColor(context, R.color.color_16c9c5));
                confirmButton.setEnabled(true);
            } else {
                confirmButton.setTextColor(ContextCompat.getColor(context, R.color.color_c6cccc));
                confirmButton.setEnabled(false);
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
        });
        cancelButton.setOnClickListener(v -> {
            // Cancel only closes the popup; no listener is told.
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmButton.setOnClickListener(v -> {
            // The button does not close the popup itself, so closing is left to the listener; the
            // helper's confirmAndDismiss does it.
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_buy_insurance;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only records the click and does nothing else.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setOnClickAgreementListener(AgreementClickListener listener) {
        this.agreementListener = listener;
    }

    public interface AgreementClickListener {
        void onAgreementClick(View v);
    }

    public void setOnConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }
}
