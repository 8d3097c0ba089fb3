/*
 * List helpers: replace the first element matching a predicate in place, and read by position from
 * a list that may be null.
 */
package app.json

/** Replaces the first element in this list matching [predicate] with [newItem]. Returns `true` if a match was found. */
fun <T> MutableList<T>.replaceFirstMatching(newItem: T, predicate: (T) -> Boolean): Boolean {
    if(newItem == null) return false
    val match: T? = find(predicate)
    if(match == null) return false
    // indexOf compares by equals, so the first element equal to the match is the one replaced.
    val index: Int = indexOf(match)
    if(-1 == index) return false
    set(index, newItem)
    return true
}

/** Returns the element at [position] in this list, or `null` if the list is null or empty or [position] lies outside it. */
fun <T> List<T>?.getOrNull(position: Int): T? {
    if(null == this || isEmpty() || position !in indices) return null
    return get(position)
}
