/*
 * Lets the user rate with one to five stars, write a comment of up to 200 characters, attach up to
 * three photos and submit everything. The stars are drawn from the `states` list; tapping one sets
 * `rating` and fills in a preset text unless the user has written their own. Photos are chosen
 * through `PicUploadViewHolder` and `AttachmentPicker`, and the picked media return in
 * `onActivityResult` under request code 188. The URLs are read from the static
 * `PicUploadViewHolder.pictureBeans` and joined for submission. Submit needs a rating and sends
 * rating, comment and URLs through `EstimatePresenter`. A success under code 1 shows the server
 * message and closes the screen. Leaving after choosing a rating asks for confirmation first.
 */
package com.daltaza.fkb.saas.android.activity.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.StarRatingAdapter;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.quanotec.net.basemoudel.remote.bean.BaseBean;

import com.jalbevia.trip.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.evtevia.ui.dialog.IOSDialog;
import com.daltaza.fkb.saas.android.bean.PicBean;

import app.common.AttachmentPicker;

import app.filter.SpecialCharFilter;

import java.util.ArrayList;
import java.util.List;

import app.dialog.LoadingDialogHelper;

import app.callback.ResultListener;

import app.expense.holder.PicUploadViewHolder;

import app.order.EstimatePresenter;

import listener.OnItemClickListener;

import app.util.LogUtils2;
import toast.ToastUtils2;

import tracking.EventTracker;
import tracking.TrackEvent;

import app.util2.StatusBarHelper;

public class EstimateActivity extends BaseActivity implements View.OnClickListener, ResultListener, TextWatcher, OnItemClickListener {
    /**
     * One flag per star, with true meaning lit. Filled with five false values in `initView`. The
     * lit flags always form a prefix of the list.
     */
    private ArrayList<Boolean> states;
    private IOSDialog cancelDialog;
    private StarRatingAdapter adapter;
    private final int maxPhotoCount = 3;
    private FrameLayout picContainer;
    private EditText commentInput;
    private TextView wordCountView;
    /**
     * Zero means no star is chosen yet. It blocks submit and lets back leave without confirmation.
     */
    private int rating = 0;
    private AttachmentPicker uploader;
    private final List<LocalMedia> selectedMedia = new ArrayList<>();
    private PicUploadViewHolder photoSelector;//图片选择
    private EstimatePresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_estimate;
    }


    @Override
    public void initListener() {
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarHelper.applyStatusBar(this);
    }




    /**
     * Logs the compressed path when there is one, otherwise the original path. It then passes the
     * list on with the three-photo cap.
     */
    private void handleSelectedMedia(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            LogUtils2.logDebug(media.getCompressPath() != null ? media.getCompressPath() : media.getPath());
        }
        photoSelector.updateMedia(result, maxPhotoCount);
    }

    /**
     * Joins the non-null URLs of the static picked list. A comma goes before every URL except the
     * first one appended. For example, URLs "a" and "b" give "a,b".
     */
    public String getPicUrls(){
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < PicUploadViewHolder.pictureBeans.size(); i++) {
            PicBean pics = PicUploadViewHolder.pictureBeans.get(i);
            if(pics.getUrl() == null){
                continue;
            }
            if(stringBuilder.length() != 0){
                stringBuilder.append(",");
            }
            stringBuilder.append(pics.getUrl());
        }
        return stringBuilder.toString();
    }
    @Override
    public void onSuccess2(Object object, int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
        switch (requestCode) {
            case 1:
                BaseBean bean=(BaseBean) object;
                ToastUtils2.show(bean.getMsg());
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onFailure2(int requestCode) {
        LoadingDialogHelper.dismissWithDelay(0L);
    }


    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        // The length filter set in `initData` stops input at 200 characters, so this branch
        // colours the count red only when the cap is reached. For example, "abc" gives a grey
        // "3/200".
        if (text.length() == 200) {
            wordCountView.setText(Html.fromHtml("<font color='#D94646'>" + text.length() + "</font>/<font color='#999999'>200</font>"));
        } else {
            wordCountView.setText(Html.fromHtml("<font color='#999999'>" + text.length() + "/200</font>"));
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // If the tapped star is already lit, every star after it is turned off. Otherwise every
        // star up to it is lit and the rest are cleared. Either way exactly stars 0 to `position`
        // end up lit. For example, with four lit stars, tapping index 1 leaves two lit and
        // `rating` becomes 2.
        if (states.get(position)) {
            for (int i = 0; i < states.size(); i++) {
                if (i > position) {
                    states.set(i, false);
                }
            }
        } else {
            for (int i = 0; i < states.size(); i++) {
                if (i <= position) {
                    states.set(i, true);
                } else {
                    states.set(i, false);
                }
            }
        }
        adapter.notifyDataSetChanged();
        rating = position + 1;
        String string = commentInput.getText().toString().trim();
        // only replace the comment when it is empty or still one of the preset texts
        if (TextUtils.isEmpty(string) || "很差".equals(string) || "不喜欢".equals(string) || "感觉还行".equals(string) || "哎呦，不错哦".equals(string) || "相当给力".equals(string)) {
            commentInput.setText(getRatingText(rating));
        }
        // Moves the cursor to the end, including after a preset text was just inserted.
        commentInput.setSelection(commentInput.length());
    }


    /**
     * Maps ratings 1 to 5 to the preset texts and anything else to an empty string. As a side
     * effect it also writes the result into `commentText`.
     */
    private String getRatingText(int rating) {
        switch (rating) {
            case 1:
                commentText = "很差";
                break;
            case 2:
                commentText = "不喜欢";
                break;
            case 3:
                commentText = "感觉还行";
                break;
            case 4:
                commentText = "哎呦，不错哦";
                break;
            case 5:
                commentText = "相当给力";
                break;
            default:
                commentText = "";
                break;
        }
        return commentText;
    }

    @Override
    public void initData() {
        // `SpecialCharFilter` runs together with the 200-character cap that the counter in
        // `afterTextChanged` relies on.
        commentInput.setFilters(new InputFilter[]{new SpecialCharFilter(), new InputFilter.LengthFilter(200)});
        commentInput.addTextChangedListener(this);
        presenter = new EstimatePresenter(this, this);
        uploader = new AttachmentPicker(this);
        cancelDialog = new IOSDialog(this);
        cancelDialog.setMessageResId(R.string.label_you_sure_cancel_edit);
        cancelDialog.setTitle("提示");
        cancelDialog.setNegativeButtonResId(R.string.cancel, null);
        // Confirming the dialog closes the screen and drops the rating and comment; the negative
        // button only dismisses it.
        cancelDialog.setPositiveButtonResId(R.string.positive, this::onCancelConfirmed);
    }


    @Override
    public void initView(Bundle state) {
        TextView textView = this.findViewById(R.id.title_bar);
        textView.setText(R.string.label_estimate);
        RecyclerView recyclerStar = findViewById(R.id.recyclerStar);
        recyclerStar.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        states = new ArrayList<>();
        // The adapter gets the same list object that is filled just below, so it sees all five
        // flags.
        adapter = new StarRatingAdapter(states, this);
        for (int i = 0; i < 5; i++) {
            states.add(false);
        }
        adapter.setOnItemClickListener(this);
        recyclerStar.setAdapter(adapter);
        commentInput = findViewById(R.id.comment);
        wordCountView = findViewById(R.id.amount);
        picContainer = findViewById(R.id.pic);
        setupPhotoPicker();

    }

    private void setupPhotoPicker() {
        photoSelector = new PicUploadViewHolder(picContainer);
        // The picker starts from the empty `selectedMedia` list with the three-photo cap.
        photoSelector.updateMedia(selectedMedia, maxPhotoCount);
        photoSelector.setPicListener(this::onPhotosSelected);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, which is what the picker returns when cancelled, is ignored.
        if (data == null) {
            return;
        }
        if (requestCode == 188) {
            //获取选择之后的数据集合
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            handleSelectedMedia(result);
        }
    }


    @Override
    public void onBackPressed() {
        // Works the same as the back button: leaving only needs confirmation once a rating is
        // chosen.
        if (rating == 0) {
            finish();
        } else {
            cancelDialog.show();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            if (rating == 0) {
                finish();
            } else {
                cancelDialog.show();
            }
        } else if (id == R.id.submit) {
            // The tracking event is recorded on every submit tap, including taps rejected below
            // for having no rating.
            TrackEvent track = new TrackEvent();
            track.setEventName("s_my_aboutus_submitEvaluation");
            track.setPageName("关于我们_发表评价");
            EventTracker.track(track);
            if (rating == 0) {
                ToastUtils2.show("请先选择星级！");
                return;
            }
            commentText = commentInput.getText().toString();
            if(TextUtils.isEmpty(commentText)){
                // An empty comment is replaced by the preset text for the chosen rating, so a
                // comment is always sent.
                commentText=getRatingText(rating);
            }
            LoadingDialogHelper.showLoading(EstimateActivity.this);
            presenter.submit(rating,commentText,getPicUrls());
        }
    }

    /**
     * Written by `getRatingText` as well as by `onClick`. It holds the text actually submitted.
     */
    private String commentText;
    @Override
    protected void onDestroy() {
        // `selectedPics` is static, so it is cleared here to keep photos from this screen out of
        // the next one that uses the helper.
        PicUploadViewHolder.pictureBeans.clear();
        super.onDestroy();
    }

    private void onCancelConfirmed(DialogInterface dialog, int which) {
        finish();
    }

    private void onPhotosSelected(List images) {
        // Offers only the remaining slots. For example, with one photo already picked the picker
        // allows 3 - 1 = 2.
        uploader.show(maxPhotoCount - PicUploadViewHolder.pictureBeans.size());
    }

}
