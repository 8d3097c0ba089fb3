/*
 * Process-wide app configuration, set up once by the Application. configure reads the server
 * environment of this installation (ServerConfig.init) and the third-party keys from settings:
 * the system properties "app.wx.appid" and "app.risk.secret" (empty when not given). The debug
 * flag is not used by this build.
 */
package app.config;

import android.content.Context;

public class AppConfig {

    /** The WeChat app id handed to the WeChat SDK. */
    public static String wxAppId = System.getProperty("app.wx.appid", "");

    /** The product secret handed to the device-risk SDK. */
    public static String productSecret = System.getProperty("app.risk.secret", "");

    private static AppConfig instance;

    public static synchronized AppConfig obtainInstance() {
        if (instance == null) {
            instance = new AppConfig();
        }
        return instance;
    }

    public void configure(Context context, boolean debug) {
        wxAppId = System.getProperty("app.wx.appid", wxAppId);
        productSecret = System.getProperty("app.risk.secret", productSecret);
        ServerConfig.init(context);
    }
}
