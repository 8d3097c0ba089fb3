/*
 * Result2 carrying only a possibly null result; its throwable stays null.
 */
package callback

class ValueResult<T>(result: T?) : Result2<T>(result)
