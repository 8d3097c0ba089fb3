/*
 * The base addresses client.ClientFactory builds its clients on. Each follows the app's
 * environment setting: the business API base of ServerConfig, read on every call so that an
 * environment switch reaches the next request.
 */
package urls

import app.config.ServerConfig

object DefaultUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object BaseUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object AuthUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object SearchUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object PaymentUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object ServerUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object RetryUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object UploadUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object ReportUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}

object ConfigUrlStore {
    val url: String get() = ServerConfig.apiBaseUrl
}
