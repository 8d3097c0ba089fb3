// Stand-in for the dx captcha SDK's DXCaptchaView: loads nothing and reports no verification unless a pass token is set.
package com.dx.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class DXCaptchaView extends WebView {
    /** When set, startToLoad reports a successful check with this token. */
    public static volatile String passToken;

    private String appId;
    private final Map<String, Object> config = new HashMap<>();
    private final Map<String, String> tokenConfig = new HashMap<>();

    public DXCaptchaView(Context context) {
        super(context);
    }

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(String appId) {
        this.appId = appId;
    }

    public void initConfig(Map<String, Object> config) {
        if (config != null) this.config.putAll(config);
    }

    public void initTokenConfig(Map<String, String> tokenConfig) {
        if (tokenConfig != null) this.tokenConfig.putAll(tokenConfig);
    }

    public void startToLoad(DXCaptchaListener listener) {
        if (listener == null) return;
        listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_LOADED, new HashMap<>());
        final String token = passToken;
        if (token != null) {
            post(() -> {
                Map<String, Object> args = new HashMap<>();
                args.put("token", token);
                listener.handleEvent(this, DXCaptchaEvent.DXCAPTCHA_SUCCESS, args);
            });
        }
    }
}
