/*
 * Serializable record of one order's position, with clockId and orderType.
 */
package com.daltaza.fkb.saas.android.bean

import java.io.Serializable

data class SaveFlowtaskOrderSequenceBean(
    var orderId: String,
    var index: Int,
    var clockId: String,
    var orderType: String,
    ): Serializable
