/*
 * Asks the system media scanner to index one file and reports back. The constructor connects right
 * away, onMediaScannerConnected then scans the stored path with its MIME type, and onScanCompleted
 * disconnects before passing the scanned path and URI to the listener.
 */
package com.luck.picture.lib.tools;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaUpdateUtils implements MediaScannerConnection.MediaScannerConnectionClient {

    private final String path;
    private final String mimeType;
    private final MediaUpdateListener mediaUpdateListener;
    private final MediaScannerConnection mediaScannerConnection;


    public MediaUpdateUtils(Context context, String path, String mimeType, MediaUpdateListener mediaUpdateListener) {
        this.path = path;
        this.mimeType = mimeType;
        this.mediaUpdateListener = mediaUpdateListener;
        mediaScannerConnection = new MediaScannerConnection(context, this);
        mediaScannerConnection.connect();
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        // Disconnecting first releases the connection before listener code runs, even if that code
        // throws.
        mediaScannerConnection.disconnect();
        mediaUpdateListener.onScanFinish(path, uri);
    }

    @Override
    public void onMediaScannerConnected() {
        mediaScannerConnection.scanFile(path, mimeType);
    }

    public interface MediaUpdateListener {
        void onScanFinish(String path, Uri uri);
    }

}
