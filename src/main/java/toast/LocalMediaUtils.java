package toast;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Makes picked media readable as plain files: a content:// item is copied into the app's cache
 * folder, and every item gets a compress path that callers upload from.
 */
public class LocalMediaUtils {

    /** Runs off the main thread (MediaProcessor); items that cannot be read are left out. */
    public static List<LocalMedia> process(List<LocalMedia> medias, Context context) {
        List<LocalMedia> result = new ArrayList<>();
        if (medias == null) {
            return result;
        }
        for (LocalMedia media : medias) {
            if (media == null) {
                continue;
            }
            // Example: an empty compress path and a real path "/sdcard/a.jpg" give
            // "/sdcard/a.jpg"; when both are empty, getPath is used even if it is null.
            String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath()
                    : !TextUtils.isEmpty(media.getRealPath()) ? media.getRealPath() : media.getPath();
            if (path != null && path.startsWith("content://")) {
                path = copyToCache(context, Uri.parse(path));
                if (path == null) {
                    continue;
                }
                // The copy's path is stored both here and, below, as the compress path.
                media.setAndroidQToPath(path);
            }
            if (TextUtils.isEmpty(path)) {
                continue;
            }
            media.setCompressPath(path);
            result.add(media);
        }
        return result;
    }

    private static String copyToCache(Context context, Uri uri) {
        String name = uri.getLastPathSegment();
        // A missing name, or one with a slash, becomes the current time in milliseconds, so the
        // copy stays directly inside the cache folder.
        if (TextUtils.isEmpty(name) || name.contains("/")) {
            name = String.valueOf(System.currentTimeMillis());
        }
        // The nanoTime prefix keeps copies of the same name apart.
        File file = new File(context.getCacheDir(), "media_" + System.nanoTime() + "_" + name.replace(':', '_'));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            // An open or copy failure gives null, and process drops the item.
            return null;
        }
    }
}
