package app.captcha;

/**
 * The slider captcha's application id, read from the app.captcha.appid setting.
 */
public class CaptchaConfig {

    private static final CaptchaConfig SETTINGS = new CaptchaConfig();

    public final String settings = System.getProperty("app.captcha.appid", "");

    public static CaptchaConfig getSettings() {
        return SETTINGS;
    }
}
