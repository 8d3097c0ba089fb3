package login

import android.os.SystemClock

/**
 * Whether the login screen has been started, and a guard against jumps to it that come in a
 * burst (several requests failing with an expired token at once).
 */
object LoginPageState {

    /** Two login jumps closer together than this count as one. */
    private const val REPEAT_INTERVAL_MS = 1000L

    private var lastLaunchAt = 0L

    /** Raised before the login screen is started; the login screen lowers it when it closes. */
    @Volatile
    var isLoginPageStarted = false

    /** True when the previous call came less than REPEAT_INTERVAL_MS ago. */
    @Synchronized
    fun isRepeatLaunch(): Boolean {
        val now = SystemClock.elapsedRealtime()
        val repeat = lastLaunchAt != 0L && now - lastLaunchAt < REPEAT_INTERVAL_MS
        lastLaunchAt = now
        return repeat
    }
}
