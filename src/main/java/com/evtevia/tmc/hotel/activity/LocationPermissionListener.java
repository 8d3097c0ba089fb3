/*
 * Connects the location-permission request back to PrivateHotelHomeActivity: a grant starts
 * locating, and any denial dismisses the activity's dialog.
 */
package com.evtevia.tmc.hotel.activity;

import java.util.List;

import permission.PermissionCallback;

class LocationPermissionListener implements PermissionCallback {
    final PrivateHotelHomeActivity activity;

    @Override
    public void onGranted(List<String> permissions, boolean granted) {
        // The granted flag, not the permission list, picks the branch.
        if (granted) {
            this.activity.startLocating();
        } else {
            this.activity.dismissDialog();
        }
    }

    LocationPermissionListener(PrivateHotelHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDenied(List<String> permissions, boolean activityClose) {
        this.activity.dismissDialog();
    }
}
