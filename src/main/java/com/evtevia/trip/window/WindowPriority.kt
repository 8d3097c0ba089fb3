/*
 * Pairs an optional dialog window with an integer priority, defaulting to zero.
 */
package com.evtevia.trip.window

import app.window.api.DialogWindow

class WindowPriority(
    val window: DialogWindow? = null,
    val priority: Int = 0
)
