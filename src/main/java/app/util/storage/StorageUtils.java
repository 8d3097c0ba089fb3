/*
 * Checks external storage state and free space. Each check treats a failure as storage being
 * unavailable, and isStorageUsable requires the storage to be mounted, not low and not removed.
 */
package app.util.storage;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import app.util.LogUtils2;

import java.io.File;

public class StorageUtils {

    public static boolean isExternalStorageRemoved() {
        try {
            String state = Environment.getExternalStorageState();
            return state.equals(Environment.MEDIA_REMOVED);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
            return true;
        }
    }

    public static boolean isExternalStorageNotMounted() {
        try {
            String state = Environment.getExternalStorageState();
            return !state.equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            LogUtils2.logStackTrace(e);
            // A failed state read counts as not mounted, which also makes the free-space size 0.
            return true;
        }
    }

    public static boolean isStorageLow() {
        // The threshold is 102,400 bytes; the 0 returned on any failure also counts as low.
        return getAvailableStorageSize() <= 100 * 1024;
    }

    public static boolean isStorageUsable() {
        return !isExternalStorageNotMounted() &&
                !isStorageLow() &&
                !isExternalStorageRemoved();
    }

    public static long getAvailableStorageSize() {
        if (isExternalStorageNotMounted()) {
            return 0;
        }
        File sdcardDir = Environment.getExternalStorageDirectory();
        if (sdcardDir == null || TextUtils.isEmpty(sdcardDir.getPath())) {
            return 0;
        }
        //取出sdcard文件路径
        StatFs sf;
        try {
            sf = new StatFs(sdcardDir.getPath());
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getAvailableBlocks();
            // Bytes available minus four reserved blocks: 4096-byte blocks with 1000 free give
            // 4096 × 996 = 4,079,616. Fewer than four free blocks give a negative value, which
            // isStorageLow treats as low.
            return blockSize * (blockCount - 4);
        } catch (Throwable e) {
            return 0;
        }
    }
}
