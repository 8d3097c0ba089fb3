/*
 * Holds one MessageCallback per string key and hands Messages to the callback registered under a
 * key. Adding under an existing key replaces the earlier callback, and notifying a key with no
 * callback does nothing. clearObservers keeps only the entry keyed "登录" when one exists. No
 * locking is done around the HashMap.
 */
package app.util2;

import android.os.Message;
import android.util.Log;

import app.observer.MessageCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ObserverMap {

    private final HashMap<String, MessageCallback> observers = new HashMap<>();

    public void addObserver(String key, MessageCallback callback) {
        Log.e("addObserver", "addObserver");
        // Either branch leaves exactly one callback for the key, the new one.
        if (!observers.containsKey(key)) {
            Log.e("!map.containsKey(obj)------", "------------");
            observers.put(key, callback);
        } else {
            Log.e("!map.containsKey(obj)------", "------------");
            observers.remove(key);
            observers.put(key, callback);
        }
    }

    // 存在登录观察者时只保留它，否则全部清空
    public void clearObservers() {
        if (observers.containsKey("登录")) {
            // Removal goes through the iterator because removing from the map while iterating it
            // would throw ConcurrentModificationException.
            Iterator<Map.Entry<String, MessageCallback>> iterator = observers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, MessageCallback> next = iterator.next();
                if (!next.getKey().equals("登录")) {
                    iterator.remove();
                }
            }
        } else {
            observers.clear();
        }
    }

    public void notifyObserver(String key, Message msg) {
        if (observers.containsKey(key)) {
            MessageCallback observerAO = observers.get(key);
            // A key may map to null, in which case containsKey is true but nothing is called.
            if (observerAO != null) {
                observerAO.onMessage(key, msg);
            }
        }
    }

    public void removeObserver(String key) {
        // Removing a key that is not present does nothing.
        observers.remove(key);
    }
}
