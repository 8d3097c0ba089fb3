/*
 * Shows a picked image, lets the user rotate it in 90-degree steps, and on confirm writes the
 * rotated bitmap to a new timestamped file under the public DCIM/Camera folder. The write runs on
 * a worker thread, which reports the result through a what=100 message to the main-thread handler.
 * On success the handler registers the file with the media store, posts the updated LocalMedia on
 * RxBus with the caller's index, and closes the screen. currentBitmap is the shared state that
 * each rotation replaces and the save reads.
 */
package com.luck.picture.lib;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.luck.picture.lib.entity.EventEntity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.MediaUpdateUtils;
import com.luck.picture.lib.tools.PictureLog;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Objects;

/**
 * [图片旋转]
 */
public class PictureRotateActivity extends PictureBaseActivity implements MediaUpdateUtils.MediaUpdateListener {

    private static final String TAG = "PictureRotateActivity";
    private ImageView imageValueView;
    private TextView okView;
    private TextView cancelView;
    private ImageView leftRotateView;
    private ImageView rightRotateView;

    /**
     * Item passed in under "item_media"; after a successful write its path is replaced with the
     * saved file's path, so the posted event carries the new location.
     */
    private LocalMedia localMedia;
    /**
     * Bitmap on screen; each rotation swaps in a new one, and saveToFile compresses whichever one
     * is current when the worker thread runs.
     */
    private Bitmap currentBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initClick, which attaches listeners to the views it looks up.
        initView();
        initClick();
        // A missing "item_media" extra throws NullPointerException here rather than failing later
        // on getPath.
        localMedia = Objects.requireNonNull(getIntent().getParcelableExtra("item_media"));
        // Decodes the file at full size with no sampling; this bitmap is the starting point for
        // every rotation.
        currentBitmap = BitmapFactory.decodeFile(localMedia.getPath());
        imageValueView.setImageBitmap(currentBitmap);
    }

    @Override
    public int getResourceId() {
        return R.layout.activity_picture_rotate;
    }

    private void initClick() {
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Stays disabled until the handler receives the save result, so repeated taps
                // cannot start overlapping writes.
                okView.setEnabled(false);
                saveToFile();
                // Reports the click to the analytics helper after the handling above.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        leftRotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Negative degrees turn counterclockwise; at 90 per tap, four taps restore the
                // original orientation.
                rotateImage2(-90);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        rightRotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                rotateImage2(90);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    private void initView() {
        imageValueView = (ImageView) findViewById(R.id.pr_image_value_view);
        okView = (TextView) findViewById(R.id.pr_tv_ok);
        cancelView = (TextView) findViewById(R.id.pr_tv_cancel);
        leftRotateView = (ImageView) findViewById(R.id.pr_left_rotate_view);
        rightRotateView = (ImageView) findViewById(R.id.pr_right_rotate_view);
    }

    private void rotateImage2(float degrees) {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        // With filtering on, a 90-degree turn of a 400x300 bitmap yields a new 300x400 bitmap; the
        // next rotation builds on this result, so turns accumulate.
        currentBitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.getWidth(), currentBitmap.getHeight(), matrix, true);
        imageValueView.setImageBitmap(currentBitmap);
    }


    private void saveToFile() {

        String fullPath = localMedia.getPath();
        // Takes the extension with its dot from the last '.', e.g. ".JPG" for IMG_1.JPG; the path
        // must contain a dot, because lastIndexOf returns -1 and substring(-1) throws.
        String suffix = fullPath.substring(fullPath.lastIndexOf("."));


        Bitmap.CompressFormat compressFormat = getCompressFormat(suffix);
        // Target is DCIM/Camera/<current millis><suffix>, so each save makes a new file and the
        // source image is left in place.
        final File originalFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getPath() + File.separator + "Camera" + File.separator + Calendar.getInstance().getTimeInMillis() + suffix);

        // One-element array because the anonymous Runnable can only capture effectively final
        // locals; the flag travels back as the message object.
        final boolean[] isSucArray = new boolean[1];
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FileOutputStream stream = new FileOutputStream(originalFile);
                    // Quality 100; the PNG format ignores the quality value.
                    currentBitmap.compress(compressFormat, 100, stream);
                    stream.flush();
                    stream.close();
                    // The path is updated only after the write completes without an IOException.
                    localMedia.setPath(originalFile.getPath());
                    isSucArray[0] = true;
                } catch (IOException e) {
                    PictureLog.printStackTrace(e);
                    isSucArray[0] = false;
                }
                Message message = Message.obtain();
                message.obj = isSucArray[0];
                // what=100 is the code the handler checks; messages with other codes are ignored.
                message.what = 100;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Matches case-insensitively; only ".jpg" maps to JPEG, so ".jpeg" and any other extension
     * such as ".gif" fall back to PNG.
     */
    private Bitmap.CompressFormat getCompressFormat(String suffix) {
        if (suffix.equalsIgnoreCase(".jpg")) {
            return Bitmap.CompressFormat.JPEG;
        } else if (suffix.equalsIgnoreCase(".png")) {
            return Bitmap.CompressFormat.PNG;
        } else if (suffix.equalsIgnoreCase(".webp")) {
            return Bitmap.CompressFormat.WEBP;
        } else
            return Bitmap.CompressFormat.PNG;
    }


    /**
     * Created while the activity is constructed on the main thread, so it binds to the main looper
     * and its callback can update views.
     */
    private final Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 100) {
                okView.setEnabled(true);
                // Auto-unboxes the Boolean that the worker stored in obj.
                boolean res = (boolean) msg.obj;
                if (res) {
                    Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_SHORT).show();
                    notifyPic();
                    ArrayList<LocalMedia> temp = new ArrayList<>();
                    temp.add(localMedia);
                    Log.e("devtag     ",localMedia.toString() );
                    // Position the caller passed under "item_index", or -1 if it gave none; it is
                    // posted with code 2772 and a one-item list holding the updated media.
                    int index = getIntent().getIntExtra("item_index", -1);
                    RxBus.getDefault().post(new EventEntity(2772, temp, index));
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), "数据异常，请稍候再试", Toast.LENGTH_SHORT).show();
                }
            }
            // Returning false lets the Handler also run its own handleMessage, which is empty here
            // because it is not overridden.
            return false;
        }
    });

    /**
     * Inserts a MediaStore row whose DATA column holds the saved path, then broadcasts a
     * media-scanner request for the row URI that the insert returned.
     */
    private void notifyPic() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.DATA, new File(localMedia.getPath()).toString());
        ContentResolver resoler = getContentResolver();
        Uri uri = resoler.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(uri);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        // Drops the bitmap reference so it can be collected along with the activity.
        currentBitmap = null;
        super.onDestroy();
    }

    @Override
    public void onScanFinish(String path, Uri uri) {
        // Listener callback from MediaUpdateUtils; it only logs through PictureLog.d.
        PictureLog.d(TAG, "更新成功！");
    }
}
