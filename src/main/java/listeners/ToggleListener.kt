package listeners

/**
 * 状态切换
 */
interface ToggleListener {
    /**
     * 状态是否切换
     */
    fun onToggle(isSelect: Boolean)
}
