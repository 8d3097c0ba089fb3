package com.jalbevia.trip.common.view;

import java.util.List;

import callback.ListCallback;
import callback.ListCallbackDefaults;

/**
 * Forwards every list change to CityUnControlDialog.startLocatingFor, together with the dialog
 * given at construction.
 */
public final class CityDialogListener implements ListCallback {
    public final CityUnControlDialog dialog;

    public CityDialogListener(CityUnControlDialog cityUnControlDialog) {
        this.dialog = cityUnControlDialog;
    }

    @Override
    public final void onListChanged(List list, boolean flag) {
        CityUnControlDialog.startLocatingFor(this.dialog, list, flag);
    }

    @Override
    public void onListChangedDefault(List list, boolean flag) {
        // Delegates to the shared default handler with this listener.
        ListCallbackDefaults.onListChangedDefault(this, list, flag);
    }
}
