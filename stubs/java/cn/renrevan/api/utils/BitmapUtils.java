// Stand-in for the map/location SDK's bitmap helper: reads a sprite sheet from the app's assets (a blank sheet when absent).
package cn.renrevan.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.renrevan.api.RenreVanManager;

import java.io.InputStream;

public class BitmapUtils {
    public static Bitmap getSpriteBitmap(String assetName) {
        Context context = RenreVanManager.getApplicationContext();
        if (context != null) {
            try (InputStream in = context.getAssets().open(assetName)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                if (b != null) return b;
            } catch (Exception ignored) {
            }
        }
        return Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
    }
}
