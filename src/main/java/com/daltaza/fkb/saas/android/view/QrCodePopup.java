/*
 * Shows a full-screen popup holding a QR code or a barcode drawn from a string. Tapping the code
 * opens a second, enlarged popup and raises the screen brightness to 255, then restores the saved
 * level when that popup closes. The enlarged QR code is square, while the enlarged barcode is
 * rotated, scaled and shown with its characters spaced out. showZxing must run before any enlarged
 * popup, because only it stores the content, context, anchor and activity those popups use.
 * showSimpleZxing shows a plain square QR code that closes when its layout is tapped.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import brightness.BrightnessUtils;

import app.util.ScreenUtils;

import barcode.CodeBitmapUtils;

@SuppressLint("InflateParams")
public class QrCodePopup implements View.OnClickListener {
    private View zxingLayout;
    private PopupWindow zxingPopup;
    private View barcodeLayout;
    private PopupWindow barcodePopup;
    private String content;
    private Context context;
    private View anchorView;
    private Activity activity;
    private int originalBrightness;
    /**
     * true picks the QR code and false picks the barcode, both in the first popup and in the
     * enlarged one.
     */
    private boolean reimburseMode = true;

    public void showZxing(View anchorView, Context context, Activity activity, String content, boolean reimburseMode, int width, int height) {
        this.content = content;
        this.context = context;
        this.anchorView = anchorView;
        this.activity = activity;
        this.reimburseMode = reimburseMode;

        zxingLayout = LayoutInflater.from(context).inflate(R.layout.item_zxing, null);
        // Fills the screen in both directions and takes focus, so it sits over the whole window.
        zxingPopup = new PopupWindow(zxingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView imageView = zxingLayout.findViewById(R.id.reimburse_zxing);
        TextView sure = zxingLayout.findViewById(R.id.btn_sure);
        // Draws the code at the width and height the caller passes in.
        imageView.setImageBitmap(reimburseMode ? CodeBitmapUtils.createQrCode(content, width, height)
                : CodeBitmapUtils.createBarcode(content, width, height));
        imageView.setOnClickListener(this);
        sure.setOnClickListener(this);
        zxingPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        zxingPopup.setFocusable(true);
        zxingPopup.setOutsideTouchable(true);
        // With clipping off, the popup window may extend past the screen edges.
        zxingPopup.setClippingEnabled(false);
        zxingPopup.setAnimationStyle(R.style.quanotec_popwin_anim_style);
        zxingPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void showSimpleZxing(View anchorView, Context context, String content) {
        zxingLayout = LayoutInflater.from(context).inflate(R.layout.item_zxing, null);
        zxingPopup = new PopupWindow(zxingLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Hides the section used by showZxing and shows the separate plain image view instead.
        zxingLayout.findViewById(R.id.lin_reimburse).setVisibility(View.GONE);
        zxingLayout.findViewById(R.id.image_zxing).setVisibility(View.VISIBLE);
        ((ImageView) zxingLayout.findViewById(R.id.image_zxing)).setImageBitmap(CodeBitmapUtils.createSquareQrCode(content, 500));
        zxingPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        zxingPopup.setFocusable(true);
        zxingPopup.setOutsideTouchable(true);
        zxingPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // A tap anywhere on the layout closes this popup.
        zxingLayout.setOnClickListener(this::onPopupClick);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Dispatches by view id. R.id.image_zxing is the id of the enlarged QR image from
        // showZxingPopup, and R.id.image_barcode is the id of the enlarged barcode image.
        int viewId = v.getId();
        if (viewId == R.id.btn_sure) {// 关闭弹窗
            if (zxingPopup.isShowing()) {
                zxingPopup.dismiss();
            }
        } else if (viewId == R.id.reimburse_zxing) {// 放大条形码，二维码
            if (zxingPopup.isShowing()) {
                // Both branches assign a fresh barcodePopup, so the listener set below always
                // lands on the popup just shown.
                if (reimburseMode) {
                    showZxingPopup();
                } else {
                    showBarcodePopup();
                }
                // The current brightness is saved before it is forced to 255, the maximum, so
                // closing the enlarged code can restore it.
                originalBrightness = BrightnessUtils.getBrightness(activity);
                BrightnessUtils.setBrightness(255, activity);
                // The listener restores brightness however the enlarged popup closes, including
                // outside touches. The explicit restores in the branches below then run it a
                // second time with the same value.
                barcodePopup.setOnDismissListener(() -> BrightnessUtils.setBrightness(originalBrightness, activity));
            }
        } else if (viewId == R.id.image_zxing) {  // 恢复屏幕亮度
            if (zxingPopup.isShowing()) {
                // Closes the enlarged QR popup, not the first popup, which stays open.
                barcodePopup.dismiss();
                BrightnessUtils.setBrightness(originalBrightness, activity);
            }
        } else if (viewId == R.id.image_barcode) {
            barcodePopup.dismiss();
            BrightnessUtils.setBrightness(originalBrightness, activity);
        }
        // Every click is recorded for analytics after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onPopupClick(View view) {
        //关闭弹窗
        if (zxingPopup.isShowing()) {
            zxingPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 显示条形码
     */
    private void showBarcodePopup() {
        barcodeLayout = LayoutInflater.from(context).inflate(R.layout.item_barcode, null);
        barcodePopup = new PopupWindow(barcodeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView image = barcodeLayout.findViewById(R.id.image_barcode);
        TextView barcodeTv = barcodeLayout.findViewById(cn.udesk.R.id.content);
        // Puts a space after every character, so "AB12" becomes "A B 1 2 " with a trailing space.
        StringBuilder barcode = new StringBuilder();
        for (int i = 0; i < content.length(); i++) {
            barcode.append(content.charAt(i)).append(" ");
        }
        barcodeTv.setText(barcode.toString());
        // Uses a fixed 1350 by 400 size, wider than it is tall, to match the rotated layout.
        image.setImageBitmap(CodeBitmapUtils.createBarcode(content, 1350, 400));
        image.setOnClickListener(this);
        barcodePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        barcodePopup.setFocusable(true);
        barcodePopup.setOutsideTouchable(true);
        barcodePopup.setAnimationStyle(R.style.quanotec_popwin_anim_style);

        barcodePopup.setClippingEnabled(false);
        LinearLayout layout = barcodeLayout.findViewById(com.evdara.sop.R.id.linear);
        // Turns the content a quarter turn so the wide barcode runs along the screen's long side.
        layout.setRotation(90);
        int width = ScreenUtils.getScreenWidth(context);
        // Scales from 0 to 1.4 on both axes around half the screen width (1080 px gives 540) and
        // 200 px down. A 1 ms duration with fillAfter makes this an instant, lasting enlargement.
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.4f, 0.0f, 1.4f, width >> 1, 200.0f);
        animation.setDuration(1);
        animation.setFillAfter(true);
        layout.startAnimation(animation);

        // 17 is the value of Gravity.CENTER.
        barcodePopup.showAtLocation(anchorView, 17, 0, 0);
    }

    /**
     * 显示二维码
     */
    private void showZxingPopup() {
        // Reuses the barcodeLayout and barcodePopup fields, so onClick and the brightness listener
        // treat both enlarged kinds the same way.
        barcodeLayout = LayoutInflater.from(context).inflate(R.layout.item_zxing_white, null);
        barcodePopup = new PopupWindow(barcodeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        ImageView image = barcodeLayout.findViewById(R.id.image_zxing);
        // Draws a fixed 1000 by 1000 QR code.
        image.setImageBitmap(CodeBitmapUtils.createQrCode(content, 1000, 1000));
        image.setOnClickListener(this);
        barcodePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        barcodePopup.setFocusable(true);
        barcodePopup.setOutsideTouchable(true);
        barcodePopup.setAnimationStyle(R.style.quanotec_popwin_anim_style);
        barcodePopup.setClippingEnabled(false);
        barcodePopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }
}
