/*
 * Full-screen zoomable image viewer: initView loads the image named by the "image" intent extra
 * into the PhotoView, and a single tap on the photo closes the screen.
 */
package com.evtevia.tmc.hotel.activity;

import android.os.Bundle;
import android.view.View;

import com.evtevia.tmc.hotel.R;

import image.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class HotelLargeImageActivity extends BaseHotelActivity {

    public PhotoView photoView;

    @Override
    public int getLayoutId() {
        return R.layout.hotel_private_activity_large_image;
    }

    @Override
    public void initListener() {
        photoView.setOnPhotoTapListener(this::onPhotoTap);
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so no further long-click handling runs.
                return true;
            }
        });
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        photoView = findViewById(R.id.photoView);
        // If the extra is missing, getStringExtra returns null and the loader receives null.
        ImageLoader.INSTANCE.loadImage(getApplicationContext(),getIntent().getStringExtra("image"), photoView);
    }

    @Override
    public void initData() {

    }

    private void onPhotoTap(View view, float x, float y) {
        finish();
    }
}
