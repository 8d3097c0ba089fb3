/*
 * Serves the picture selector's image loading through Glide from one shared instance returned by
 * createGlideEngine. The preview overload shows the callback's loading state before the request
 * starts and hides it on failure or when a bitmap arrives. It then draws the bitmap in the
 * long-image view when that view is visible, otherwise in the plain ImageView. Folder and grid
 * thumbnails are centre-cropped at half the target size.
 */
package picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture selector's images with Glide. Grid and folder thumbnails are loaded at half
 * size (the selector's "sizeMultiplier 0.5"), previews at full size.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Glide scales the target size by this factor before decoding. For example, a 200x200 px grid
     * cell gets a 100x100 bitmap, which centerCrop stretches to fill the cell.
     */
    private static final float THUMBNAIL_MULTIPLIER = 0.5f;

    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * synchronized so concurrent first calls still create just one instance.
     */
    public static synchronized GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // The callback is optional. Without it, only the image is loaded.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            protected void setResource(Bitmap resource) {
                // A null bitmap is ignored and nothing is drawn.
                if (resource == null) {
                    return;
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
                // The long-image view is used only when it is present and visible; otherwise the
                // plain ImageView gets the bitmap.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap makes folder covers load as a still bitmap, while grid cells below let Glide
        // choose the resource type.
        Glide.with(context).asBitmap().load(url).sizeMultiplier(THUMBNAIL_MULTIPLIER).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).sizeMultiplier(THUMBNAIL_MULTIPLIER).centerCrop().into(imageView);
    }
}
