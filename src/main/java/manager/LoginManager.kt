/*
 * Reads the device's Android id through an instance bound to a context, which getInstance builds
 * on each call.
 */
package manager

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * The signed-in device: its id is the system's Android id.
 */
class LoginManager private constructor(private val context: Context) {

    @SuppressLint("HardwareIds")
    fun getDeviceId(): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)

    companion object {
        // Keeps the application context, so no caller's activity is held, and no instance is
        // cached.
        @JvmStatic
        fun getInstance(context: Context): LoginManager = LoginManager(context.applicationContext)
    }
}
