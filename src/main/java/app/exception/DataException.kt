/*
 * Unchecked exception whose only content is a message passed to RuntimeException.
 */
package app.exception

class DataException(msg: String) : RuntimeException(msg)
