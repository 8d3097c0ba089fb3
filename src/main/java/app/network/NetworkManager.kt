/*
 * Holds the base addresses some clients are built on. Until a module sets its own, they follow
 * the app's environment setting (ServerConfig).
 */
package app.network

import app.config.ServerConfig

object NetworkManager {

    private var customBaseUrl: String? = null

    var apiBaseUrl: String? = null
        set(value) {
            field = value
            customBaseUrl = null
        }

    var h5BaseUrl: String? = null

    /** The API base: the one last set by updateBaseUrl or setApiBaseUrl, else ServerConfig's. */
    val baseUrl: String
        get() = customBaseUrl ?: apiBaseUrl ?: ServerConfig.apiBaseUrl

    fun updateBaseUrl(url: String) {
        customBaseUrl = url
    }
}
