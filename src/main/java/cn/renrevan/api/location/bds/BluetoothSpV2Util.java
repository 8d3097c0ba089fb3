/*
 * Static helpers that read and write one private SharedPreferences file through the application
 * context from RenreVanManager. Typed getters and setters for int, boolean and string do the
 * storage; the named accessors for device name, MAC, connect type and the ip, port, user, passwd
 * and mount entries each wrap one of them with a fixed key and log the call. Missing string
 * entries read as an empty string and a missing connect type as 0.
 */
package cn.renrevan.api.location.bds;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cn.renrevan.api.RenreVanManager;

/**
 * BlueSharepreferenceUtil
 */

public class BluetoothSpV2Util {
    private static final String TAG = "BluetoothSpV2Util";
    /**
     * The preferences file name; any other code opening a file of the same name shares these keys.
     */
    public static final String BLUE_SETTING_CONFIG = "SharedPreferences";
    public static final String CONNECT_TYPE = "connect_type";
    public static final String DEVICE_MAC = "device_mac";
    public static final String DEVICE_NAME = "device_name";

    private static final String IP = "ip";
    private static final String PORT = "port";
    private static final String USER = "user";
    private static final String PASSWD = "passwd";
    private static final String MOUNT = "mount";

    private static final String DEFAULT_IP = "203.0.113.10";
    private static final String DEFAULT_PORT = "8003";
    public static boolean DEBUG;

    public static String getDeviceName() {
        Log.d(TAG, "getDeviceName()");
        return getString(DEVICE_NAME, "");
    }

    public static void setDeviceName(String name) {
        Log.d(TAG, "setDeviceName()");
        setString(DEVICE_NAME, name);
    }

    public static String getDeviceMac() {
        Log.d(TAG, "getDeviceMac()");
        return getString(DEVICE_MAC, "");
    }

    public static void setDeviceMac(String mac) {
        Log.d(TAG, "setDeviceMac()");
        setString(DEVICE_MAC, mac);
    }

    public static int getConnectType() {
        Log.d(TAG, "getConnectType()");
        // Returns 0 when no connect type has been stored.
        int state = getInt(CONNECT_TYPE, 0);
        return state;
    }

    public static void setConnectType(int type){
        Log.d(TAG, "setConnectType() type=" + type);
        setInt(CONNECT_TYPE, type);
    }



    /**
     * Every accessor reopens the preferences through RenreVanManager's application context, so
     * that context must be available before any call.
     */
    public static int getInt(String key, int defValue) {
        return RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE).getInt(key, defValue);
    }

    /**
     * Uses commit, which writes synchronously before returning; the boolean and string setters use
     * apply, which changes the in-memory value at once and writes in the background. Each setter
     * returns the value it was given.
     */
    public static int setInt(String key, int vaule) {
        RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE).edit().putInt(key, vaule).commit();
        return vaule;
    }

    public static boolean getBool(String key, boolean defValue) {
        return RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static boolean setBool(String key, boolean vaule) {
        RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE).edit().putBoolean(key, vaule).apply();
        return vaule;
    }

    /**
     * The only accessor that catches a failure while opening the preferences; it prints the trace
     * and returns the default instead of throwing.
     */
    public static String getString(String key, String defValue) {
        SharedPreferences sharedPreferences;
        try {
            sharedPreferences = RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
            return defValue;
        }
        return sharedPreferences.getString(key, defValue);
    }

    public static String setString(String key, String vaule) {
        RenreVanManager.getApplicationContext().getSharedPreferences(BLUE_SETTING_CONFIG, Context.MODE_PRIVATE).edit().putString(key, vaule).apply();
        return vaule;

    }

    /**
     * Both ip and port read as an empty string until a value has been stored.
     */
    public static String getIp() {
        Log.d(TAG, "getDeviceName()");
        return getString(IP, "");
    }

    public static void setIP(String ip) {
        Log.d(TAG, "setDeviceName()");
        setString(IP, ip);
    }

    public static String getPort() {
        Log.d(TAG, "getPort()");
        return getString(PORT, "");
    }

    public static void setPort(String port) {
        Log.d(TAG, "setPort()");
        setString(PORT, port);
    }

    public static String getUser() {
        Log.d(TAG, "getUser()");
        return getString(USER, "");
    }

    public static void setUser(String user) {
        Log.d(TAG, "setUser()");
        setString(USER, user);
    }

    public static String getPasswd() {
        Log.d(TAG, "getPasswd()");
        return getString(PASSWD, "");
    }

    public static void setPasswd(String passwd) {
        Log.d(TAG, "setPasswd()");
        setString(PASSWD, passwd);
    }

    public static String getMount() {
        Log.d(TAG, "getMount()");
        return getString(MOUNT, "");
    }

    public static void setMount(String mount) {
        Log.d(TAG, "setMount()");
        setString(MOUNT, mount);
    }
}
