/*
 * Centred XPopup dialog that asks the user to accept the service agreement and the privacy policy.
 * Its text has two coloured, tappable ranges that open protocol pages built from
 * ServerConfig.h5BaseUrl. The refuse and agree buttons report false and true through a
 * ToggleCallback. Because the dialog ignores back presses and outside taps, it closes only when
 * agree is pressed or when code closes it; refuse reports without dismissing. setListener must be
 * called before any button is tapped, since neither handler checks the listener for null.
 */
package com.daltaza.fkb.saas.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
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

import app.callback3.ToggleCallback;

import navigation.ActivityJump;

import app.config.ServerConfig;

import com.lxj.xpopup.enums.PopupAnimation;

public class BindLoginView extends CenterPopupView {

    private ToggleCallback listener;

    public void showPopup() {
        new XPopup.Builder(getContext())
                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show();
    }

    public BindLoginView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // onCreate runs after the layout is inflated, so findViewById can reach the dialog's views
        // here.
        initAgreementText();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.window_bind_loginview_layout;
    }

    private void initAgreementText() {
        TextView contentView = findViewById(R.id.window_first_install_content_view);
        // The span offsets below are character indexes into this literal: 5 to 13 covers 《用户服务协议》
        // and 14 to 20 covers 《隐私政策》, ends exclusive. Any change to the wording means these
        // offsets must be updated.
        SpannableString agreementText = new SpannableString("请认真阅读《用户服务协议》和《隐私政策》，接受后可以开始使用商旅云APP。");

        agreementText.setSpan(new ClickableSpan() {

            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJump.openProtocol(getContext(), "用户服务协议", false, ServerConfig.h5BaseUrl + "questionList/userAgreement");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so neither the default link colour nor the underline is
                // applied. The colour comes only from the ForegroundColorSpan set below.
                ds.setUnderlineText(false);
            }
        }, 5, 13, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        agreementText.setSpan(new ClickableSpan() {

            @SensorsDataInstrumented
            @Override
            public void onClick(@NonNull View widget) {
                ActivityJump.openProtocol(getContext(), "隐私政策", false, ServerConfig.h5BaseUrl + "questionList/privacy");
                SensorsDataAutoTrackHelper.trackViewOnClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // A separate colour span over the same ranges supplies the link colour that
        // updateDrawState leaves out.
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#16C9C5")), 5, 13, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setSpan(new ForegroundColorSpan(Color.parseColor("#16C9C5")), 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(agreementText);
        // Without LinkMovementMethod the ClickableSpans would never receive taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());

        findViewById(R.id.window_first_install_refuse_view).setOnClickListener(this::onRefuseClick);
        findViewById(R.id.window_first_install_agree_view).setOnClickListener(this::onAgreeClick);
    }

    @SensorsDataInstrumented
    private void onRefuseClick(View view) {

        // Refuse leaves the dialog open and only reports false.
        listener.onToggled(false);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * This runs as the dismissWith callback, so true is reported only after the dismiss has run.
     */
    private void onAgreeConfirmed() {
        listener.onToggled(true);
    }

    @SensorsDataInstrumented
    private void onAgreeClick(View view) {
        // Unlike refuse, agree reports true only through the callback handed to dismissWith.
        dismissWith(this::onAgreeConfirmed);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Both button handlers use this listener directly.
     */
    public void setListener(ToggleCallback listener) {
        this.listener = listener;
    }

}
