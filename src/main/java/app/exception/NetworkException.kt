/*
 * Unchecked RuntimeException carrying just a message string and no wrapped cause.
 */
package app.exception

class NetworkException(msg: String) : RuntimeException(msg)
