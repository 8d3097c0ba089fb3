/*
 * Contract for components that set themselves up from an Android Context.
 */
package app.startup

import android.content.Context

interface ContextInitializer {
    fun initialize(context: Context)
}
