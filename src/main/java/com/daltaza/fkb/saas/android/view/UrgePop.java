/*
 * Sets up an IOSDialog for the urge message. It hides the title, styles the message and the two
 * buttons, fills in the message text and wires Cancel to close the dialog. No action for the
 * positive button is set here.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.View;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

public class UrgePop extends IOSDialog {

    /**
     * Kept for the colour and theme lookups in initView.
     */
    private Context context3;

    public UrgePop(Context context) {
        super(context);
        this.context3 = context;
        // Runs from the constructor after super, so the title, message and button views must
        // already exist by then.
        initView();
    }

    public void initView() {
        titleView.setVisibility(View.VISIBLE);
        // The title ends up GONE, so it takes no space above the message.
        titleView.setVisibility(View.GONE);

        messageView.setTypeface(Typeface.DEFAULT_BOLD);
        messageView.setTextColor(context3.getResources().getColor(R.color.color_313333, context3.getTheme()));
        // With no unit given, TextView.setTextSize treats 14 and the button sizes below as sp.
        messageView.setTextSize(14);
        negativeButton.setTextColor(context3.getResources().getColor(R.color.color_949999, context3.getTheme()));
        negativeButton.setTextSize(18);
        positiveButton.setTextSize(18);
        setMessageResId(R.string.tips_urge_send_sms);
        // Cancel dismisses the dialog, and onCancelClicked then records the click for tracking.
        setNegativeButtonResId(R.string.cancel, this::onCancelClicked);
    }
    @SensorsDataInstrumented
    private void onCancelClicked(DialogInterface dialog, int which) {
        dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
