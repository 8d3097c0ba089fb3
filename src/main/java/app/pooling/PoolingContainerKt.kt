package app.pooling

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children
import androidx.customview.poolingcontainer.R

private val listenerHolderTag: Int = R.id.pooling_container_listener_holder_tag
private val isPoolingContainerTag: Int = R.id.is_pooling_container_tag

/**
 * Marks whether this View is a container for pooled child Views.
 */
fun View.setIsPoolingContainer(value: Boolean) { this.setTag(isPoolingContainerTag, value) }

/**
 * Notifies the listener holders of this view and of every view it contains.
 */
fun View.dispatchDetachAllViews() {
    // allViews includes this view itself as well as all its descendants. Each visited view gets a
    // holder tag, even if it had none before.
    allViews.forEach { it.getListenerHolder().notifyDetached() }
}

/**
 * Notifies the listener holders of the views inside this group.
 */
fun ViewGroup.dispatchDetachAllChildren() {
    children.forEach { it.getListenerHolder().notifyDetached() }
}

/**
 * Get a holder for listeners on this view. The holder is lazily created if needed.
 */
private fun View.getListenerHolder(): ListenerHolder {
    // The tag key is private to this file, so only a ListenerHolder or nothing can be stored under
    // it.
    var listenerHolder = getTag(listenerHolderTag) as ListenerHolder?
    if (listenerHolder == null) {
        listenerHolder = ListenerHolder()
        // Storing the holder makes later calls return this same instance.
        setTag(listenerHolderTag, listenerHolder)
    }
    return listenerHolder
}
