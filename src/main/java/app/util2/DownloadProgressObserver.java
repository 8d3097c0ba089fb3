/*
 * Watches the DownloadManager row of one download id. On each content change it reads bytes
 * downloaded and total size and turns them into a whole percentage, which it sends to the handler
 * given at construction as arg1 of a Message. Once the row reports STATUS_SUCCESSFUL, the
 * downloading flag stops any further queries.
 */
package app.util2;

import android.app.DownloadManager;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;

public class DownloadProgressObserver extends ContentObserver {
    private final DownloadManager.Query query;
    private final DownloadManager downloadManager;
    /**
     * Cleared after the successful status is seen, so later onChange calls do nothing.
     */
    boolean downloading = true;
    private final Handler handler;

    public DownloadProgressObserver(Handler handler, Context context, long downloadId) {
        // The same handler both runs the change callbacks and receives the progress messages.
        super(handler);
        this.handler = handler;
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        query = new DownloadManager.Query().setFilterById(downloadId);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        if (downloading) {
            Cursor cursor = downloadManager.query(query);
            cursor.moveToFirst();

            final int downloadedBytes = cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            final int totalBytes = cursor.getInt(cursor.getColumnIndex(
                    DownloadManager.COLUMN_TOTAL_SIZE_BYTES));

            // A total that is not yet known is zero or negative; the row is skipped so no division
            // by zero happens and no message is sent.
            if (totalBytes <= 0) {
                cursor.close();
                return;
            }
            // Doing the sum in double avoids int overflow in downloadedBytes * 100; 512 of 2048
            // bytes gives 25.
            final int progress = (int) ((double) downloadedBytes * 100 / (double) totalBytes);
            // 通过Handler发送进度
            Message message = Message.obtain();
            message.arg1 = progress;
            handler.sendMessage(message);
            // The final progress message is sent before the flag is cleared.
            if (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                downloading = false;
            }
            cursor.close();
        }
    }

}
