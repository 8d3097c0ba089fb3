/*
 * Resolves a Uri to a local File. Uris with the file scheme or no scheme map straight to their
 * path and nothing is copied. Any other scheme is read through the ContentResolver and streamed
 * into the cache subfolder shared_files, under a name chosen by displayName. On an IOException the
 * partial copy is deleted and null is returned, so callers must check the result.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri handed over by another app into a File this app can read: a file Uri is used as it
 * is, a content Uri is copied into the cache folder under the name the provider gives.
 */
public class FileUtils2 {

    private FileUtils2() {
    }

    public static File uriToFile(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) {
            return new File(uri.getPath());
        }
        File dir = new File(context.getCacheDir(), "shared_files");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // FileOutputStream truncates, so a second Uri with the same display name overwrites the
        // earlier copy.
        File target = new File(dir, displayName(context, uri));
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return target;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            LogUtils2.logStackTrace(e);
            target.delete();
            return null;
        }
        return target;
    }

    /**
     * Tries the provider's DISPLAY_NAME column, then the Uri's last path segment, then "file_"
     * plus the current millis. A query that throws is logged and counts as no name.
     */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtils2.logStackTrace(e);
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            name = "file_" + System.currentTimeMillis();
        }
        // Keeps only the final path component, so a name like "a/b.pdf" becomes "b.pdf" and the
        // copy stays inside shared_files.
        return new File(name).getName();
    }
}
