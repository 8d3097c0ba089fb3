/*
 * Result2 that always carries a non-null throwable, with the result null by default.
 */
package callback

class ThrowableResult<T>(result: T?=null,throwable: Throwable): Result2<T>(result,throwable)
