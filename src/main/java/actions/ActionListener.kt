package actions

/**
 * 交互控制
 */
interface ActionListener {
    /**
     * 响应交互
     */
    fun onAction(): Unit
}
