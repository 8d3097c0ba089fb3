/*
 * The base addresses ClientFactory builds its clients on. Each follows the app's environment
 * setting: the business API base of ServerConfig, read on every call so that an environment
 * switch reaches the next request.
 */
package endpoint

import app.config.ServerConfig

object UserSession {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object DefaultEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object ShortTimeoutEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object QuickEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object StandardEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object SecondaryStandardEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object InterceptedEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object ThirtySecondEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}

object SecondaryThirtySecondEndpoint {
    val baseUrl: String get() = ServerConfig.apiBaseUrl
}
