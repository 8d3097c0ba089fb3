/*
 * Success result whose value is required and whose throwable is null.
 */
package result

class SuccessResult<T>(result: T) : BaseResult<T>(result)
