package apiconfig

/**
 * The one-key login application's id and key, read from the app.onekey.appid and
 * app.onekey.appkey settings.
 */
object OneKeyConfig {
    val appId: String = System.getProperty("app.onekey.appid", "")
    val appKey: String = System.getProperty("app.onekey.appkey", "")
}
