package common

/**
 * Receives the item picked in a list, with its position.
 */
interface OnItemSelectListener {
    fun onItemSelected(data: Any?, position: Int)
}
