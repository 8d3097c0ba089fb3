package utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.jalbevia.trip.activity.FileLoadingActivity;
import com.jalbevia.trip.activity.OpenMoreAboutPdfActivity;
import com.jalbevia.trip.bean.Pair;

import java.util.ArrayList;

/**
 * Opens the documents of a payment row: several e-tickets page by page, or one file through the
 * download-and-open screen.
 */
public final class KeyboardUtils2 {

    private KeyboardUtils2() {
    }

    /**
     * One page per ticket; each pair is (url, original url).
     */
    public static void showTicketInfo(Context context, ArrayList<Pair<String, String>> ticketInfos) {
        OpenMoreAboutPdfActivity.launch(context, ticketInfos);
    }

    /**
     * Downloads and opens one file. type is its kind ("pdf", "ofd", ...), which picks the icon
     * and the viewer; the file is named after the url's last segment.
     */
    public static void openFile(Context context, String url, String type) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "file";
        }
        if (!TextUtils.isEmpty(type) && !name.endsWith("." + type)) {
            name = name + "." + type;
        }
        Intent intent = new Intent(context, FileLoadingActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", name);
        context.startActivity(intent);
    }
}
