/*
 * RuntimeException subclass taking only a message string; callers cannot attach a cause.
 */
package errors

class ResourceException(msg: String): RuntimeException(msg)
