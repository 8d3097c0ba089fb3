/*
 * Uploads a local image file on a background coroutine and sends progress and results back to the
 * main thread. The coroutine reports through a main-looper Handler, using message code 0 for
 * progress, 1 for success and -1 for failure. arg1 always carries the caller's request id i, and
 * the handler passes it on to ProgressListener or DataCallback. The upload result is converted to
 * PictureUploadBean before onData.
 */
package app.flight3

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.app.ext.printStackIfDebug
import app.request.setProgressListener
import app.util.LogUtils2
import app.window.api.ProgressListener
import callback.DataCallback
import com.android.sgcc.flightlib.bean.KUploadResultBean
import com.android.sgcc.flightlib.bean.PictureUploadBean
import com.android.sgcc.flightlib.bean.toOldUploadDataBean
import com.evtevia.trip.net.bean.KBaseBean
import h3.UploadService
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2

class PictureUploadModel(private val callBack: DataCallback) {
    private var listener: ProgressListener? = null
    /**
     * Runs on the main looper, so callBack and listener are always called on the main thread,
     * whatever thread the upload uses.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            -1 -> {
                this.callBack.onError3(msg.arg1)
            }

            0 -> {
                // The progress is a fraction, so 0.5 is logged as 50.0%.
                val progress = msg.obj as Float
                LogUtils2.logInfoWithTag("PictureUploadModel", "handler msg, progress = " + progress * 100 + "%")
                val currentListener = this.listener
                if (currentListener != null) {
                    currentListener.onProgress(msg.obj as Float, msg.arg1)
                }
            }

            1 -> {
                this.callBack.onData(msg.obj, msg.arg1)
            }

            else -> {
                LogUtils2.logLongError("PictureUploadModel", "未知消息, msg.what = " + msg.what)
            }
        }
        // Returning false lets Handler.handleMessage run after this callback.
        false
    }

    fun setListener(listener: ProgressListener?) {
        this.listener = listener
    }

    fun uploadPicture(appCompatActivity: AppCompatActivity, pictureUrl: String?, i: Int) {
        // A missing path or missing file only shows a toast; callBack is never called, so the
        // caller gets no error event.
        if (pictureUrl == null || pictureUrl.isEmpty()) {
            ToastUtils2.show("图片不存在")
        } else {
            val file = File(pictureUrl)
            if (!file.exists()) {
                ToastUtils2.show("图片不存在")
            } else {
                // The upload is tied to the activity's lifecycleScope, so it is cancelled when the
                // activity is destroyed.
                appCompatActivity.lifecycleScope.launch(Dispatchers.Default) {
                    // The progress callback is registered before upload starts, and each progress
                    // update is posted as a what-0 message.
                    setProgressListener { progress: Float ->
                        LogUtils2.logInfoWithTag("PictureUploadModel", "before send msg, progress = " + 100 * progress + "%")
                        val msg = Message.obtain()
                        msg.what = 0
                        msg.arg1 = i
                        msg.obj = progress
                        handler.sendMessage(msg)
                    }
                    // runCatching turns any thrown exception into a null result below, which then
                    // takes the failure path.
                    val obj = runCatching<KBaseBean<KUploadResultBean>?> {
                        UploadService.getInstance().upload("fastdfs/upload/image/sample", file.getPath())
                    }
                    val exception = obj.exceptionOrNull()
                    if (exception != null) {
                        exception.printStackIfDebug()
                    }
                    val result = obj.getOrNull()
                    // A failed or null result is reported as what -1, which ends in onError3(i).
                    if (result == null) {
                        val msg = Message.obtain()
                        msg.what = -1
                        msg.arg1 = i
                        handler.sendMessage(msg)
                    } else {
                        val temp = PictureUploadBean()
                        // A null status becomes -1 and a null message becomes "", so the bean
                        // never holds nulls for these two.
                        temp.statusCode = result.statusCode ?: -1
                        temp.msg = result.msg ?: ""
                        temp.data = result.data?.toOldUploadDataBean()
                        val msg = Message.obtain()
                        msg.what = 1
                        msg.arg1 = i
                        msg.obj = temp
                        handler.sendMessage(msg)
                    }
                }
            }
        }
    }
}
