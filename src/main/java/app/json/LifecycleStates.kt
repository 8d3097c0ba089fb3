/*
 * Maps each lifecycle state to a fixed upper-case label.
 */
package app.json

import androidx.lifecycle.Lifecycle

/**
 * Returns the name of this [Lifecycle.State] as a string.
 *
 * Unknown states are mapped to `"UNKNOWN STATE"`.
 */
val Lifecycle.State.stateName: String
    get() =
            when (this) {
                // Each label is the same as the constant's own name.
                Lifecycle.State.INITIALIZED -> "INITIALIZED"
                Lifecycle.State.CREATED -> "CREATED"
                Lifecycle.State.STARTED -> "STARTED"
                Lifecycle.State.RESUMED -> "RESUMED"
                Lifecycle.State.DESTROYED -> "DESTROYED"
                else -> "UNKNOWN STATE"
            }
