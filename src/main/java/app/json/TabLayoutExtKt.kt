@file:JvmName("TabLayoutExtKt")

/*
 * Attaches a tab-selected listener that runs the caller's action and then reports the selection to
 * Sensors Analytics auto-tracking. The listener is returned so the caller can remove it later.
 */
package app.json

import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * TabLayout扩展函数
 * 添加Tab选中监听
 */
fun TabLayout.addOnTabSelected(action: (TabLayout.Tab) -> Unit) =
    object : TabLayout.OnTabSelectedListener {
        // Reselect and unselect events are ignored, so tapping an already selected tab does not
        // run action.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // action runs before the tracking call, so an exception in action skips tracking for that
        // selection.
        @SensorsDataInstrumented
        override fun onTabSelected(tab: TabLayout.Tab) {
            action(tab)
            SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
        }
    }.also {
        // The listener is registered before it is returned, so it is active as soon as this call
        // ends.
        addOnTabSelectedListener(it)
    }
