/*
 * Shows one image, whose URL comes from the "image" extra, in a zoomable PhotoView. A tap on the
 * photo closes the screen. The long-click listener returns true, so it consumes the long press and
 * does nothing else.
 */
package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.view.View;

import com.android.sgcc.hotel.R;

import image.ImageLoader;

import uk.co.senab.photoview.PhotoView;

public class HotelLargeImageActivity extends BaseHotelActivity {

    public PhotoView photoView;

    public static boolean isTapAllowed(View view) {
        return checkTapAllowed(view);
    }

    public static void handlePhotoTap(HotelLargeImageActivity activity, View view, float x, float y) {
        activity.onPhotoTap(view, x, y);
    }

    private void onPhotoTap(View view, float x, float y) {
        finish();
    }

    /**
     * This always returns true, so every long press on the photo counts as handled.
     */
    private static boolean checkTapAllowed(View view) {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hotel_large_image;
    }

    @Override
    public void initListener() {
        // The tap coordinates are passed along, but the handler only calls finish().
        photoView.setOnPhotoTapListener((view, x, y) -> handlePhotoTap(this, view, x, y));
        photoView.setOnLongClickListener(HotelLargeImageActivity::isTapAllowed);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        photoView = findViewById(R.id.photoView);
        // Loads through the application context, so the load doesn't hold this activity as its
        // context.
        ImageLoader.INSTANCE.loadImage(getApplicationContext(), getIntent().getStringExtra("image"), photoView);
    }
}
