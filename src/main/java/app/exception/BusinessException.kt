/*
 * Unchecked RuntimeException subclass that carries only a message and no cause.
 */
package app.exception

class BusinessException(msg: String) : RuntimeException(msg)
