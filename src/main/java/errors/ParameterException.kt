/*
 * Unchecked exception built from a message alone, with no cause attached.
 */
package errors

class ParameterException(msg: String): RuntimeException(msg)
