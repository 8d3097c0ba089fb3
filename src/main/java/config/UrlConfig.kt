package config

/**
 * The hotel API and web (H5) bases chosen by the hotel environment setting (EnvironmentConfig).
 */
object UrlConfig {
    var hotelBaseUrl: String = ""
    var webBaseUrl: String = ""
}
