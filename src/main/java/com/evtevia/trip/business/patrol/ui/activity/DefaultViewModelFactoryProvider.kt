/*
 * Supplies the activity's default ViewModel factory as a no-argument function.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    /**
     * The property is read on every call rather than captured when constructed.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
