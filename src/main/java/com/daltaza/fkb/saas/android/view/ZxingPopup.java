/*
 * Shows a full-screen popup holding a QR code or barcode generated from a string. Tapping the code
 * opens a second, enlarged popup and forces screen brightness to 255; tapping the enlarged code
 * closes it and restores the saved brightness. showReimburseZxing stores content, context, anchor,
 * activity and the isZxing flag in fields, and onClick, showZxingPopup and showBarcodePopup read
 * them later, so it must run before any click reaches those paths. showZxingWithText is a separate
 * variant: a fixed-size square QR code that closes on any tap, and it sets none of those fields.
 * The instance is its own click listener and routes clicks by view id.
 */
package com.daltaza.fkb.saas.android.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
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

import barcode.CodeBitmapUtils;

import brightness.BrightnessUtils;

import app.util.ScreenUtils;

/**
 * All layouts here are inflated with a null parent, because the view is handed to a PopupWindow
 * rather than attached to an existing parent.
 */
@SuppressLint("InflateParams")
public class ZxingPopup implements View.OnClickListener {
    /**
     * Enlarged second-level popup, built by showZxingPopup or showBarcodePopup; it stays null
     * until the first tap on reimburse_zxing opens one.
     */
    private PopupWindow barcodePopup;
    private View zxingView;
    private View barcodeView;
    private Context context;
    private View anchorView;
    private String content;
    private Activity activity;
    /**
     * true makes the first popup and the enlarged popup use a QR code, false a barcode;
     * showReimburseZxing overwrites it on every call.
     */
    private boolean isZxing = true;
    /**
     * Brightness read just before it is forced to 255, and written back when the enlarged popup is
     * closed.
     */
    private int brightness;
    /**
     * First-level popup; each show call replaces it with a new instance.
     */
    private PopupWindow zxingPopup;


    /**
     * width and height go straight to the code generator. The other arguments are kept in fields
     * for the later tap on the image.
     */
    public void showReimburseZxing(final View anchorView, final Context context, final Activity activity, final String content, boolean isZxing, int width, int height) {
        this.content = content;
        this.context = context;
        this.anchorView = anchorView;
        this.activity = activity;
        this.isZxing = isZxing;
        zxingView = LayoutInflater.from(context).inflate(R.layout.item_zxing, null);
        // MATCH_PARENT in both directions makes the popup cover the screen; the final true makes
        // it focusable.
        zxingPopup = new PopupWindow(zxingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = zxingView.findViewById(R.id.reimburse_zxing);
        TextView btnSure = zxingView.findViewById(R.id.btn_sure);

        Bitmap bitmap = isZxing ? CodeBitmapUtils.createQrCode(content, width, height)
                : CodeBitmapUtils.createBarcode(content, width, height);

        imageView.setImageBitmap(bitmap);
        // The image and the confirm button share onClick: the image opens the enlarged view, the
        // button closes this popup.
        imageView.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        zxingPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        zxingPopup.setFocusable(true);
        zxingPopup.setOutsideTouchable(true);
        // With clipping disabled the popup may extend past the screen bounds, e.g. under the
        // status bar.
        zxingPopup.setClippingEnabled(false);
        zxingPopup.setAnimationStyle(R.style.quanotec_popwin_anim_style); // 设置动画
        // The anchor only provides the window to attach to; the popup is centred on the screen.
        zxingPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    public void showZxingWithText(final View anchorView, final Context context, final String content) {
        zxingView = LayoutInflater.from(context).inflate(R.layout.item_zxing, null);
        zxingPopup = new PopupWindow(zxingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Hides the reimburse block (image plus button) and shows the standalone image_zxing view
        // instead.
        zxingView.findViewById(R.id.lin_reimburse).setVisibility(View.GONE);
        zxingView.findViewById(R.id.image_zxing).setVisibility(View.VISIBLE);
        // Fixed 500-pixel square, independent of any caller size.
        Bitmap bitmap = CodeBitmapUtils.createSquareQrCode(content, 500);
        ((ImageView) zxingView.findViewById(R.id.image_zxing)).setImageBitmap(bitmap);
        zxingPopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        zxingPopup.setFocusable(true);
        zxingPopup.setOutsideTouchable(true);
        zxingPopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
        // The root fills the screen, so a tap anywhere closes this variant.
        zxingView.setOnClickListener(view -> {
            dismissPopup(view);
        });
    }

    @SensorsDataInstrumented
    private void dismissPopup(View view) {
        if (zxingPopup.isShowing()) {
            zxingPopup.dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_sure) {
            if (zxingPopup.isShowing()) {
                zxingPopup.dismiss();
            }

        } else if (i == R.id.reimburse_zxing) {
            // Does nothing unless the first popup is still up. It opens the matching enlarged
            // popup before saving and raising the brightness.
            if (zxingPopup.isShowing()) {
                if (isZxing) {
                    showZxingPopup();
                } else {
                    showBarcodePopup();
                }
                // The current value must be read before the 255 write, or the restore would bring
                // back the forced level.
                brightness = BrightnessUtils.getBrightness(activity);
                BrightnessUtils.setBrightness(255, activity);
                barcodePopup.setOnDismissListener(() -> BrightnessUtils.setBrightness(brightness, activity));
            }

        } else if (i == R.id.image_zxing) {
            if (zxingPopup.isShowing()) {
                barcodePopup.dismiss();
                BrightnessUtils.setBrightness(brightness, activity);
            }
        } else if (i == R.id.image_barcode) {
            // Unlike the QR branch, this one does not check whether the first popup is still
            // showing.
            barcodePopup.dismiss();
            BrightnessUtils.setBrightness(brightness, activity);

        }
        // Every click is reported, including ids that matched no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //条形码弹框
    private void showBarcodePopup() {
        barcodeView = LayoutInflater.from(context).inflate(R.layout.item_barcode, null);
        barcodePopup = new PopupWindow(barcodeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = barcodeView.findViewById(R.id.image_barcode);
        TextView tvBarCode = barcodeView.findViewById(cn.udesk.R.id.content);
        StringBuilder stringBuilder = new StringBuilder();
        // Puts a space after each character, e.g. "1234" becomes "1 2 3 4 " with a trailing space.
        for (int i = 0; i < content.length(); i++) {
            stringBuilder.append(content.charAt(i)).append(" ");
        }
        tvBarCode.setText(stringBuilder.toString());
        // Fixed 1350x400 bitmap, wider than tall.
        imageView.setImageBitmap(CodeBitmapUtils.createBarcode(content, 1350, 400));
        imageView.setOnClickListener(this);
        barcodePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        barcodePopup.setFocusable(true);
        barcodePopup.setOutsideTouchable(true);
        barcodePopup.setAnimationStyle(R.style.quanotec_popwin_anim_style); // 设置动画
        LinearLayout linear = barcodeView.findViewById(com.evdara.sop.R.id.linear);
        barcodePopup.setClippingEnabled(false);
        // Rotating the container 90 degrees turns the wide barcode along the screen's long side in
        // portrait.
        linear.setRotation(90);
        int width = ScreenUtils.getScreenWidth(context);

        // Scales 0 to 1.4 on both axes around the absolute pivot (width/2, 200); e.g. a
        // 1080-pixel-wide screen gives pivot x 540.
        ScaleAnimation scaleAnimationOne = new ScaleAnimation(0.0f, 1.4f,
                0.0f, 1.4f, width >> 1, 200);
        // A 1 ms duration with fillAfter effectively applies a static 1.4x scale at once and keeps
        // it.
        scaleAnimationOne.setDuration(1);
        scaleAnimationOne.setFillAfter(true);
        linear.startAnimation(scaleAnimationOne);
        barcodePopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

    /**
     * Reuses the barcodeView and barcodePopup fields, so the image_zxing branch of onClick closes
     * this popup through the same field. The 1000x1000 size is fixed.
     */
    private void showZxingPopup() {
        barcodeView = LayoutInflater.from(context).inflate(R.layout.item_zxing_white, null);
        barcodePopup = new PopupWindow(barcodeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView imageView = barcodeView.findViewById(R.id.image_zxing);
        Bitmap bitmap = CodeBitmapUtils.createQrCode(content, 1000, 1000);
        imageView.setImageBitmap(bitmap);
        imageView.setOnClickListener(this);
        barcodePopup.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
        barcodePopup.setFocusable(true);
        barcodePopup.setOutsideTouchable(true);
        barcodePopup.setAnimationStyle(R.style.quanotec_popwin_anim_style); // 设置动画
        barcodePopup.setClippingEnabled(false);
        barcodePopup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
    }

}
