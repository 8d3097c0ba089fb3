// Stand-in for the Meizu push SDK's MinSdkChecker: whether the platform can build notifications with custom views.
package com.meizu.cloud.pushsdk.util;

import android.os.Build;

public class MinSdkChecker {
    public static boolean isSupportNotificationBuild() {
        return Build.VERSION.SDK_INT >= 16;
    }
}
