package notify

/**
 * 插槽上数量发生调整
 */
interface CountListener {
    /**
     * 插槽上数量发生调整
     *
     * @param count 数量
     */
    fun onCount(count: Int)
}
