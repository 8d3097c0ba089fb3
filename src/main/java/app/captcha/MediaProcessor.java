/*
 * Runs LocalMediaUtils.process over a batch of picked media on a single background thread while a
 * loading dialog shows. process shows the dialog and queues the work. The handler passes a
 * non-empty result to the callback, dismisses the dialog and shuts the executor down.
 */
package app.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.luck.picture.lib.entity.LocalMedia;

import app.loading.LoadingDialogHelper;

import toast.LocalMediaUtils;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MediaProcessor {

    public interface MediaCallback {
        void onMediaReady(List<LocalMedia> mediaList);
    }

    private final ExecutorService executor;
    MediaCallback listener;
    /**
     * Built with no Looper argument, so the handler binds to the thread that constructs this
     * object, and the callback and dialog calls run there. The executor is shut down after the
     * first result, so each batch needs a new instance.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (listener != null) {
                List<LocalMedia> data = (List<LocalMedia>) msg.obj;
                if (data != null && data.size() > 0) {
                    listener.onMediaReady(data);
                }
            }
            LoadingDialogHelper.dismiss();
            executor.shutdown();
        }
    };

    public MediaProcessor(MediaCallback callback) {
        this.listener = callback;
        executor = Executors.newSingleThreadExecutor();
    }

    public void process(List<LocalMedia> medias, Context context) {
        LoadingDialogHelper.show(context);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                List<LocalMedia> list = LocalMediaUtils.process(medias, context);
                Message msg = new Message();
                msg.obj = list;
                handler.sendMessage(msg);
            }
        });
    }

    public static MediaProcessor create(MediaCallback callback) {
        return new MediaProcessor(callback);
    }
}
