/*
 * Reuses the reimbursement detail screen and changes only one thing: it sends a fixed event signal
 * when onMailDismissed fires.
 */
package com.daltaza.fkb.saas.android.activity.approval;

import com.jalbevia.trip.reimbursement.activity.ViewDetailsActivity;

import app.navigation.EventSender;

public class RTSActivity extends ViewDetailsActivity {
    @Override
    public void onMailDismissed() {
        EventSender.sendSignal1048593();
    }
}
