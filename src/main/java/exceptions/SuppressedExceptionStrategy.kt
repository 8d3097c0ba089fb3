/*
 * Attaches a suppressed exception to its cause in a way chosen by the Android SDK level. The level
 * is read reflectively once, when SdkVersion is first used. Outside Android the level counts as
 * unknown, which is treated as new enough, so Throwable.addSuppressed is used directly.
 */
package exceptions

import kotlin.internal.PlatformImplementations

/**
 * A strategy, which uses the [Throwable.addSuppressed]-method if the API level
 * is unknown or at least 19. Otherwise the default implementation is used.
 */
open class SuppressedExceptionStrategy : PlatformImplementations() {
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // 19 is Android KitKat
        if (this.isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * @param apiVersion API version number to be checked.
     * @return true if the current SDK version is unknown or larger or equal to the given version number.
     */
    private fun isSdkAtLeast(apiVersion: Int): Boolean = SdkVersion.sdkInt
            ?.let { apiVersion.let { _ -> it >= apiVersion } }
            ?: true

    private object SdkVersion {
        /**
         * The current SDK version, read once via reflection, or null if it
         * cannot be determined or is not positive.
         */
        @JvmField
        val sdkInt: Int? = try {
            // Reflection keeps this free of a compile-time Android dependency; a missing class or
            // field throws, and the catch turns that into null.
            val fld = Class.forName("android.os.Build\$VERSION").getField("SDK_INT")
            val sdk = fld.get(null) as? Int
            sdk?.takeIf { it > 0 }
        } catch (e: Throwable) {
            null
        }
    }
}
