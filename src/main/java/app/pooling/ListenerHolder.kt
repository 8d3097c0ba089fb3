package app.pooling

/**
 * Holds the detach listeners of a view. They are notified in reverse order, the last one added
 * first.
 */
internal class ListenerHolder {
    private val listeners = ArrayList<DetachListener>()

    /** Notify all the listeners that this has detached. */
    fun notifyDetached() {
        // Index from the end so the last added listener is notified first.
        for (i in listeners.indices.reversed()) {
            listeners[i].onDetached()
        }
    }
}
