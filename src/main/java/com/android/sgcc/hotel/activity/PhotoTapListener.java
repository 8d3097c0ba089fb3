/*
 * Wraps a HotelPicturePagerActivity.PictureAdapter as a PhotoView tap listener, so each tap on a
 * photo reaches the native onPhotoTap with the view and the tap position.
 */
package com.android.sgcc.hotel.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

public final class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    public final HotelPicturePagerActivity.PictureAdapter pagerListener;

    public PhotoTapListener(HotelPicturePagerActivity.PictureAdapter pagerListener) {
        this.pagerListener = pagerListener;
    }

    @Override
    public final native void onPhotoTap(View view, float x, float y);
}
