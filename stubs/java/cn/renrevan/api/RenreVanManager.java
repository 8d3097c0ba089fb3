// Stand-in for the map/location SDK's global manager: the application context and the service base URL.
package cn.renrevan.api;

import android.annotation.SuppressLint;
import android.content.Context;

import cn.renrevan.commons.Constants;

public class RenreVanManager {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void init(Context context) {
        if (context != null) appContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        if (appContext == null) {
            try {
                appContext = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return appContext;
    }

    public static String getApiBaseUrl() {
        return Constants.getApiBaseUrl();
    }
}
