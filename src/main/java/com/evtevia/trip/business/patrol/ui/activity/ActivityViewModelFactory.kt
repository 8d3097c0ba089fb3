/*
 * Supplies the activity's default ViewModelProvider.Factory on each invocation, reading it from
 * the held ComponentActivity at call time.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * ViewModel Factory Provider（接收 ComponentActivity）
 */
class ActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
