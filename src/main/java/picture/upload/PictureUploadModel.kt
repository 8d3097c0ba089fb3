/*
 * Uploads one local image file on a background coroutine and reports back on the main thread
 * through a Handler. uploadPicture never calls the listeners itself. Instead it posts Messages:
 * the what field picks the outcome (0 progress, 1 success, -1 failure), and arg1 carries the
 * caller's id, so the receiver can tell several uploads apart. The Handler then calls the
 * ResultListener, or the ProgressListener set through setListener.
 */
package picture.upload

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.callback.ResultListener
import app.http.progressCallback
import app.json.printStackTraceIfDebug
import toast.ToastUtils2
import app.window.api.ProgressListener
import app.upload2.UploadClient
import app.util.Logger
import com.evtevia.tmc.flight.bean.PrivateFlightPictureUploadBean
import com.evtevia.tmc.flight.bean.toOldUploadDataBean
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PictureUploadModel(private val callBack: ResultListener) {
    private var listener: ProgressListener? = null
    /**
     * The Handler is bound to the main Looper, so every callback runs on the UI thread. Each
     * branch returns false, which lets Handler.handleMessage run afterwards as well.
     */
    private val handler = Handler(Looper.getMainLooper()) { msg ->
        when (msg.what) {
            1 -> {
                callBack.onSuccess2(msg.obj, msg.arg1)
                false
            }

            0 -> {
                // Progress is dropped while no listener is set. obj must be a Float, because it is
                // cast here.
                listener?.onProgress(msg.obj as Float, msg.arg1)
                false
            }

            -1 -> {
                callBack.onFailure2(msg.arg1)
                false
            }

            else -> {
                Logger.logError("PictureUploadModel", "未知消息, msg.what = ${msg.what}")
                false
            }
        }
    }

    /**
     * 上传图片
     */
    fun uploadPicture(activity: AppCompatActivity, path: String?, id: Int) {
        // A null or empty path returns without any callback, so the caller is never notified.
        if (path.isNullOrEmpty()) {
            return
        }
        val file = File(path)
        if (!file.exists()) {
            ToastUtils2.showToast("图片不存在")
            return
        }

        // lifecycleScope ties the upload to the activity, so the coroutine is cancelled when that
        // lifecycle is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val client = UploadClient.getInstance()
                progressCallback = {
                    // Logs the fraction as a percentage, so a progress of 0.25f is logged as
                    // 25.0%.
                    Logger.logInfo(
                        "PictureUploadModel",
                        "before send msg, progress = ${(it * 100).toString()}%"
                    )
                    val msg = Message.obtain()
                    msg.what = 0
                    msg.arg1 = id
                    msg.obj = it
                    handler.sendMessage(msg)
                }
                val bean =
                    client.uploadFile(
                        "fastdfs/upload/image/sample",
                        file.path
                    )
                val oldBean = PrivateFlightPictureUploadBean()
                // A null response still produces a success message, with statusCode -1 and an
                // empty msg.
                oldBean.statusCode = bean?.statusCode ?: -1
                oldBean.msg = bean?.msg ?: ""
                oldBean.data = bean?.data?.toOldUploadDataBean()
                val msg = Message.obtain()
                msg.what = 1
                msg.arg1 = id
                msg.obj = oldBean
                handler.sendMessage(msg)
            } catch (e: Exception) {
                printStackTraceIfDebug(e)
                // Any exception becomes a failure message that carries only the id and no obj.
                val msg = Message.obtain()
                msg.what = -1
                msg.arg1 = id
                handler.sendMessage(msg)
            }
        }
    }

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }
}
