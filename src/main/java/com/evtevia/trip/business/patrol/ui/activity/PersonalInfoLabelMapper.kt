/*
 * Turns each Personnel into its content1 text, used as the joinToString transform for selected
 * people.
 */
package com.evtevia.trip.business.patrol.ui.activity

import app.ui.listener.Personnel

/**
 * 映射器：将 Personnel 转换为其 content1 字段
 */
internal object PersonalInfoLabelMapper : (Personnel) -> CharSequence {
    override fun invoke(personnel: Personnel): CharSequence {
        return personnel.content1
    }
}
