/*
 * Shows a centered XPopup dialog with agreement text, in which two bracketed titles are tappable
 * links to agreement pages, plus refuse and agree buttons. XPopup inflates getImplLayoutId and
 * then calls onCreate, where initContent styles the text and wires up the buttons. The choice goes
 * to the ToggleCallback given to setListener: false straight away on refuse, and true only after
 * the popup has finished dismissing on agree. showPopup turns off back-press and outside-touch
 * dismissal, so the user answers through the buttons.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbevia.trip.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.util.ScreenUtils;

import app.callback3.ToggleCallback;

import navigation.ActivityJump;

import app.config.ServerConfig;

import com.lxj.xpopup.enums.PopupAnimation;

public class FirstInstallView extends CenterPopupView {
    /**
     * Must be set before either button is tapped, because both handlers call it without a null
     * check.
     */
    private ToggleCallback listener;

    private void initContent() {
        TextView contentView = findViewById(R.id.window_first_install_content_view);
        // The span offsets below index into this exact text, so any edit before or inside the two
        // titles means moving them.
        SpannableString spannableString = new SpannableString("请务必审慎阅读、充分理解易行出差宝“《用户服务协议》”和“《隐私政策》”条款，我们承诺会采取业界先进的安全措施保护您的信息安全，在您使用本应用时，我们会向您申请或获取位置、相机、相册、麦克风、通知等权限，请知悉，您同意本弹窗内容相应设备权限并不会默认开启，我们会在您使用到相应业务功能时，另行弹窗征得您的同意后开启。同时我们需要您的设备信息、应用安装列表、日志信息用于信息发布、打击违法违规行为及防止平台用户个人信息泄露。点击同意，视为您已阅读并同意我们的服务。");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                // The page address is the configured H5 base plus a fixed path.
                ActivityJump.openProtocol(getContext(), "用户服务协议", false, ServerConfig.h5BaseUrl + "questionList/userAgreement");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline; the colour comes from the separate
                // ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            @SensorsDataInstrumented
            public void onClick(@NonNull View view) {
                ActivityJump.openProtocol(getContext(), "隐私政策", false, ServerConfig.h5BaseUrl + "questionList/privacy");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // 18 to 26 covers 《用户服务协议》 and 29 to 35 covers 《隐私政策》, each ending just before the closing
        // quotation mark.
        spannableString.setSpan(span1, 18, 26, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, 29, 35, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C76E8")), 18, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#2C76E8")), 29, 35, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.window_first_install_refuse_view).setOnClickListener(this::onRefuseClick);
        findViewById(R.id.window_first_install_agree_view).setOnClickListener(this::onAgreeClick);
    }

    @SensorsDataInstrumented
    private void onRefuseClick(View view) {
        // Refusing does not dismiss the popup here; closing it is left to whoever handles the
        // false result.
        listener.onToggled(false);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    private void onAgreeConfirmed() {
        listener.onToggled(true);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Agreement is reported only from onAgreeConfirmed, which is passed to dismissWith rather than
        // called here.
        dismissWith(this::onAgreeConfirmed);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    protected void onCreate() {
        initContent();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_first_install_layout;
    }

    @Override
    protected int getMaxHeight() {
        // Caps the popup at 400dp, converted to pixels for the current screen density.
        return ScreenUtils.dpToPx(getContext(), 400.0F);
    }

    public void setListener(ToggleCallback listener) {
        this.listener = listener;
    }

    public void showPopup() {
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public FirstInstallView(@NonNull Context context) {
        super(context);
    }
}
