/*
 * Extends the library time picker so that a click on a view tagged "submit" runs returnData, and a
 * click on a view tagged "cancel" runs the cancel listener stored in the options. Every click is
 * then passed to an optional external listener and recorded for analytics.
 */
package com.daltaza.fkb.saas.android.view;

import android.view.View;

import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import com.bigkoo.pickerview.configure.PickerOptions;

public class TimePickerDialog extends TimePickerView {

    private View.OnClickListener externalClickListener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // A view with no tag gives null here, and the equals call below then throws; a tag that is
        // not a String fails the cast.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            returnData();
        } else if (tag.equals("cancel")) {
            if (mPickerOptions.cancelListener != null) {
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Runs after the submit or cancel handling for every click, when setExternalClickListener
        // has been called before the dialog is shown.
        if (externalClickListener != null) {
            externalClickListener.onClick(v);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The constructor is package-private, so callers outside this package obtain instances through
     * TimePickerBuilder.build.
     */
    TimePickerDialog(PickerOptions builder){
        super(builder);
    }

    public void setExternalClickListener(View.OnClickListener listener) {
        externalClickListener = listener;
    }
}
