/*
 * Wraps an activity's default ViewModel factory in a no-argument function, so callers can fetch it
 * whenever they need it.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.Function0

internal class DefaultFactoryProvider(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    /**
     * Each call reads the activity's property again, and nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
