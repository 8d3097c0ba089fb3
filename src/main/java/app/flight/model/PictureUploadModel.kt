/*
 * Uploads one local image file on a background coroutine and delivers progress, the result or a
 * failure on the main thread. uploadPicture runs the upload on the IO dispatcher within the
 * activity's lifecycle scope. Every outcome is posted as a Message to a main-looper Handler,
 * tagged by what and carrying the caller's id in arg1. The handler routes results and errors to
 * the DataCallback, and progress to the optional ProgressListener set through setListener.
 */
package app.flight.model

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.ext.printStackIfDebug
import app.request.setProgressListener
import app.upload2.FileUploader
import app.util.LogUtils2
import app.window.api.ProgressListener
import callback.DataCallback
import com.evtevia.tmc.flight.bean.KUploadResultBean
import com.evtevia.tmc.flight.bean.PrivateFlightPictureUploadBean
import com.evtevia.tmc.flight.bean.toOldUploadDataBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import toast.ToastUtils2

private const val TAG = "PictureUploadModel"

/**
 * Message what codes shared by the upload coroutine and the handler; in every message sent, arg1
 * holds the upload id so concurrent uploads can be told apart.
 */
const val WHAT_ERROR = -1
const val WHAT_PROGRESS = 0
const val WHAT_UPLOAD = 1

class PictureUploadModel(private val callBack: DataCallback) {
    /**
     * Runs on the main thread, so callBack and listener are only called there; returning false
     * lets Handler go on to its own handleMessage.
     */
    private val handler = Handler(Looper.getMainLooper()) {

        when (it.what) {
            WHAT_ERROR -> callBack.onError3(it.arg1)

            // listener is read as each message is handled, so progress is dropped while it is
            // null, and a listener set mid-upload gets the later updates.
            WHAT_PROGRESS -> listener?.onProgress(it.obj as Float, it.arg1)

            WHAT_UPLOAD -> callBack.onData(it.obj, it.arg1)

            else -> LogUtils2.logLongError(TAG, "未知消息, msg.what = ${it.what}")
        }

        false
    }

    fun uploadPicture(appCompatActivity: AppCompatActivity, path: String?, id: Int) {
        // A null or empty path returns without any callback, while a missing file shows a toast
        // first; neither case sends a message.
        if (path.isNullOrEmpty()) {
            return
        }

        val file = File(path)
        if (!file.exists()) {
            ToastUtils2.show("图片不存在")
            return
        }

        // Launched in the activity's lifecycle scope, so the upload coroutine is cancelled when
        // the activity is destroyed.
        appCompatActivity.lifecycleScope.launch(Dispatchers.IO) {
            try {
                val resultOT = FileUploader.getInstance11().run {
                    setProgressListener {
                        // The progress value is a fraction, since the log scales it by 100: 0.25
                        // logs as 25.0%.
                        LogUtils2.logInfoWithTag(TAG, "before send msg, progress = ${100 * it}%")

                        val wMsg = Message.obtain()
                        wMsg.what = WHAT_PROGRESS
                        wMsg.arg1 = id
                        wMsg.obj = it
                        handler.sendMessage(wMsg)
                    }
                    upload<KUploadResultBean>("fastdfs/upload/image/sample", file.path)
                }

                val result = PrivateFlightPictureUploadBean().apply {
                    // A null upload result still becomes a delivered bean with status code -1, an
                    // empty message and null data, so the callback sees it through onData rather
                    // than onError3.
                    statusCode = resultOT?.statusCode ?: -1
                    msg = resultOT?.msg ?: ""
                    val r1 = resultOT?.data
                    val r2 = r1?.toOldUploadDataBean()
                    data = r2
                }

                val workMsg = Message.obtain()
                workMsg.what = WHAT_UPLOAD
                workMsg.arg1 = id
                workMsg.obj = result
                handler.sendMessage(workMsg)
            }
            catch (e: Exception) {
                e.printStackIfDebug()
                val workMsg = Message.obtain()
                workMsg.what = WHAT_ERROR
                workMsg.arg1 = id
                handler.sendMessage(workMsg)
            }
        }
    }

    private var listener: ProgressListener? = null

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }
}
