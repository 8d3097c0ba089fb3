package config

import app.config.ServerConfig

/** Addresses of the web (H5) pages, on the base of the environment in force when asked. */
object H5UrlConfig {

    @JvmStatic
    val baseUrl: String
        get() = ServerConfig.h5BaseUrl

    @JvmStatic
    fun getUrl(path: String): String = baseUrl + path

    @JvmStatic
    fun buildUrl(path: String): String = baseUrl + path
}
