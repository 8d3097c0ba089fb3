/*
 * Hands out the activity's ViewModelStore when invoked.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : Function0<ViewModelStore> {
    /**
     * Access is deferred until the first call, not taken at construction.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
