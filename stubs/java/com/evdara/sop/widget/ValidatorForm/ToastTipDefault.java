// Stand-in for the cashier SDK's default form tip: shows the message as a toast over the cashier's current screen.
package com.evdara.sop.widget.ValidatorForm;

import android.app.Activity;
import android.widget.Toast;

import com.evdara.sop.utils.ActivityStackManager;

public class ToastTipDefault implements Tips {
    @Override
    public void showTip(String msg) {
        Activity activity = ActivityStackManager.getInstance().currentActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
