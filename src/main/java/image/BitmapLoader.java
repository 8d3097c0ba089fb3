/*
 * Loads an image from a URL as a 100x100 bitmap off the main thread and hands it to the callback
 * given at construction. Each load call starts its own AsyncTask. The background step blocks on
 * Glide's future, and the post-execute step delivers the bitmap, or null when loading failed.
 */
package image;

import app.ui.listener.BitmapCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.FutureTarget;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutionException;

public class BitmapLoader {
  private final BitmapCallback callback;

  public BitmapLoader(BitmapCallback callback) {
    this.callback = callback;
  }

  /**
   * Every call creates a new task, so several loads run independently and all report to the same
   * callback.
   */
  public void load(String url, Context context) {
    BitmapLoadTask loadTask = new BitmapLoadTask(context, url, callback);
    loadTask.execute();
  }

  private static class BitmapLoadTask extends AsyncTask<Void, Void, Bitmap> {
    private final WeakReference<Context> context;
    private final String url;
    private final BitmapCallback callback;

    private BitmapLoadTask(Context context, String url, BitmapCallback callback) {
      // Held weakly so that a pending task does not keep the context alive.
      this.context = new WeakReference<>(context);
      this.url = url;
      this.callback = callback;
    }

    @Override
    protected Bitmap doInBackground(Void... voids) {
      Bitmap bit = null;
      try {
        // 使用 Glide 加载 URL 指定的图片并转换为 Bitmap
        FutureTarget<Bitmap> futureTarget = Glide.with(context.get())
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .submit(100, 100); // 这里指定大小
        // Blocks this background thread until Glide finishes. Disk caching is disabled for these
        // requests.
        bit = futureTarget.get(); // 这里应该在后台线程中运行
      } catch (ExecutionException | InterruptedException e) {
        e.printStackTrace();
      }
      // Null when the load failed or was interrupted, and the callback receives that null.
      return bit;
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
      callback.onBitmapLoaded(bitmap);
    }
  }

}
