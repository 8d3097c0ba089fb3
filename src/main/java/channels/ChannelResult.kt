/*
 * Packs a channel operation's outcome into one value: any plain value means success, a Failed
 * instance means failure, and Closed, a subclass of Failed, means closed with an optional cause.
 * The companion factories build each case, with one shared Failed instance for plain failures.
 */
package channels

public inline class ChannelResult<out T> (
    @PublishedApi
    internal val value: Any?
) {

    /**
     * Closed extends Failed, so a closed result also reports false here.
     */
    public val isSuccess: Boolean get() = value !is Failed

    public val isClosed: Boolean get() = value is Closed

    /**
     * A plain failure returns null here, the same as a success.
     */
    public fun exceptionOrNull(): Throwable? =
        if (value is Closed) value.cause else null


    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }



    @PublishedApi
    internal open class Failed {
        override fun toString(): String = "Failed"
    }

    @PublishedApi
    internal class Closed(@JvmField val cause: Throwable?): Failed() {
        /**
         * Compared by cause, so two closed results with equal causes are equal; a null cause
         * hashes to 0.
         */
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed($cause)"
    }

    public companion object {

        public fun <E> success(value: E): ChannelResult<E> = ChannelResult(value)

        /**
         * FAILED is one shared instance, and Failed keeps identity equality, so all plain failures
         * compare equal.
         */
        public fun <E> failed(): ChannelResult<E> = ChannelResult(FAILED)

        public fun <E> closed(cause: Throwable?): ChannelResult<E> = ChannelResult(
            Closed(
                cause
            )
        )

        internal val FAILED = Failed()
    }
}
