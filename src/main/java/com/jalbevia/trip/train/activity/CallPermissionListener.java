/*
 * Receives the CALL_PHONE permission outcome for the order page, shows the service call dialog
 * only when every permission was granted, and otherwise shows a toast.
 */
package com.jalbevia.trip.train.activity;

import app.dialog.CallDialogHelper;

import permission.PermissionCallback;

import java.util.List;

import toast.ToastUtils2;

class CallPermissionListener implements PermissionCallback {

    final TrainOrderDetailsActivity activity;
    final CallDialogHelper callDialog;

    CallPermissionListener(TrainOrderDetailsActivity activity, CallDialogHelper callDialog) {
        this.activity = activity;
        this.callDialog = callDialog;
    }

    @Override
    public void onDenied(List<String> list, boolean isAll) {
        ToastUtils2.showMessage("未获取到权限，无法拨打客服电话");
    }

    @Override
    public void onGranted(List<String> list, boolean allGranted) {
        if (allGranted) {
            callDialog.show();
        } else {
            ToastUtils2.showMessage("未获取到权限，无法拨打客服电话");
        }
    }
}
