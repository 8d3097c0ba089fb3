// Stand-in for the dx captcha SDK's DXCaptchaEvent: the events a captcha view reports.
package com.dx.mobile.captcha;

public enum DXCaptchaEvent {
    DXCAPTCHA_LOADED,
    DXCAPTCHA_SUCCESS,
    DXCAPTCHA_FAIL,
    DXCAPTCHA_CLOSE
}
