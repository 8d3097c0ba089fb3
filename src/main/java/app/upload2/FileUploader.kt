/*
 * Uploads one local file as a multipart form part and parses the reply into an upload result bean,
 * all through a single shared instance.
 */
package app.upload2

import com.evtevia.tmc.flight.bean.KUploadResultBean
import com.evtevia.trip.net.ads.HeaderManager
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import app.flight.helper.FlightHeaderHelper
import java.io.File
import java.io.IOException
import okhttp3.MultipartBody
import app.request.ApiService
import app.request.buildFilePart
import app.request.defaultClient
import app.request.getService
import app.request.readBodyString
import app.request.toBean
import endpoint.UserSession

/**
 * 文件上传工具类
 */
class FileUploader private constructor() {

    /**
     * Built anew on each upload, so the base URL is read from UserSession at call time.
     */
    private fun createService(): ApiService =
        getService(EnvironmentKey(UserSession.baseUrl, 30L, 30L), defaultClient)

    /**
     * 上传文件（同步）
     * @param url 上传接口 URL
     * @param filePath 本地文件路径
     * @param name 表单字段名，默认 "file"
     */
    @Throws(IOException::class)
    fun upload(url: String, filePath: String, name: String = "file"): KBaseBean<KUploadResultBean>? {
        val filePart: MultipartBody.Part = buildFilePart(name, File(filePath))
        // Sends the request synchronously and blocks the caller; returns null when the response
        // has no body, and network failures surface as IOException.
        return createService().postMultipart(url, HeaderManager.getInstance().getFirstString(), FlightHeaderHelper.instance.tokenHeaders, filePart).execute().body()?.readBodyString()?.toBean(
            type = KUploadResultBean::class.java)
    }

    companion object {
        @JvmStatic
        val instance: FileUploader = InstanceHolder.instance
    }

    /**
     * Holds the one instance made with the private constructor; callers reach it through instance.
     */
    private object InstanceHolder {
        val instance = FileUploader()
    }
}
