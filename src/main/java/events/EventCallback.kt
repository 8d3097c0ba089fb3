/*
 * Callback contract with one argument-less method for signalling an event.
 */
package events

/**
 * 事件通知
 */
interface EventCallback {
    fun onEvent()
}
