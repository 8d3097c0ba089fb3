/*
 * Runs the location and confirmation steps of training check-in for one activity. requestLocation
 * first checks that a location provider is on and then asks for the location permissions. If both
 * succeed, it starts a location fix and passes latitude and longitude to the caller's callback. If
 * either fails, it shows a prompt that can open the system location settings. showReportDialog
 * separately shows the date and address for the user to confirm, then runs the caller's listener.
 */
package com.daltaza.fkb.saas.android.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import app.callback3.NameListCallback;
import app.util.LocationHelper;
import app.util.PermissionDialog;

import cn.renrevan.api.location.RenreVanLocation;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;

import toast.ToastUtils2;

import picker.DateSelectCallback;

import java.util.List;

public class TrainingPositionView {

    /**
     * One prompt serves two cases, location services turned off and the permission request ending
     * in onListReady.
     */
    private final IOSDialog locationDialog;
    private final IOSDialog reportDialog;
    private final LocationHelper locationHelper;
    private final AppCompatActivity activity;

    public TrainingPositionView(Context context) {
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        activity = (BaseActivity) context;
        locationHelper = new LocationHelper(context, true, true, false);
        // Registered as a lifecycle observer, so the helper follows the activity's lifecycle
        // events.
        activity.getLifecycle().addObserver(locationHelper);

        locationDialog = new IOSDialog(activity);
        locationDialog.setTitle(R.string.prompt);
        locationDialog.setMessageCentered("您需要允许易行通在使用时允许访问您的位置。若不允许，您将无法使用培训报到功能。");
        locationDialog.setNegativeButton("取消", this::onLocationCancel);
        // The positive button dismisses the prompt and then opens the system location settings
        // through openLocationSettings.
        locationDialog.setPositiveButtonAndDismiss("设置", this::openLocationSettings);

        reportDialog = new IOSDialog(activity);
        reportDialog.setTitle("报到确认");
        reportDialog.setNegativeButton("取消", this::onReportCancel);
    }

    /**
     * Either the GPS or the network provider being on is enough to go ahead.
     */
    private boolean isLocationEnabled() {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkProvider = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        return gpsProvider || networkProvider;
    }

    public void requestLocation(DateSelectCallback callback) {
        // This toast appears before any check, including when the settings prompt ends up shown
        // instead.
        ToastUtils2.show("获取位置信息");
        if (isLocationEnabled()) {
            PermissionDialog.requestPermissionsWithRetryDialog(activity, false, new NameListCallback() {
                @Override
                public void onSuccess() {
                    // Only on permission success is a fix started. Its result goes through
                    // reportLocation, which decides whether the callback runs.
                    locationHelper.startLocation2(location -> reportLocation(callback, location));
                }

                @Override
                public void onListReady(List<String> strings) {
                    // This branch shows the same settings prompt as the disabled-provider branch.
                    locationDialog.show();
                }
            }, "我们需要您授权“位置”权限，用于支持预订交通工具及酒店时当前位置定位、获取周边酒店信息、巡线业务打卡定位、培训报道功能，请您同意", Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            locationDialog.show();
        }
    }


    /**
     * An error code of 0 counts as success. Any other code shows a failure toast, and the callback
     * is never called.
     */
    private static void reportLocation(DateSelectCallback callback, RenreVanLocation location) {
        if (location.getErrorCode() == 0) {
            // The DateSelectCallback gets the coordinates as two arguments, latitude first.
            callback.onSelected(location.getLatitude(), location.getLongitude());
        } else {
            ToastUtils2.show("获取定位失败");
        }
    }

    public void showReportDialog(String address, String date, View.OnClickListener listener) {
        // Inflated with no parent, and then handed to the dialog as its custom view.
        View view = LayoutInflater.from(activity).inflate(R.layout.view_dialog_repord, null);
        ((TextView) view.findViewById(R.id.dialog_report_date_view)).setText(date);
        ((TextView) view.findViewById(R.id.dialog_report_address_view)).setText(address);
        reportDialog.setCustomView(view);
        // Each call installs a new confirm handler, so only the latest listener runs. The listener
        // is called with a null View, so it must not use its argument.
        reportDialog.setPositiveButtonAndDismiss("确认", (di, which) -> {
            listener.onClick(null);
            SensorsDataAutoTrackHelper.trackDialog(di, which);
        });
        reportDialog.show();
    }

    /**
     * Only closes the settings prompt; no location is requested afterwards.
     */
    @SensorsDataInstrumented
    private void onLocationCancel(DialogInterface dialog, int which) {
        locationDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void onReportCancel(DialogInterface dialog, int which) {
        reportDialog.dismiss();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @SensorsDataInstrumented
    private void openLocationSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Starts the settings screen with request code 0. Nothing here reads the result, so the
        // caller has to call requestLocation again.
        activity.startActivityForResult(intent, 0);
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }
}
