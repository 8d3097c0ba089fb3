package app.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Attaches a [SavedStateRegistry] to the lifecycle of a [SavedStateRegistryOwner] and
 * passes restore and save calls on to it.
 */
class Restarter private constructor(private val mOwner: SavedStateRegistryOwner) {
    /**
     * Lets performRestore attach on its own when attach() has not been called yet.
     */
    private var mAttached = false
    val registry = SavedStateRegistry()
    fun attach() {
        val lifecycle = mOwner.lifecycle
        // Attaching is only allowed while the owner is still INITIALIZED, so attach() must run
        // before the lifecycle advances.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            (
                "Restarter must be created " +
                    "only during owner's initialization stage"
                )
        }
        lifecycle.addObserver(
            Recreator(
                mOwner
            )
        )
        registry.performAttach(lifecycle)
        mAttached = true
    }

    /**
     * Must be called before the owner's lifecycle reaches [Lifecycle.State.STARTED].
     * Attaches first if that has not happened yet.
     *
     * @param savedState the state that was returned by
     * [performSave]
     */
    fun performRestore(savedState: Bundle?) {
        // Restore may be the first call, so the observer and registry get attached here before the
        // saved state is applied.
        if (!mAttached) {
            attach()
        }
        val lifecycle = mOwner.lifecycle
        // State must be restored before STARTED; a later call throws IllegalStateException.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ("performRestore cannot be called when owner is " + lifecycle.currentState)
        }
        registry.performRestore(savedState)
    }

    /**
     * Saves the state of the registry.
     *
     * @param outBundle The Bundle to save to.
     */
    fun performSave(outBundle: Bundle) {
        registry.performSave(outBundle)
    }

    companion object {
        /**
         * Creates a restarter for the given owner.
         *
         * @param owner the owner whose lifecycle the restarter follows.
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): Restarter {
            return Restarter(owner)
        }
    }
}
