/*
 * Wraps Android SharedPreferences for the offline-map code in two ways. get and update keep a
 * string set in a private preferences file named after its key. The static getters and savers read
 * and write single booleans and strings in the app's default preferences. Both paths use the
 * static mContext, which only the constructor sets, so an instance must exist, normally made
 * through getInstance, before any static method is called.
 */
package cn.renrevan.api.services.offlinemap.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SharePreferenceUtil {

    /**
     * Volatile, so a thread that reads it in getInstance outside the lock sees a fully constructed
     * object.
     */
    public volatile static SharePreferenceUtil instance;
    /**
     * Static and shared by every instance; each constructor call replaces it.
     */
    public static Context mContext;
    public SharePreferenceUtil(Context context) {
        mContext = context;
    }

    //单一保存
    public static final String ACTIVE_PASSIVE_MAP = "ACTIVE_PASSIVE_MAP";
    public static final String ACTIVE_PASSIVE_POI = "ACTIVE_PASSIVE_POI";
    public static final String ACTIVE_PASSIVE_ROUTE = "ACTIVE_PASSIVE_ROUTE";
    public static final String UPGRADE_LISTS_MAP = "UPGRADE_LISTS_MAP";
    public static final String UPGRADE_LISTS_POI = "UPGRADE_LISTS_POI";
    public static final String UPGRADE_LISTS_ROUTE = "UPGRADE_LISTS_ROUTE";

    public enum OfflineSharePreferenceKeyEnum {
        DownloadCurrentCity,
        DownloadCurrentCityMap,
        offline_data_path,
        wifiEnabled,
        offlineMapEnabled,
        DownloadBriefMap,
        OfflineGuideTipShown,// 已经显示过离线地图使用指南提示
        OfflineUpdateMapVer// 保存更新版本信息
    }

    /**
     * Only the first call's context is kept; later calls return the existing instance and ignore
     * their argument.
     */
    public static SharePreferenceUtil getInstance(final Context context) {
        if (instance == null) {
            synchronized (SharePreferenceUtil.class) {
                if (instance == null) {
                    instance = new SharePreferenceUtil(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取set集合形式存储的SharePreference
     */
    public Set<String> get(String keyname) {
        // The file name and the key inside it are the same string, so each set lives in a file of
        // its own.
        SharedPreferences sp = mContext.getSharedPreferences(keyname, Context.MODE_PRIVATE);
        CopyOnWriteArraySet<String> set = new CopyOnWriteArraySet<>();
        // When nothing is stored yet under the key, the fresh empty CopyOnWriteArraySet is
        // returned.
        Set<String> set2 = sp.getStringSet(keyname, set);
        return set2;
    }

    /**
     * 更新保存set集合形式存储的SharePreference
     */
    public void update(String keyname,CopyOnWriteArraySet<String> set) {
        SharedPreferences sp = mContext.getSharedPreferences(keyname, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The removal and the put go in one edit. apply updates memory at once and writes to disk
        // in the background, so no success or failure is reported.
        editor.remove(keyname);
        editor.putStringSet(keyname, set);
        editor.apply();
    }


    public void setDownloadCurrentCity() {
    }


    public static void setDownloadBriefMap() {
    }


    /**
     * These are the default preferences, a different store from the per-key files used by get and
     * update.
     */
    public static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(mContext);
    }

    public static boolean getBoolean(final String key, boolean defaultValue) {
        return getPreferences().getBoolean(key, defaultValue);
    }

    public static String getString(final String key, final String defaultValue) {
        return getPreferences().getString(key, defaultValue);
    }

    public static void saveBoolean(final String key, final boolean value) {
        SharedPreferences prefs = getPreferences();
        // apply returns before the disk write ends, but a read right after already sees the new
        // value from memory.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static void saveString(final String key, final String value) {
        SharedPreferences prefs = getPreferences();
        prefs.edit().putString(key, value).apply();
    }

}
