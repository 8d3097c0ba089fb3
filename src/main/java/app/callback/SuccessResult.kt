/*
 * Success outcome that passes its result on and leaves throwable null.
 */
package app.callback

class SuccessResult<T>(result: T) : Result<T>(result)
