/*
 * Yields the extras for creating a ViewModel, preferring a caller-supplied producer.
 */
package com.evtevia.trip.business.patrol.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val producer: Function0<CreationExtras>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras> {
    /**
     * The activity's defaults are used only when no producer was given.
     */
    override fun invoke(): CreationExtras = (producer?.invoke() ?: activity.defaultViewModelCreationExtras)
}
