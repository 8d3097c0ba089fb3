/*
 * Handles the result of the clock-in location permission request. A denial shows a toast, and a
 * grant opens CalendarClockInActivity using the home fragment it was built with.
 */
package app.home2;

import android.content.Intent;

import com.evtevia.trip.business.patrol.ui.activity.CalendarClockInActivity;

import app.callback3.NameListCallback;

import toast.ToastUtils2;

import java.util.List;

class ClockInPermissionCallback implements NameListCallback {

    final HomePageFragment homeFragment;

    ClockInPermissionCallback(HomePageFragment fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public void onListReady(List<String> permissions) {
        ToastUtils2.show("未获取到定位权限，无法进行打卡");
    }

    @Override
    public void onSuccess() {
        // This uses requireContext, so the fragment must still be attached when the grant arrives.
        homeFragment.startActivity(new Intent(homeFragment.requireContext(), CalendarClockInActivity.class));
    }
}
