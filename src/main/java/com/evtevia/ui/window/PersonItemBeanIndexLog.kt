/*
 * Writes the stored personItemBeanIndex value as one debug line each time it is invoked.
 */
package com.evtevia.ui.window

import android.util.Log

/**
 * 人员项Bean索引日志
 */
class PersonItemBeanIndexLog(
    private val index: Int
) : () -> Unit {

    override fun invoke() {
        log()
    }

    fun log() {
        Log.d("MultipleTabPersonnelSelectionWindow", "personItemBeanIndex = $index")
    }
}
