/*
 * Copies an InputStream into a file through a 512 KB buffer. The file is created first, and the
 * copy can either append to it or overwrite it. A ProgressListener, when given, receives the
 * fraction of the copy that is done. writeToPath is the overwrite form without progress, taking a
 * path string. Once copying starts, both streams are closed whether the copy succeeds or fails.
 */
package app.util2;

import android.util.Log;

import app.ext.ThrowableExtKt;
import app.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * @desc FileIoUtils
 */
public class FileIoUtils {
    public interface ProgressListener {

        /**
         * progress is a fraction near 0 to 1, not a percentage.
         */
        void onProgress(double progress);

    }

    /**
     * Write from stream.
     *
     * @param file     The file.
     * @param is       The input stream.
     * @param isAppend True to append, false otherwise.
     * @return {@code true}: success<br>{@code false}: fail
     */
    public static boolean writeStream(File file, InputStream is, boolean isAppend, ProgressListener listener) {
        // Returning here happens before the stream is touched, so in this case a non-null stream
        // is not closed by this method.
        if (is == null || !FileUtils.createFileIfNotExists(file)) {
            Log.e("FileIOUtils", "create file <" + file + "> failed.");
            return false;
        }
        OutputStream os = null;
        try {
            // isAppend false truncates the existing file.
            os = new BufferedOutputStream(new FileOutputStream(file, isAppend), 1024 * 512);
            if (listener == null) {
                byte[] data = new byte[1024 * 512];
                for (int len; (len = is.read(data)) != -1; ) {
                    os.write(data, 0, len);
                }
            } else {
                // The total is read once from available(), so progress is measured against that
                // estimate: with 1,000,000 available and a first read of 524,288 bytes the
                // listener gets about 0.52.
                double total = is.available();
                // Zero is reported before the first read so a listener can start from an empty
                // state.
                listener.onProgress(0);
                byte[] data = new byte[1024 * 512];
                for (int len, totalRead = 0; (len = is.read(data)) != -1; ) {
                    os.write(data, 0, len);
                    totalRead += len;
                    listener.onProgress(totalRead / total);
                }
            }
            // Returning inside try still runs the finally block, which closes both streams.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Close errors on either stream are only logged and do not change the returned
                // result.
                is.close();
            } catch (IOException e) {
                ThrowableExtKt.printStackIfDebug(e);
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    ThrowableExtKt.printStackIfDebug(e);
                }
            }
        }
    }

    /**
     * 写入文件
     *
     * @param path 文件路径
     * @param is   inputStream
     * @return true成功
     */
    public static boolean writeToPath(String path, InputStream is) {
        return writeStream(FileUtils.fileFromPath(path), is, false, null);
    }
}
