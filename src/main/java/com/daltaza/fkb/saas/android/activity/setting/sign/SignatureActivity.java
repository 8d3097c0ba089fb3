/*
 * Collects a handwritten signature, or reuses a previously stored signature image, and passes its
 * uploaded file id to the calling flow together with an optional comment. pageType comes from the
 * intent in initStatusBar and decides the layout, the status-bar style, which views exist and how
 * submit is enabled. A fresh drawing is saved to savePath and uploaded, and onData continues with
 * submitSignature once the file id arrives; a reused image already has a file id, so submit goes
 * straight to submitSignature. The static signatureBitmap carries the drawing to the full-screen
 * signing screen and back, where updateView redraws it.
 */
package com.daltaza.fkb.saas.android.activity.setting.sign;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import callback.DataCallback;

import app.config.FlowType;

import filter.EmojiInputFilter;

import com.jalbevia.trip.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.squareup.picasso.Picasso;
import com.daltaza.fkb.saas.android.bean.PictureUploadBean;
import com.daltaza.fkb.saas.android.bean.SignatureBean;
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean;
import com.daltaza.fkb.saas.android.model.SignatureModel;
import com.daltaza.fkb.saas.android.view.LinePathView;

import com.squareup.picasso.Callback;

import java.io.File;
import java.util.UUID;

import app.loading.LoadingDialogHelper;

import app.util.LogUtils2;

import navigation.ActivityJump;
import app.navigation.EventSender;

import org.greenrobot.eventbus.ThreadMode;

import app.reimbursement.navigation.MessageSender;

import app.callback3.SeekCallback;

import toast.ToastUtils2;

import app.util2.StatusBarHelper;

import app.approval.PictureUploadModel;

/**
 * Listens for clicks, network results (onData, onError3), drawing-state changes from LinePathView,
 * and seek changes, which are ignored.
 */
public class SignatureActivity extends BaseActivity implements View.OnClickListener, DataCallback, LinePathView.TouchStateListener, SeekCallback {

    private LinePathView signatureView;

    private TextView hintView;
    private TextView numberView;
    private TextView clearView;
    private TextView resetView;
    private TextView useLastTimeView;
    private ImageView enlargeView;
    private Button submitButton;
    private ImageView imageView;
    /**
     * Static, so it outlives this instance; it is cleared in submitSignature and onDestroy.
     */
    public static Bitmap signatureBitmap;

    /**
     * 签名编辑信息
     **/
    private EditText ideaEditText;
    /**
     * 是否有签名
     **/
    private boolean signed;
    /**
     * 签名文件ID
     **/
    private String signatureFileId;
    /**
     * 页面类型
     */
    private int pageType;
    /**
     * Built in initData with a random UUID prefix, so each screen writes its own file;
     * submitSignature deletes it.
     */
    private String savePath;

    private SignatureModel signatureModel;
    private PictureUploadModel uploader;
    /**
     * Passed to uploadImageSimple and checked in onData, which tells upload results apart from the
     * type-12 result.
     */
    private final int requestCode = 8738;
    /**
     * 放大签名标识
     */
    private boolean enlarging;

    /**
     * Filled by measureCanvas after layout and used only for the redraw on configuration change on
     * API 26.
     */
    private int canvasWidth;
    private int canvasHeight;

    @Override
    public int getLayoutId() {
        // pageType is assigned only in initStatusBar, so that must run before this method for the
        // approval dialog layout to be chosen; otherwise it is 0.
        if (pageType == FlowType.APPROVE.getValue()) {
            return R.layout.layout_signature_dialog;
        }
        return R.layout.layout_signature;
    }

    /**
     * Posted from initView so it runs after layout, when the view's size is no longer 0.
     */
    private void measureCanvas() {
        canvasWidth = signatureView.getWidth();
        canvasHeight = signatureView.getHeight();
    }

    @Override
    public void initListener() {
        // Each view is taken from whichever layout was inflated and is only given a listener when
        // present.
        if (findViewById(R.id.back) != null) {
            findViewById(R.id.back).setOnClickListener(this);
        }
        if (enlargeView != null) {
            enlargeView.setOnClickListener(this);
        }

        if (clearView != null) {
            clearView.setOnClickListener(this);
        }
        if (useLastTimeView != null) {
            useLastTimeView.setOnClickListener(this);
        }

        if (resetView != null) {
            resetView.setOnClickListener(this);
        }

        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        if (ideaEditText != null) {
            ideaEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @SuppressLint("SetTextI18n")
                @Override
                public void afterTextChanged(Editable s) {
                    // Shows the length out of 100, matching the LengthFilter(100) set in initView;
                    // for example, 12 characters shows "12/100".
                    numberView.setText(s.length() + "/" + 100);
                    // Without a file id a fresh drawing (signed) plus non-empty text is needed;
                    // with a reused image, non-empty text alone enables submit.
                    if (TextUtils.isEmpty(signatureFileId)) {
                        submitButton.setEnabled(signed && !TextUtils.isEmpty(s.toString()));
                    } else {
                        submitButton.setEnabled(!TextUtils.isEmpty(s.toString()));
                    }
                }
            });
        }
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Defaults to 1 when the intent has no pageType.
        pageType = getIntent().getIntExtra("pageType", 1);
        LogUtils2.logDebug("SignatureActivity哪里跳过来的" + pageType);
        if (pageType == FlowType.APPROVE.getValue()) {
            StatusBarHelper.setStatusBarColor(this, R.color.transparent);
        } else {
            StatusBarHelper.setStatusBarColor(this, R.color.color_white);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void onTouchStateChanged(boolean state) {
        signed = state;
        if (pageType == FlowType.APPROVE.getValue()) {
            submitButton.setEnabled(state);
        } else {
            // Outside approval mode, submit also needs comment text; ideaEditText is bound only
            // for that mode.
            submitButton.setEnabled(state && !TextUtils.isEmpty(ideaEditText.getText()));
        }
        hintView.setVisibility(state ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onData(Object o, int method) {
        // Closes the loading dialog for every result type before handling it.
        LoadingDialogHelper.dismissAfter(0L);
        if (method == 12) {
            // Result 12 is read as a SignatureBean; a missing body, id or URL leaves the screen
            // unchanged.
            SignatureBean signatureBean = (SignatureBean) o;
            if (signatureBean == null || signatureBean.getData() == null) {
                return;
            }
            String fileId = String.valueOf(signatureBean.getData().getId());
            String url = signatureBean.getData().getFormalUrl();
            if (TextUtils.isEmpty(fileId) || TextUtils.isEmpty(url)) {
                return;
            }
            // Set before the image loads; onError resets it to empty, so submit falls back to
            // uploading the drawing.
            signatureFileId = fileId;
            Picasso.get().load(url).config(Bitmap.Config.ARGB_8888).placeholder(R.drawable.sgcc_icon_pic_default_small).error(R.drawable.sgcc_icon_pic_default_small)
                    .into(imageView, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Switches to showing the loaded image: the drawing is cleared and
                            // hidden, only reset stays available, and submit follows the same rule
                            // as for a drawing.
                            resetView.setVisibility(View.VISIBLE);
                            clearView.setVisibility(View.GONE);
                            enlargeView.setVisibility(View.GONE);
                            imageView.setVisibility(View.VISIBLE);
                            signatureView.clear();
                            signatureView.setVisibility(View.GONE);
                            hintView.setVisibility(View.GONE);
                            if (pageType == FlowType.APPROVE.getValue()) {
                                submitButton.setEnabled(true);
                            } else {
                                submitButton.setEnabled(!TextUtils.isEmpty(ideaEditText.getText()));
                            }
                        }

                        @Override
                        public void onError(Exception e) {
                            signatureFileId = "";
                        }
                    });
        } else if (method == requestCode) {
            PictureUploadBean.DataBean dataBean = ((PictureUploadBean) o).getData();
            // Submits only when the upload returned a file info id; any missing level shows a
            // failure toast and leaves signatureFileId empty.
            if (dataBean != null && dataBean.getResult() != null && dataBean.getResult().getFileInfoId() != null) {
                signatureFileId = dataBean.getResult().getFileInfoId();
                submitSignature();
            } else {
                ToastUtils2.show("签名上传失败");
            }
        }
    }

    @Override
    public void initData() {
        signatureView.setTouch(this);
        signatureModel = new SignatureModel(this, this);
        uploader = new PictureUploadModel(this, this);
        uploader.setCallback(this);
        // Points to the app's folder under Android/data on external storage.
        savePath = Environment.getExternalStorageDirectory() + File.separator + "Android" + File.separator + "data" + File.separator + this.getPackageName() + File.separator + UUID.randomUUID().toString() + "sign.jpg";
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void initView(Bundle savedInstanceState) {
        // Portrait is locked on every API level except 26, and onConfigurationChanged redraws the
        // canvas only on 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Paired with postSticky in onDestroy.
        EventSender.removeSticky(this);
        if (pageType == FlowType.APPROVE.getValue()) {
            findViewById(R.id.empty).setOnClickListener(this::closeOnClick);
        } else {
            ((TextView) findViewById(R.id.title_bar)).setText("确认同意");
            numberView = findViewById(R.id.tvNumber);
            ideaEditText = findViewById(R.id.etIdea);
            //设置最大允许输入长度,过滤emoji
            InputFilter[] filters = new InputFilter[]{new EmojiInputFilter(), new InputFilter.LengthFilter(100)};
            ideaEditText.setFilters(filters);

        }
        hintView = findViewById(R.id.tvHint);
        imageView = findViewById(cn.udesk.R.id.image);

        signatureView = findViewById(R.id.linePathView);
        // Defers measuring until the view has been laid out.
        signatureView.post(this::measureCanvas);
        clearView = findViewById(R.id.tvClean);
        submitButton = findViewById(R.id.add_card);
        resetView = findViewById(R.id.tvReset);
        useLastTimeView = findViewById(R.id.tvUseLastTime);
        enlargeView = findViewById(R.id.ivEnlarge);
    }

    @Override
    public void onError3(int method) {
        LoadingDialogHelper.dismissAfter(0L);
        ToastUtils2.show("签名上传失败");
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_card:
                // With no file id, the drawing is copied to the shared bitmap, written to savePath
                // and uploaded; onData then calls submitSignature. With a reused image, submission
                // happens immediately.
                if (TextUtils.isEmpty(signatureFileId)) {
                    signatureBitmap = signatureView.getBitmapCropped(false, 0);
                    signatureView.saveAsPng(savePath, false, 0, 50);
                    LoadingDialogHelper.show(this);
                    uploader.uploadImageSimple(savePath, requestCode);
                } else {
                    submitSignature();
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.tvClean:
                signatureView.clear();
                break;
            case R.id.tvUseLastTime:
                LoadingDialogHelper.show(this);
                signatureModel.loadSignatureImage();
                break;
            case R.id.ivEnlarge:
                // Marks the next configuration change on API 26 as caused by the full-screen
                // screen, so onConfigurationChanged skips its redraw; the drawing comes back
                // through updateView.
                enlarging = true;
                signatureBitmap = signatureView.getBitmapCropped(false, 0);
                ActivityJump.openSignatureFull(this, signed);
                break;
            case R.id.tvReset:
                // Drops the reused image and returns to drawing mode; submit stays disabled until
                // a new stroke calls onTouchStateChanged.
                signatureFileId = "";
                resetView.setVisibility(View.GONE);
                clearView.setVisibility(View.VISIBLE);
                enlargeView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                hintView.setVisibility(View.VISIBLE);
                signatureView.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onSeekChanged(float v, int i) {
    }

    private void submitSignature() {
        // REIMBURSEMENT sends a Bundle through MessageSender, the listed flow types use
        // sendSignatureWithArg, and all other types use sendSignatureAction; the comment text
        // defaults to "同意" when there is no edit field.
        if (pageType == FlowType.REIMBURSEMENT.getValue()) {
            Bundle bundle = new Bundle();
            bundle.putString("content", ideaEditText != null ? ideaEditText.getText().toString() : "同意");
            bundle.putString("bitmap", signatureFileId);
            MessageSender.postBundle(bundle);
        } else if (pageType == FlowType.APPLY.getValue() || pageType == FlowType.REIMBURSE.getValue() || pageType == FlowType.DIDI_APPLY.getValue() || pageType == FlowType.DIDI_REIMBURSE.getValue()
                || pageType == FlowType.CALENDAR.getValue() || pageType == FlowType.EXCEEDING_STANDARD_APPLY.getValue() || pageType == FlowType.PATROL_REIMBURSE_APPROVAL.getValue()
                || pageType == FlowType.APPROVE.getValue() || pageType == FlowType.ADVANCE_CHARGE.getValue() || pageType == FlowType.PATROL_REIMBURSEMENT.getValue() || pageType == FlowType.POST_CLOCK_IN.getValue()) {
            LogUtils2.logError("pageType" + pageType);
            final SignatureSimpleBean evenBean = new SignatureSimpleBean();
            evenBean.setContent(ideaEditText != null ? ideaEditText.getText().toString() : "同意");
            evenBean.setBitmap(signatureFileId);
            EventSender.sendSignatureWithArg(evenBean, pageType);
        } else {
            SignatureSimpleBean evenBean = new SignatureSimpleBean();
            evenBean.setContent(ideaEditText != null ? ideaEditText.getText().toString() : "同意");
            evenBean.setBitmap(signatureFileId);
            EventSender.sendSignatureAction(evenBean, pageType);
        }
        signatureBitmap = null;
        File file = new File(savePath);
        // A failed delete is only logged; after a reused image was submitted no file was written
        // to savePath, so the delete returns false.
        boolean delete = file.delete();
        if (!delete) {
            LogUtils2.logDebug("文件删除失败");
        }
        finish();
    }


    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void updateView(Message message) {
        // Handles only messages whose what is 1048641: obj is read as the signed flag, and the
        // shared bitmap is redrawn at the view's current size.
        if (message.what == 1048641) {
            signed = (boolean) message.obj;
            hintView.setVisibility(signed ? View.GONE : View.VISIBLE);
            if (pageType == FlowType.APPROVE.getValue()) {
                submitButton.setEnabled(signed);
            } else {
                submitButton.setEnabled(signed && !TextUtils.isEmpty(ideaEditText.getText()));
            }
            signatureView.postBitmap(signatureBitmap, signatureView.getWidth(), signatureView.getHeight());
        }
    }

    @SensorsDataInstrumented
    private void closeOnClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtils2.logDebugWithTag("SignatureActivity", "onConfigurationChanged()#newConfig = " + newConfig.orientation);
        // On API 26 the canvas is redrawn from the shared bitmap at the size measured after
        // layout, unless the change came from opening the full-screen screen; the flag is then
        // cleared for the next change.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            if (!enlarging) {
                signatureView.postBitmap(signatureBitmap, canvasWidth, canvasHeight);
            }
            enlarging = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the removeSticky call made in initView, then releases the shared bitmap.
        EventSender.postSticky(this);
        signatureBitmap = null;
    }
}
