// Stand-in for the map/location SDK's track helper: keeps the terminal id in the app's preferences.
package cn.renrevan.api.services.track;

import android.content.Context;
import android.content.SharedPreferences;

public class TrackUtil {
    private static SharedPreferences prefs;
    private static String terminalId;

    public static void init(Context context) {
        if (context != null && prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("renrevan_track", Context.MODE_PRIVATE);
            terminalId = prefs.getString("terminalId", null);
        }
    }

    public static String getTerminalId() {
        return terminalId;
    }

    public static void setTerminalId(String id) {
        terminalId = id;
        if (prefs != null) prefs.edit().putString("terminalId", id).apply();
    }
}
