/*
 * Adds slice to lists: subList from inclusive to exclusive, backed by the list.
 */
package app.collections

fun <E> List<E>.slice(from: Int, to: Int): List<E> = subList(from, to)
