/*
 * Returns the held ComponentActivity's ViewModelStore on each invocation, so ViewModels obtained
 * through it are scoped to that activity.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * ViewModelStore Provider（接收 ComponentActivity）
 */
class ActivityViewModelStoreGetter(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
