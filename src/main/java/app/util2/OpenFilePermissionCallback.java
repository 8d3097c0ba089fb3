/*
 * Finishes a file preview once the storage permission request answers. It opens the PDF or generic
 * file activity by the same rules as AppUtils.openFile, using the title, url, original value and
 * context captured when the request began. A partial grant or a denial only shows a failure toast.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalbevia.trip.activity.FileLoadingActivity;
import com.jalbevia.trip.activity.OpenAboutPdfActivity;
import com.hjq.toast.ToastUtils;

import java.util.List;

import permission.PermissionCallback;

class OpenFilePermissionCallback implements PermissionCallback {
    final String title;
    final String url;
    final String original;
    /**
     * The context is held until the request answers and is then used to start the activity.
     */
    final Context context;

    OpenFilePermissionCallback(String title, String url, String original, Context context) {
        this.title = title;
        this.url = url;
        this.original = original;
        this.context = context;
    }

    @Override
    public void onGranted(List<String> permissions, boolean all_granted) {
        // The requested storage permission must be granted; otherwise the same failure toast as a
        // denial shows.
        if (all_granted) {
            if (title.contains("pdf") || url.endsWith(".pdf")) {
                if (TextUtils.isEmpty(original)) {
                    OpenAboutPdfActivity.launch(context, url);
                } else {
                    OpenAboutPdfActivity.launchWithOriginal(context, url, original);
                }
            } else {
                Intent intent = new Intent(context, FileLoadingActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                context.startActivity(intent);
            }
        } else {
            ToastUtils.show("获取权限失败");
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean all_granted) {
        ToastUtils.show("获取权限失败");
    }
}
