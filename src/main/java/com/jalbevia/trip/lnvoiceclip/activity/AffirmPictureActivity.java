/*
 * Shows the first picked or captured image full size in a zoomable view and lets the user either
 * retake it or accept it. initView reads the media list from the launching intent,
 * selectDisplayPath chooses which file variant to show, and Glide loads it with disk caching
 * turned off. onClick reports the choice to the caller as result code 4098 (again) or 4099 (use)
 * and then finishes.
 */
package com.jalbevia.trip.lnvoiceclip.activity;

import android.os.Bundle;
import android.view.View;

import app.quanotec.net.basemoudel.remote.base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jalbevia.trip.lnvoiceclip.R;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.List;

import app.util.Logger;

public class AffirmPictureActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        return R.layout.lc_activity_affirm_picture;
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
    public void initView(Bundle savedInstanceState) {

        List<LocalMedia> list = (List<LocalMedia>) getIntent().getSerializableExtra("extra_result_media");

        // A missing or empty list leaves the view with no image loaded.
        if (list == null || list.size() == 0) {
            return;
        }

        PhotoView pvPhotoView = findViewById(R.id.pvPhotoView);
        String displayPath = selectDisplayPath(list);


            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
            Glide.with(this).asBitmap()
                    .load(displayPath)
                    .apply(options).into(pvPhotoView);


    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvAgain) {
            setResult(4098);
        } else if (view.getId() == R.id.tvUsePicture) {
            // Handing back the launching intent returns the same extra_result_media list, so the
            // caller can pass it on.
            setResult(4099, getIntent());
        }

        finish();

    }


    private String selectDisplayPath(List<LocalMedia> selectList) {
        LocalMedia media = selectList.get(0);

        String displayPath = "";
        // A cut-only image shows its cut file, any compressed image shows its compressed file, and
        // anything else shows the original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            displayPath = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            displayPath = media.getCompressPath();
        } else {
            // 原图
            displayPath = media.getPath();
        }

        Logger.error( displayPath);

        return displayPath;
    }

}
