/*
 * The first getInstance call creates the single instance from the application context; later calls
 * return it and ignore their context argument.
 */
package app.config2;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the unread message count of the signed-in user in preferences.
 */
public class BadgeManager {
    private static BadgeManager instance;
    private final SharedPreferences prefs;

    private BadgeManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("badge", Context.MODE_PRIVATE);
    }

    public static synchronized BadgeManager getInstance(Context context) {
        if (instance == null) {
            instance = new BadgeManager(context);
        }
        return instance;
    }

    public void setUnreadCount(int count) {
        // Counts below zero are stored as 0, e.g. -3 saves 0.
        prefs.edit().putInt("unread_count", Math.max(count, 0)).apply();
    }
}
