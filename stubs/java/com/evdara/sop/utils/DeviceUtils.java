// Stand-in for the cashier SDK's device id helper: a random id kept for the installation (no IMEI is read here).
package com.evdara.sop.utils;

import android.content.Context;

import java.util.UUID;

public class DeviceUtils {
    private static String deviceId;

    public static synchronized String getUniqueDeviceId() {
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
        }
        return deviceId;
    }

    public static String getIMEI(Context context) {
        return getUniqueDeviceId();
    }
}
