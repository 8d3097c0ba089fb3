package download;

/**
 * Progress of one file download: start, percent done, the saved file's path, or the failure.
 * AndroidDownloadManager calls it on the main thread.
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onFailure(Throwable throwable);
}
