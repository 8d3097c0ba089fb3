// Stand-in for the dx captcha SDK's DXCaptchaListener: receives captcha events with their arguments.
package com.dx.mobile.captcha;

import android.webkit.WebView;

import java.util.Map;

public interface DXCaptchaListener {
    void handleEvent(WebView view, DXCaptchaEvent event, Map map);
}
