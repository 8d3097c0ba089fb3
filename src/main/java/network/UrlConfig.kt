package network

/**
 * The host, API and web addresses of the environment ServerEnvironment last switched to.
 */
object UrlConfig {
    var hostUrl: String = ""
    var apiUrl: String = ""
    var webUrl: String = ""
}
