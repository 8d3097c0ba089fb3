package toast;

import java.io.File;

import app.util.LogUtils2;

/**
 * Checks on the picture files the picture selector hands back before they are recognized or
 * uploaded.
 */
public final class FileUtil {

    private static final String TAG = "FileUtil";

    private FileUtil() {
    }

    /**
     * Logs the chosen file and its size, or that it is missing, so a failed recognition or upload
     * can be traced to the file.
     */
    public static void checkFile(String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            LogUtils2.logLongError(TAG, "file not found: " + path);
        } else {
            LogUtils2.logDebugWithTag(TAG, path + " (" + file.length() + " bytes)");
        }
    }
}
