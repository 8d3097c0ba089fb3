/*
 * Adapts PermissionCallback to the dialog: a grant reports true and a denial reports false, while
 * the all and never flags are not passed on and the permission list is handed over as received.
 */
package com.jalbevia.trip.common.view;

import java.util.List;

import permission.PermissionCallback;

/**
 * Forwards the location permission answer to CityUnControlDialog.dispatchPermissionResult,
 * together with the dialog given at construction.
 */
public final class CityDialogListener implements PermissionCallback {
    public final CityUnControlDialog dialog;

    public CityDialogListener(CityUnControlDialog cityUnControlDialog) {
        this.dialog = cityUnControlDialog;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        CityUnControlDialog.dispatchPermissionResult(this.dialog, list, true);
    }

    @Override
    public void onDenied(List<String> list, boolean never) {
        CityUnControlDialog.dispatchPermissionResult(this.dialog, list, false);
    }
}
