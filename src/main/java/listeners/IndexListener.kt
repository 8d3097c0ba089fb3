package listeners

/**
 * 序号通知
 */
interface IndexListener {
    /**
     * 序号被调整
     */
    fun onIndex(index: Int)
}
