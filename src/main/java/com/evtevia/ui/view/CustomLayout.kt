/*
 * Abstract ViewGroup taking only a Context; subclasses must implement onLayout.
 */
package com.evtevia.ui.view

import android.content.Context
import android.view.ViewGroup

abstract class CustomLayout (context:Context): ViewGroup(context)
