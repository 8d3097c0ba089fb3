package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value cache of the models (BaseModel.dataStore), kept in one private preferences file.
 */
public class CacheManager {

    private static volatile CacheManager instance;

    private final SharedPreferences preferences;

    private CacheManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("model_cache", Context.MODE_PRIVATE);
    }

    public static CacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager(context);
                }
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return preferences.getString(key, null);
    }
}
