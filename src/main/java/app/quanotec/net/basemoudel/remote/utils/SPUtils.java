/*
 * Wraps one private SharedPreferences file, share_data, which the constructor opens once. Each
 * typed put opens an editor, writes one key and applies it. Each typed get returns the stored
 * value, or the caller's default when the key is absent. put(key, Object) picks the editor method
 * from the value's runtime type, so a caller can store mixed values without choosing the typed
 * method.
 */
package app.quanotec.net.basemoudel.remote.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's shared preferences file; each put is applied at once.
 */
public class SPUtils {
    public static final String FILE_NAME = "share_data";

    private final SharedPreferences sp;

    public SPUtils(Context context) {
        // Going through the application context keeps this object from holding on to an Activity.
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putLong(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Stores a value by its type: String, Integer, Long, Boolean or Float; anything else is stored
     * as its text.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Strings, null and every type not matched above land here, so a Double, for example,
            // has to be read back with getString.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }
}
