/*
 * A single callback that reports the new page position of an image viewer popup.
 */
package app.imageviewer;

import com.lxj.xpopup.core.ImageViewerPopupView;

public interface PageChangeListener {
    void onPageChanged(ImageViewerPopupView v, int position);
}
