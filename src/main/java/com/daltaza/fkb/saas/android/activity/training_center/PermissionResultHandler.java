/*
 * Routes the result of the scan permission request back to the training list. On success it opens
 * the capture screen under request code 65, which onActivityResult matches. A reported permission
 * name list shows the activity's prepared settings dialog.
 */
package com.daltaza.fkb.saas.android.activity.training_center;

import java.util.List;

import app.callback3.NameListCallback;

import navigation.ActivityJump;

/**
 * 相机权限获取结果回调
 */
class PermissionResultHandler implements NameListCallback {

    final TrainingCenterListActivity activity;

    PermissionResultHandler(TrainingCenterListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
            /* 已授权 */
        ActivityJump.openCapture(activity, 65);
    }

    @Override
    public void onListReady(List<String> permissionNameList) {
        activity.permissionDialog.show();
    }
}
