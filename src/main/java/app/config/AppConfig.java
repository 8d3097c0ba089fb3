package app.config;

import android.content.Context;

/**
 * The app's start-up configuration: reads the environment setting into ServerConfig and holds the
 * keys of the outside services, which come from settings (system properties) and are empty when
 * not given.
 */
public class AppConfig {

    /** WeChat open-platform app id (setting "app.wx.appid"). */
    public static String wxAppId = System.getProperty("app.wx.appid", "");

    /** Root of WeChat's open-platform web API (setting "app.wx.api"; WeChat's own host when not given). */
    public static String wxApiUrl() {
        return System.getProperty("app.wx.api", "https://api.weixin.qq.com/");
    }

    /** Root of the Ctrip channel's web site (setting "app.ctrip.url"; Ctrip's own host when not given). */
    public static String ctripUrl() {
        return System.getProperty("app.ctrip.url", "https://ct.ctrip.com/");
    }

    /** Root of the CDF members' shop site (setting "app.cdf.url"; the shop's own host when not given). */
    public static String cdfUrl() {
        return System.getProperty("app.cdf.url", "https://m.cdfmembers.com/");
    }

    /** Risk-control (captcha) product secret (setting "app.captcha.secret"). */
    public static String productSecret = System.getProperty("app.captcha.secret", "");

    private static final AppConfig INSTANCE = new AppConfig();

    private boolean debug;

    public static AppConfig obtainInstance() {
        return INSTANCE;
    }

    /** Applies the stored environment and server setting; debug marks a debug build. */
    public void configure(Context context, boolean debug) {
        this.debug = debug;
        ServerConfig.init(context.getApplicationContext());
    }

    public boolean isDebug() {
        return debug;
    }
}
