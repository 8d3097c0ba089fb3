/*
 * File helpers for creating, deleting and resolving paths, and for saving a bitmap as a JPEG into
 * the shared Pictures collection. Android Q and later go through MediaStore with a pending entry.
 * Older versions write the file directly, then register it with MediaStore and the media scanner.
 */
package app.util

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import app.json.isBlank
import app.json.printStackTraceIfDebug
import app.login.state.LoginStateStore
import com.hjq.toast.ToastUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object FileUtils {

    @JvmStatic
    fun createFileIfNotExists(file: File?): Boolean {
        if (file == null) {
            return false
        }
        if (file.exists()) {
            // An existing path counts as success only if it is a regular file; an existing
            // directory returns false.
            return file.isFile
        }
        val parentDir = file.parentFile
        var created = false
        // A file with no parent gives a null parent, so ensureDirectory fails and false is
        // returned.
        if (ensureDirectory(parentDir)) {
            try {
                created = file.createNewFile()
            } catch (e: IOException) {
                e.printStackTraceIfDebug()
            }
        }
        return created
    }

    @JvmStatic
    fun deleteRecursively(dir: File?): Boolean {
        if (dir != null && dir.isDirectory) {
            // A null listing, such as from an I/O error, skips the children and still tries to
            // delete the directory.
            val children: Array<String>? = dir.list()
            if (children != null) {
                for (subDirName in children) {
                    val subDir = File(dir, subDirName)
                    // Stops at the first failure, so children deleted before it stay deleted.
                    if (!(if (subDir.isDirectory) deleteRecursively(subDir) else subDir.delete())) {
                        return false
                    }
                }
            }
            return dir.delete()
        }
        // A plain file or a null argument returns false without deleting anything.
        return false
    }

    @JvmStatic
    fun saveBitmapToGallery(context: Context, bitmap: Bitmap, fileName: String) {
        // 1.保存图片至指定路径
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/示例出行云"
                )
                // IS_PENDING=1 hides the entry from other apps until it is cleared after writing.
                put(MediaStore.MediaColumns.IS_PENDING, 1)
            }
            val uri =
                context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    ?: return
            context.contentResolver.openOutputStream(uri)?.use {
                // The success toast is shown whatever compress returns.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                ToastUtils.show("保存成功")
            } ?: return
            contentValues.clear()
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
            context.contentResolver.update(uri, contentValues, null, null)
        } else {
            val folder =
                File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "示例出行"
                )
            if (!folder.exists()) {
                // mkdir creates only this one level under the public Pictures directory.
                folder.mkdir()
            }
            val imgName = "$fileName.jpg"
            val file = File(folder, imgName)
            var isSaveSuccess = false
            // Any exception from writing is caught, and the insert result becomes "".
            val insertResult = kotlin.runCatching {
                (FileOutputStream(file).apply {
                    isSaveSuccess = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, this)
                    flush()
                    close()
                }) // compress first
                // The written file is registered by the media scan below, so only its path is
                // returned here.
                file.absolutePath
            }.also {
                if (LoginStateStore.isDebugLogging) {
                    it.exceptionOrNull()?.printStackTrace()
                }
            }.getOrDefault("")
            if (LoginStateStore.isDebugLogging) {
                Log.i("FileUtils#saveBitmapIntoPhoto", "insert image result = $insertResult")
            }
            //保存文件后通知相册更新
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            // Unlike the Q path, the toast here depends on compress reporting success.
            if (isSaveSuccess) {
                ToastUtils.show("保存成功")
            }
        }
    }

    @JvmStatic
    fun fileFromPath(filePath: String?): File? {
        // Null or blank paths give null instead of a File.
        return if (filePath == null || filePath.isBlank()) null else File(filePath)
    }

    @JvmStatic
    fun ensureDirectory(dirPath: File?): Boolean {
        // An existing path passes only if it is a directory; otherwise all missing parents are
        // created.
        return dirPath != null && if (dirPath.exists()) dirPath.isDirectory else dirPath.mkdirs()
    }
}
