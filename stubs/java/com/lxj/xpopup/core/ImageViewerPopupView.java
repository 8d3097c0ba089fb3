// Stand-in for XPopup 2.x ImageViewerPopupView: a full-window popup that shows a zoomable image.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.lxj.xpopup.photoview.PhotoView;

/**
 * Shows one PhotoView filling a black full-window frame; tapping the image dismisses the popup.
 */
public class ImageViewerPopupView extends BasePopupView {

    protected PhotoView photoView;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams getContentLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        contentFrame.setBackgroundColor(0xff000000);
        photoView = new PhotoView(getContext());
        photoView.setOnClickListener(v -> dismiss());
        contentFrame.addView(photoView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public PhotoView getPhotoView() {
        return photoView;
    }
}
