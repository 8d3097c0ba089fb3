package toast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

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

    /** The whole file's bytes; a file that cannot be read is logged and gives no bytes. */
    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException | RuntimeException e) {
            LogUtils2.logLongError(TAG, "cannot read " + file + ": " + e);
            return new byte[0];
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void delete(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            LogUtils2.logDebugWithTag(TAG, "not deleted: " + file);
        }
    }
}
