/*
 * Reads and writes the stored organization and user ids through one SPUtils wrapper held by a
 * lazily created instance. An id that was never set reads as 0.
 */
package rts;

import android.content.Context;

import app.quanotec.net.basemoudel.remote.utils.SPUtils;

public class UserPrefs {

    private static UserPrefs instance;

    private final SPUtils prefs;

    private UserPrefs(Context context) {
        prefs = new SPUtils(context);
    }

    /**
     * The context of the first caller builds the instance, and contexts passed in later calls are
     * not used.
     */
    public static UserPrefs getInstance(Context context) {
        if (instance == null) {
            instance = new UserPrefs(context);
        }
        return instance;
    }

    public int getOrgId() {
        return prefs.getInt("orgId", 0);
    }

    public int getUserId() {
        return prefs.getInt("userId", 0);
    }

    public void setOrgId(int orgId) {
        prefs.putInt("orgId", orgId);
    }

    public void setUserId(int userId) {
        prefs.putInt("userId", userId);
    }
}
