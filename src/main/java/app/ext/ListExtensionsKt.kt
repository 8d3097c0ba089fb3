/*
 * List helpers that tolerate null: one replaces a matching element in place, the other reads by
 * index without throwing.
 */
@file:JvmName("ListExtensionsKt")

package app.ext

/**
 * 将符合条件的集合元素替换成新的元素
 *
 * @return 是否替换成功
 */
inline fun <T> MutableList<T>.replaceFirstMatching(newItem: T?, predicate: (T) -> Boolean): Boolean {
    if (null == newItem) {
        return false
    }

    val item = find(predicate) ?: return false
    // indexOf returns the first element equal to the match, which can be an earlier element than
    // the one find returned.
    val index = indexOf(item)
    if (-1 == index) {
        return false
    }

    set(index, newItem)
    return true
}

/**
 * 安全获取集合的元素（不会越界）
 *
 * @return 集合的元素或者Null（空集合或者越界）
 */
fun <T> List<T>?.getOrNull(position: Int): T? {
    return if (isNullOrEmpty() || position !in indices) null else this[position]
}
