/*
 * Registers a tab-selection listener that runs the caller's action and then reports the selection
 * to the analytics helper; reselect and unselect events are ignored.
 */
package app.ext

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

fun TabLayout.setOnTabSelectedAction(
    action: (tab: TabLayout.Tab) -> Unit,
): TabLayout.OnTabSelectedListener {
    val listener = object : TabLayout.OnTabSelectedListener {
        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }

        override fun onTabReselected(tab: TabLayout.Tab) {}

        override fun onTabUnselected(tab: TabLayout.Tab) {}
    }
    addOnTabSelectedListener(listener)
    // Returned so the caller can remove the listener later.
    return listener
}
