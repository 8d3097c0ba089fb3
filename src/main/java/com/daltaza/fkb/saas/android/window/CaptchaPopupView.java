/*
 * Centered popup hosting a DXCaptchaView that loads a captcha and reports the token of a
 * successful check. The constructor reads the app id from CaptchaConfig and builds the option and
 * token-header maps from CaptchaOptions. onCreate() then finds the captcha view, and initCaptcha()
 * applies these settings and starts loading. A DXCaptchaListener given through setListener takes
 * the place of the built-in handler, and then onCaptchaResult never runs and the CaptchaListener
 * is never called.
 */
package com.daltaza.fkb.saas.android.window;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.captcha.CaptchaConfig;
import app.captcha.CaptchaOptions;

import com.dx.mobile.captcha.DXCaptchaEvent;
import com.dx.mobile.captcha.DXCaptchaListener;
import com.dx.mobile.captcha.DXCaptchaView;
import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.HashMap;
import java.util.Map;

import com.lxj.xpopup.enums.PopupAnimation;

public class CaptchaPopupView extends CenterPopupView {
    private DXCaptchaView dxView;
    private DXCaptchaListener listener;
    private CaptchaListener captchaListener = null;
    private DialogShowListener dialogShowListener;
    private final HashMap<String, Object> configMap;
    private final HashMap<String, String> tokenConfigMap;
    private final String appId;

    public CaptchaPopupView(Context context) {
        super(context);
        CaptchaOptions options = CaptchaOptions.create();
        appId = CaptchaConfig.getSettings().settings;
        configMap = options.buildOptions();
        tokenConfigMap = options.getClearTokenHeaders();
    }

    /**
     * 初始化验证码
     */
    private void initCaptcha() {
        // The app id, option map and token headers are all applied before startToLoad begins
        // loading.
        dxView.init(appId);
        dxView.initConfig(configMap);
        dxView.initTokenConfig(tokenConfigMap);
        WebView webView = new WebView(getContext());
        // WebView.resumeTimers() acts on all WebViews in the process, not only this throwaway
        // instance.
        webView.resumeTimers();
        // The temporary WebView is destroyed right away, since only its resumeTimers() call is
        // used.
        webView.destroy();
        dxView.setWebViewClient(new WebViewClient());
        if (listener != null) {
            dxView.startToLoad(listener);
        } else {
            dxView.startToLoad((view, captchaEvent, resultMap) -> onCaptchaResult(view, captchaEvent, resultMap));
        }
    }

    /**
     * 回调结果
     */
    private void onCaptchaResult(WebView view, DXCaptchaEvent event, Map map) {
        // Only DXCAPTCHA_SUCCESS is handled and other events are ignored. Without a
        // captchaListener, dismiss() is skipped as well.
        if (event == DXCaptchaEvent.DXCAPTCHA_SUCCESS) {
            if (captchaListener == null) {
                return;
            }
            // The token is read from the "token" key of the result map and cast to String. The
            // popup closes before the listener gets the token.
            String token = (String) map.get("token");
            dismiss();
            captchaListener.onCaptchaSuccess(token);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        dxView = findViewById(R.id.dxView);
        initCaptcha();
    }

    @Override
    public BasePopupView show() {
        // Runs on every show() call, before super.show().
        if (dialogShowListener != null) {
            dialogShowListener.onDialogShow();
        }
        return super.show();
    }

    /**
     * Wraps this instance in a new XPopup with a scale-and-fade animation. The overridden show()
     * then fires the DialogShowListener first.
     */
    public void showCaptcha() {
        new XPopup.Builder(getContext()).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(this).show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popupview_captcha;
    }

    public void setCaptchaListener(CaptchaListener listener) {
        this.captchaListener = listener;
    }

    public void setDialogShowListener(DialogShowListener dialogShowListener) {
        this.dialogShowListener = dialogShowListener;
    }

    public interface DialogShowListener {
        void onDialogShow();
    }

    public interface CaptchaListener {
        void onCaptchaSuccess(String captcha);
    }

    /**
     * Takes effect only if set before onCreate(), because initCaptcha() chooses the load handler
     * once.
     */
    public void setListener(DXCaptchaListener listener) {
        this.listener = listener;
    }

}
