package toast;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * Named key/value cache of strings (station lists, city lists, search history), kept on disk in a
 * private preferences file per cache name, so it outlives the process. One instance per name.
 */
public class CacheManager {

    private static final String DEFAULT_NAME = "app_cache";
    private static final Map<String, CacheManager> INSTANCES = new HashMap<>();

    private final SharedPreferences store;

    private CacheManager(Context context, String name) {
        store = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized CacheManager get(Context context, String name) {
        CacheManager cache = INSTANCES.get(name);
        if (cache == null) {
            cache = new CacheManager(context, name);
            INSTANCES.put(name, cache);
        }
        return cache;
    }

    public static CacheManager get(Context context) {
        return get(context, DEFAULT_NAME);
    }

    public static CacheManager getInstance(Context context, String name) {
        return get(context, name);
    }

    public static CacheManager getInstance(Context context) {
        return get(context, DEFAULT_NAME);
    }

    public static CacheManager create(Context context, String name) {
        return get(context, name);
    }

    public void put(String key, String value) {
        store.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    /** The stored text, or null when nothing is stored under the key. */
    public String getAsString(String key) {
        return store.getString(key, null);
    }

    public String getString(String key) {
        return getAsString(key);
    }

    public void remove(String key) {
        store.edit().remove(key).apply();
    }
}
