/*
 * Looks up the held activity's default ViewModelProvider.Factory each time it is invoked, rather
 * than capturing it at construction.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactoryProvider3(private val activity:ComponentActivity):()->ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
