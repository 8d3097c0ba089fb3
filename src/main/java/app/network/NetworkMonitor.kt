/*
 * Tracks connectivity and writes a connected flag into LoginState. register attaches one
 * shared callback to ConnectivityManager, and unregister detaches that same instance, so the two
 * calls must be paired.
 */
package app.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import app.login.LoginState

/**
 * 网络状态监听器，监听到网络变化后更新网络连接状态
 */
class NetworkMonitor(private val application: Application) {
    private val callback = NetworkStateCallback()

    fun register() {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From Android N on, the default-network callback is used; older versions listen with a
        // request built from default settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            connectivityManager.registerDefaultNetworkCallback(callback)
        } else {
            val request = NetworkRequest.Builder().build()
            connectivityManager.registerNetworkCallback(request, callback)
        }
    }

    fun unregister() {
        val connectivityManager =
            application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.unregisterNetworkCallback(callback)
    }

    class NetworkStateCallback : ConnectivityManager.NetworkCallback() {
        /**
         * Each event overwrites the flag, so the last one received wins.
         */
        override fun onAvailable(network: Network) {
            LoginState.setNetworkConnected(true)
        }

        override fun onLost(network: Network) {
            LoginState.setNetworkConnected(false)
        }
    }
}
