/*
 * Keeps the first ActType for each userId and keeps the original order.
 */
package app.json

import com.daltaza.fkb.saas.android.bean.ActType

/**
 * 根据 userId 去重
 */
fun List<ActType>.distinctByUserId(): List<ActType> {
    return this.distinctBy { it.userId }
}
