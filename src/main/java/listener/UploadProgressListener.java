package listener;

/**
 * Progress of an upload: bytes written of the total.
 */
public interface UploadProgressListener {
    void onProgress(long written, long total);
}
