/*
 * Contract an image viewer popup uses to load an image into a PhotoView, look up its cached file,
 * and build each page's view.
 */
package app.imageviewer;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface ImageLoader   {
    void loadImage(Object uri, PhotoView imageView);

    File cacheFile(Context context, Object uri);

    View createView(int position, Object uri, ImageViewerPopupView popupView, PhotoView srcView, ProgressBar progressBar);
}
