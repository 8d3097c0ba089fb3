/*
 * Unchecked exception that carries only a message, for server-side failures.
 */
package app.exception2

class ServerException(msg: String) : RuntimeException(msg)
