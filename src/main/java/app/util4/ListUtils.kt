@file:JvmName("ListUtils")

package app.util4

/**
 * 集合分割处理。
 *
 * @param fromIndex 起始位置。
 * @param toIndex 结束位置。
 * @return 将指定的list分割。
 */
fun <E> List<E>.sliceList(fromIndex: Int, toIndex: Int): List<E> = subList(fromIndex, toIndex)
