package com.android.sgcc.hotel.activity;

import android.os.Bundle;
import android.view.View;

import uk.co.senab.photoview.PhotoView;

public class HotelLargeImageActivity extends BaseHotelActivity {

    public PhotoView photoView;

    public static boolean isTapAllowed(View view) {
        return checkTapAllowed(view);
    }

    public static void handlePhotoTap(HotelLargeImageActivity activity, View view, float x, float y) {
        activity.onPhotoTap(view, x, y);
    }

    /**
     * Any tap on the photo closes the screen, whatever the coordinates.
     */
    private void onPhotoTap(View view, float x, float y) {
        finish();
    }

    /**
     * Every tap is allowed because this always returns true.
     */
    private static boolean checkTapAllowed(View view) {
        return true;
    }

    @Override
    public native int D1();

    @Override
    public native void F1();

    @Override
    public native void initData();

    @Override
    public native void initView(Bundle savedInstanceState);
}
