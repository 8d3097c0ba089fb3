/*
 * Holds one Context and passes it to registered listeners. A listener added while a context is set
 * receives it at once, and again on every later setContext. clearContext only drops the reference
 * and notifies no one. The copy-on-write set lets listeners be added or removed while setContext
 * is iterating.
 */
package app.context;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import checks.NullChecks;

public final class ContextProvider {
    private final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
    private volatile Context context;

    public void addListener(ContextListener listener) {
        NullChecks.checkNotNullParameter(listener, "listener");
        // Reads the volatile field once, so the null check and the call both see the same context.
        Context ctx = this.context;
        if (ctx != null) {
            listener.onContextAvailable(ctx);
        }
        this.listeners.add(listener);
    }

    public void removeListener(ContextListener listener) {
        NullChecks.checkNotNullParameter(listener, "listener");
        this.listeners.remove(listener);
    }

    public void setContext(Context context) {
        NullChecks.checkNotNullParameter(context, "context");
        this.context = context;
        for (ContextListener listener : this.listeners) {
            listener.onContextAvailable(context);
        }
    }

    public void clearContext() {
        this.context = null;
    }

    public Context getContext() {
        return this.context;
    }
}
