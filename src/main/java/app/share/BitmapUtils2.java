/*
 * Encodes bitmaps as PNG byte arrays for share images and thumbnails.
 */
package app.share;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * @description:图片处理类
 */
public class BitmapUtils2 {
    // PNG压缩图片数据
    public static byte[] compressToPng(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream(bitmap.getByteCount());
        // PNG is lossless, so the quality argument 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
