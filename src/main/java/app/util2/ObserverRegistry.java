/*
 * Exposes one process-wide ObserverMap through an eagerly created instance. It forwards register,
 * unregister, clear and dispatch to that map one to one, so every caller reaches the same set of
 * callbacks by tag.
 */
package app.util2;

import android.os.Message;

import app.observer.MessageCallback;

/**
 * @description ObserverRegistry
 */
public class ObserverRegistry {
    /**
     * Created at class load, so getInstance needs no locking and always returns the same object.
     */
    private static final ObserverRegistry INSTANCE = new ObserverRegistry();
    private final ObserverMap registry;

    private ObserverRegistry() {
        registry = new ObserverMap();
    }

    public static ObserverRegistry getInstance() {
        return INSTANCE;
    }

    public void register(String tag, final MessageCallback callback) {
        registry.addObserver(tag, callback);
    }

    public void unregister(String tag) {
        registry.removeObserver(tag);
    }

    public void clear() {
        registry.clearObservers();
    }

    public void dispatch(String tag, Message msg) {
        registry.notifyObserver(tag, msg);
    }
}
