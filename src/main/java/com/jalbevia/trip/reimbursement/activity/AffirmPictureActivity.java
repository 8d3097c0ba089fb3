/*
 * Shows the first picked image from the "extra_result_media" extra in a zoomable view and lets the
 * user retake it or accept it. initView chooses which file path to load, and onClick reports the
 * choice with a result code and closes the screen.
 */
package com.jalbevia.trip.reimbursement.activity;

import android.os.Bundle;
import android.view.View;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;
import app.util.LogUtils2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbevia.trip.reimbursement.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 确认图片
 */
public class AffirmPictureActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public int getLayoutId() {
        return R.layout.rts_activity_affirm_picture;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        List<LocalMedia> mData = (List<LocalMedia>) getIntent().getSerializableExtra("extra_result_media");
        // With no media the screen stays empty; the buttons still work because initListener does
        // not depend on the image.
        if (mData == null || mData.size() == 0) {
            return;
        }
        PhotoView imageView = findViewById(R.id.pvPhotoView);
        // A compressed file takes priority whenever one exists; the cropped path is used only when
        // the image is cropped and not compressed. For example, cropped and compressed gives
        // getCompressPath, and cropped only gives getCutPath.
        String path;
        // 图片
        if (mData.get(0).isCut() && !mData.get(0).isCompressed()) {
            // 裁剪过
            path = mData.get(0).getCutPath();
        } else if (mData.get(0).isCompressed() || (mData.get(0).isCut() && mData.get(0).isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = mData.get(0).getCompressPath();
        } else {
            // 原图
            path = mData.get(0).getPath();
        }
        LogUtils2.logError(path);
        // Disk caching is turned off, so the bitmap is decoded from the file on each load instead
        // of from Glide's disk cache.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this).asBitmap().load(path).apply(options).into(imageView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        findViewById(R.id.tvAgain).setOnClickListener(this);
        findViewById(R.id.tvUsePicture).setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v.getId() == R.id.tvAgain) {
            // The caller tells retake from accept by these two codes; accept also passes back the
            // launching intent so the media extra returns with it.
            setResult(4098);
        } else if (v.getId() == R.id.tvUsePicture) {
            setResult(4099, getIntent());
        }
        // Runs for either button, so both choices close the screen.
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
