/*
 * Uploads a local image file on an IO coroutine and passes progress, success or failure back on
 * the main thread through a Handler. A worker posts what=0 messages carrying a Float fraction,
 * then one what=1 message with a converted PictureUploadBean or one what=-1 message. The handler
 * routes them to the progress view and the ResultListener, with arg1 carrying the caller's request
 * id throughout.
 */
package flight.order

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.lifecycleScope
import app.callback.ResultListener
import app.http.progressCallback
import app.util.Logger
import app.window.api.ProgressListener
import com.android.sgcc.flightlib.bean.PictureUploadBean
import com.android.sgcc.flightlib.bean.toOldUploadDataBean
import app.json.printStackTraceIfDebug
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import toast.ToastUtils2
import app.upload2.UploadClient

class PictureUploadModel(private val callBack: ResultListener) {

    /**
     * Optional; while it is null, progress messages are logged but not shown.
     */
    private var progressListener: ProgressListener? = null

    // what: -1 failure, 0 progress, 1 success; arg1 carries the request id
    private val handler = Handler(Looper.getMainLooper()) {
        when (it.what) {
            -1 -> {
                callBack.onFailure2(it.arg1)
            }
            0 -> {
                // A fraction is logged as a percentage, so 0.25 appears as 25.0%.
                val progress = it.obj as Float
                Logger.logInfo("PictureUploadModel", "handler msg, progress = ${progress * 100}%")
                progressListener?.onProgress(progress, it.arg1)
            }
            1 -> {
                callBack.onSuccess2(it.obj, it.arg1)
            }
            else -> {
                Logger.logError("PictureUploadModel", "未知消息, msg.what = ${it.what}")
            }
        }
        return@Handler false
    }

    fun uploadPicture(appCompatActivity: androidx.appcompat.app.AppCompatActivity, path: String?, requestId: Int) {
        // A missing path or file only toasts; neither onSuccess2 nor onFailure2 is called for that
        // request.
        if (path.isNullOrEmpty()) {
            ToastUtils2.show("图片不存在")
            return
        }
        val sourceFile = File(path)
        if (!sourceFile.exists()) {
            ToastUtils2.show("图片不存在")
            return
        }
        appCompatActivity.lifecycleScope.launch(Dispatchers.IO) {
            // Registered before the upload starts, so every progress report becomes a what=0
            // message with the request id.
            progressCallback = {
                Logger.logInfo("PictureUploadModel", "before send msg, progress = ${it * 100}%")
                val msg = Message.obtain()
                msg.what = 0
                msg.arg1 = requestId
                msg.obj = it
                handler.sendMessage(msg)
            }

            // A thrown exception and a null result both skip the let block and end in the failure
            // message.
            runCatching {
                UploadClient.getInstance().uploadFile(
                    "fastdfs/upload/image/sample", sourceFile.path
                )
            }
                .onFailure { e -> e.printStackTraceIfDebug() }
                .getOrNull()?.let { kbean ->
                    val bean = PictureUploadBean()
                    // Null fields get defaults of -1 and an empty string so the bean always has
                    // values.
                    bean.statusCode = kbean.statusCode ?: -1
                    bean.msg = kbean.msg ?: ""
                    bean.data = kbean.data?.toOldUploadDataBean()

                    val msg = Message.obtain()
                    msg.what = 1
                    msg.arg1 = requestId
                    msg.obj = bean
                    handler.sendMessage(msg)
                    // Leaving the coroutine here keeps the failure message below from following a
                    // success.
                    return@launch
                }

            val msg = Message.obtain()
            msg.what = -1
            msg.arg1 = requestId
            handler.sendMessage(msg)
        }
    }

    fun setProgressListener(listener: ProgressListener?) {
        this.progressListener = listener
    }

}
