package app.captcha;

import java.util.HashMap;

import app.config.ServerConfig;

/**
 * The options a captcha view is set up with: its display options and the headers its token
 * requests carry.
 */
public class CaptchaOptions {

    public static CaptchaOptions create() {
        return new CaptchaOptions();
    }

    /** Display options of the captcha view: the language it shows and the server it checks against. */
    public HashMap<String, Object> buildOptions() {
        HashMap<String, Object> options = new HashMap<>();
        options.put("language", "cn");
        options.put("apiServer", ServerConfig.udidUrl);
        return options;
    }

    /** Headers the captcha's token requests carry: a copy of the app's request headers. */
    public HashMap<String, String> getClearTokenHeaders() {
        return new HashMap<>(HeaderConfig.getInstance().getRequestHeader());
    }
}
