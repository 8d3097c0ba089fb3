package app.ui.listener;

import android.graphics.Bitmap;

/**
 * Told the bitmap a load produced (null when it failed).
 */
public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
