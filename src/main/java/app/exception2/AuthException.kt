/*
 * Unchecked exception that carries only a message, for authentication failures.
 */
package app.exception2

class AuthException(
    msg: String
) : RuntimeException(msg)
