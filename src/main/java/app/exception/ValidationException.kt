/*
 * Unchecked exception built from a message alone, so callers need not declare it.
 */
package app.exception

class ValidationException(msg: String) : RuntimeException(msg)
