/*
 * Removes duplicate ActType entries by userId, keeping the first entry for each id in its original
 * order.
 */
@file:JvmName("ActTypeListExtensionsKt")

package app.ext

import com.daltaza.fkb.saas.android.bean.ActType

fun List<ActType>.distinctByUserId(): MutableList<ActType> {
    val set = HashSet<Long>()
    val list = arrayListOf<ActType>()
    for (bean in this) {
        if (set.add(bean.userId)) {
            list.add(bean)
        }
    }

    return list
}
