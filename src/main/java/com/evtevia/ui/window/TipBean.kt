/*
 * Immutable tip with nullable title, message and creation time.
 */
package com.evtevia.ui.window

data class TipBean(
    val title: String?,
    val message: String?,
    val createTime: String?
) {
    /**
     * The printed label is Tips, not TipBean.
     */
    override fun toString(): String {
        return "Tips(title=$title, message=$message, createTime=$createTime)"
    }
}
