/*
 * Unchecked exception that carries only a message, for timed-out operations.
 */
package app.exception2

class TimeoutException(
    msg: String
) : RuntimeException(msg)
