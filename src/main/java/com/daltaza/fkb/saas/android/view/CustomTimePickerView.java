/*
 * Time picker view that replaces the inherited click handling. It uses the clicked view's tag:
 * "submit" calls returnData(), and "cancel" forwards the view to mPickerOptions.cancelListener when that is non-null.
 * extraClickListener runs after either branch, for every click, so it must be set before the
 * picker is used.
 */
package com.daltaza.fkb.saas.android.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.view.TimePickerView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomTimePickerView extends TimePickerView {
    private View.OnClickListener extraClickListener;

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cast assumes each clicked view's tag is a String; a null tag fails at equals.
        String tag = (String) v.getTag();
        if (tag.equals("submit")) {
            returnData();
        } else if (tag.equals("cancel")) {
            if (mPickerOptions.cancelListener!=null){
                mPickerOptions.cancelListener.onClick(v);
            }
        }
        // Runs for every tag, and throws if setExtraClickListener was never called.
        extraClickListener.onClick(v);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

    }

    /**
     * Package-private; PickerOptionsBuilder.build is the way to create one from outside this
     * package.
     */
    CustomTimePickerView(PickerOptions builder) {
        super(builder);
    }

    public void setExtraClickListener(View.OnClickListener extraClickListener) {
        this.extraClickListener = extraClickListener;
    }
}
