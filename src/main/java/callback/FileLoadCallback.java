package callback;

/**
 * Progress of one file download: start, percent done, the saved file's path, or the failure.
 * FileDownloader calls it on the main thread.
 */
public interface FileLoadCallback {

    void onStart();

    void onProgress(int progress);

    void onSuccess(String filePath);

    void onError(Throwable e);
}
