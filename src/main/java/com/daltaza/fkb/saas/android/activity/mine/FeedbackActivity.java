/*
 * Collects a feedback report (name, phone, email, feedback type, free text and up to three
 * pictures) and sends it through FeedbackPresenter, whose results come back to onSuccess2 and
 * onFailure2 because the activity passes itself as the ResultListener. initView looks up the
 * views, bindListeners wires them, and initData fills in the user's stored name, phone and email
 * and builds the cancel dialog. The picture list lives in the static PicUploadViewHolder.pictureBeans,
 * which collectPicUrls reads at submit time and onDestroy clears. Leaving through the back button
 * or system back goes through onExitRequested, which asks for confirmation only when something was
 * chosen, typed or changed.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.expense.holder.PicUploadViewHolder;
import app.callback.ResultListener;
import app.common.AttachmentPicker;
import app.user.UserManager;
import app.dialog.LoadingDialogHelper;
import app.filter.SpecialCharFilter;
import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.order.FeedbackPresenter;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.PicBean;

import helper.AmountFormatter;
import app.util2.AppUtils;
import app.util2.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import app.util.LogUtils2;
import toast.ToastUtils2;

/**
 * 反馈
 */
public class FeedbackActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ResultListener, RadioGroup.OnCheckedChangeListener {
    private EditText et_email, et_content, et_phone, et_nickname;
    private TextView tv_email;
    private Button mBtn_submit;
    private FeedbackPresenter presenter;
    /**
     * Email read from UserManager in initData; onExitRequested compares the current email field
     * against it to decide whether the user edited anything.
     */
    private String originalEmail;
    private TextView mTvTitleBar;
    /**
     * Stays empty until a radio button is checked, so both the submit check and the exit check can
     * treat empty as no type chosen.
     */
    private String feedbackType = "";
    // 图片选择
    private AttachmentPicker imageAdapter;
    private FrameLayout pic;
    private PicUploadViewHolder picPicker;
    /**
     * Caps the picker and is the base of the remaining-count arithmetic in onPicLimitCheck.
     */
    private static final int MAX_PIC_COUNT = 3;
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private IOSDialog cancelDialog;
    private RadioGroup radioGroup;
    private TextView content_size;

    @Override
    public void initView(Bundle savedInstanceState) {
        pic = findViewById(R.id.pic);
        et_content = findViewById(R.id.et_content);
        et_nickname = findViewById(R.id.name);
        et_phone = findViewById(R.id.et_phone);
        et_email = findViewById(R.id.et_email);
        tv_email = findViewById(R.id.tv_email);
        mBtn_submit = findViewById(R.id.btn_submit);
        mTvTitleBar = findViewById(R.id.title_bar);
        radioGroup = findViewById(R.id.radioGroup);
        // The activity is passed as the result callback, so the presenter's replies arrive in
        // onSuccess2 and onFailure2 with a requestKind.
        presenter = new FeedbackPresenter(this, this);
        content_size = findViewById(R.id.content_size);
        // Must run after pic is looked up, because the helper is built around that container.
        initPicker();
    }

    private void initPicker() {
        picPicker = new PicUploadViewHolder(pic);
        picPicker.updateMedia(selectedMedia, MAX_PIC_COUNT);
        // Tapping add goes to onPicLimitCheck, which asks only for the slots still free.
        picPicker.setPicListener(this::onPicLimitCheck);
    }

    @Override
    public void bindListeners() {
        findViewById(R.id.back).setOnClickListener(this);
        mBtn_submit.setOnClickListener(this);
        // The three fields share the activity's afterTextChanged, so editing any of them
        // recomputes whether the submit button is enabled.
        et_content.addTextChangedListener(this);
        et_email.addTextChangedListener(this);
        et_phone.addTextChangedListener(this);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Joins the URLs of the shared picList entries with commas, skipping entries whose URL is
     * null; a comma goes before every appended URL except the first appended one, so three URLs a, b,
     * c give "a,b,c".
     */
    public String collectPicUrls() {
        StringBuilder chain = new StringBuilder();
        for (int i = 0; i < PicUploadViewHolder.pictureBeans.size(); i++) {
            PicBean bean = PicUploadViewHolder.pictureBeans.get(i);
            if (bean.getUrl() != null) {
                if (chain.length() > 0)
                    chain.append(",");
                chain.append(bean.getUrl());
            }
        }

        return chain.toString();
    }

    @Override
    public void onSuccess2(Object object, int requestKind) {
        // requestKind 1 is the feedback submission; on success the loading dialog is closed before
        // the activity finishes.
        if (requestKind == 1) {
            ToastUtils2.showText("提交成功");
            LoadingDialogHelper.dismissWithDelay(0L);
            finish();
        }
    }

    @Override
    public void initData() {
        imageAdapter = new AttachmentPicker(this);
        mTvTitleBar.setText(R.string.label_proposal);
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        // Runs the button-state check once by hand, since no text change has happened yet at this
        // point.
        this.afterTextChanged(et_content.getText());
        int color = ContextCompat.getColor(this, R.color.color_13b5b1);
        AppUtils.setClickableText(tv_email, getString(R.string.label_email_text), getString(R.string.label_company_email), color, this);
        UserManager userManager = UserManager.getInstance(this);
        String tel2 = userManager.getMobile2();
        originalEmail = userManager.getEmail2();
        //已有姓名时不可编辑
        if (!TextUtils.isEmpty(userManager.getUserName2()))
            et_nickname.setEnabled(false);
        if (!TextUtils.isEmpty(userManager.getUserName2()))
            et_phone.setEnabled(false);
        et_nickname.setText(userManager.getUserName2());
        et_phone.setText(AmountFormatter.format(tel2));
        et_email.setText(originalEmail);
        // Puts the cursor after the prefilled text; the length is taken from the raw number, not
        // from the formatted text.
        et_phone.setSelection(tel2.length());
        if (!TextUtils.isEmpty(originalEmail))
            et_email.setSelection(originalEmail.length());

        // Replaces the earlier filters so the content field both passes through SpecialCharFilter
        // and is capped at 200 characters.
        et_content.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(200)});

        et_content.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Counter colour switches at the cap: 199 characters stay grey, 200 turn red; the
                // text shows the current count against 200.
                int number = editable.toString().length();
                if (number >= 200) {
                    content_size.setTextColor(getResources().getColor(R.color.color_ff4f4f, getTheme()));
                } else {
                    content_size.setTextColor(getResources().getColor(R.color.color_cccccc, getTheme()));
                }
                content_size.setText(getResources().getString(R.string.word_tips, number, 200));
            }
        });
        // Confirmation shown by onExitRequested; the negative button passes no listener and the
        // positive one finishes via onCancelConfirmed.
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setTitle("提示");
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        cancelDialog.setPositiveButtonResId(R.string.positive, this::onCancelConfirmed);
    }

    @Override
    public void onFailure2(int requestKind) {
        // Closes the loading dialog opened on submit and keeps the screen so the user can retry.
        LoadingDialogHelper.dismissWithDelay(0L);
        ToastUtils2.showText("反馈失败，请稍后再试！");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent comes back when the picker returns no data, so there is nothing to read.
        if (data == null)
            return;
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            handleSelectedMedia(result);
        }
    }

    /**
     * Logs each picked item's compressed path when one exists, otherwise its original path, then
     * hands the whole result to the picker helper with the same cap.
     */
    private void handleSelectedMedia(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            String path = media.getCompressPath() != null ?
                    media.getCompressPath() : media.getPath();
            LogUtils2.logDebug(path);
        }
        picPicker.updateMedia(result, MAX_PIC_COUNT);
    }

    @Override
    @SensorsDataInstrumented
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Maps each radio button to the type text sent with the feedback and to a matching hint;
        // any other id leaves the previous type in place.
        if (i == R.id.radio_1) {
            feedbackType = "用户体验";
            et_content.setHint("用的不爽？快来告诉我们~   ");
        } else if (i == R.id.radio_2) {
            feedbackType = "新功能建议";
            et_content.setHint("大声说出您想要的功能，我们尽力满足您！");
        } else if (i == R.id.radio_3) {
            feedbackType = "其他";
            et_content.setHint("好的产品离不开您宝贵的建议！");
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(radioGroup, i);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            onExitRequested();
        } else if (id == R.id.btn_submit) {
            String phone = et_phone.getText().toString();
            String email = et_email.getText().toString();
            String content = et_content.getText().toString();
            String nickName = et_nickname.getText().toString().trim();
            // Checks run in a fixed order, name, type, phone, email, content, and only the first
            // failure is reported.
            if (TextUtils.isEmpty(nickName)) {
                ToastUtils2.showText("请输入姓名");
                // Tracked here because the early return skips the tracking call at the end of
                // onClick.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(feedbackType)) {
                ToastUtils2.showText("请选择问题类型");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtils2.showRes(R.string.feedback_tel_null);
            } else if (!TextUtils.isEmpty(phone) && phone.length() != 11) {
                ToastUtils2.showRes(R.string.toast_feedback_tel_error);
            } else if (TextUtils.isEmpty(email)) {
                ToastUtils2.showRes(R.string.feedback_email_null);
            } else if (!TextUtils.isEmpty(email) && !AppUtils.isEmail(email)) {
                ToastUtils2.showRes(R.string.toast_feedback_email_error);
            } else if (TextUtils.isEmpty(content)) {
                ToastUtils2.showRes(R.string.toast_feedback_content_empty);
            } else {
                // The loading dialog opened here is closed by onSuccess2 or onFailure2.
                LoadingDialogHelper.showLoading(this);
                TrackEvent trackEventBuilder = new TrackEvent();
                trackEventBuilder.setEventId("s_my_submitfeedback");
                trackEventBuilder.setEventName("提交建议反馈");
                EventTracker.track(trackEventBuilder);
                // The picture URLs are read from the shared list at this moment, so only pictures
                // already in it are sent.
                presenter.submitFeedback(nickName, feedbackType, email, content, phone, collectPicUrls());
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initStatusBar() {
        StatusBarHelper.setStatusBar(this);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enabled only when the phone field holds exactly 11 characters; the email and content
        // parts only test that the text is not null.
        mBtn_submit.setEnabled(et_phone.getText() != null && et_phone.getText().length() == 11 && et_email.getText() != null && et_content.getText() != null);
    }

    @Override
    public void onBackPressed() {
        // System back follows the same confirmation rule as the on-screen back button.
        onExitRequested();
    }

    private void onExitRequested() {
        // 既没有选择反馈类型，也没有输入反馈内容，也没有修改邮箱 => 直接退出
        if (TextUtils.isEmpty(feedbackType)
                && TextUtils.isEmpty(et_content.getText())
                && originalEmail.equals(et_email.getText().toString().trim())) {
            // Nothing to lose here, so the screen closes without asking.
            finish();
            return;
        }

        cancelDialog.show();
    }

    @Override
    protected void onDestroy() {
        // picList is static and outlives this activity, so it is emptied here to keep a later
        // feedback screen from starting with these pictures.
        PicUploadViewHolder.pictureBeans.clear();
        super.onDestroy();
    }

    private void onPicLimitCheck(List<LocalMedia> list) {
        // Requests only the free slots: with one picture already in the list, 3 - 1 = 2 more can
        // be picked.
        imageAdapter.show(MAX_PIC_COUNT - PicUploadViewHolder.pictureBeans.size());
    }

    @SensorsDataInstrumented
    private void onCancelConfirmed(DialogInterface dialog, int which) {
        // Closes the screen without sending anything; the typed feedback is discarded.
        finish();

        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

}
