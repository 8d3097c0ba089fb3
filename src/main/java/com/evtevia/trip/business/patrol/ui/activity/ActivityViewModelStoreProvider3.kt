/*
 * Hands out the wrapped activity's ViewModelStore whenever invoked, tying ViewModels resolved
 * through it to that activity.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider3(private val activity:ComponentActivity):()->ViewModelStore{
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
