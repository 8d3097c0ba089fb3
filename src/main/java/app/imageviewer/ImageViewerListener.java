/*
 * Callbacks for an image viewer's start and for per-page scale and rotation changes.
 */
package app.imageviewer;

public interface ImageViewerListener {
    void onStart();
    void onScale(int position, float scale, float rotation);
}
