/*
 * Unchecked exception that carries only a message, for client-side failures.
 */
package app.exception2

class ClientException(msg: String):RuntimeException(msg)
