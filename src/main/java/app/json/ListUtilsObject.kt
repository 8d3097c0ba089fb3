package app.json

/**
 * List reads that give null instead of throwing for a null list or an index outside it.
 */
object ListUtils {
    @JvmStatic
    fun <T> getSafely(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]
}
