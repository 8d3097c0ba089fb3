/*
 * Uploads one local file as a multipart part to a given URL and returns the parsed upload result,
 * or null. A single instance is created lazily through a holder object. Each upload builds a
 * service for ServerConfig.BASE_URL and adds the identifier and upload headers. It then waits for
 * the response on the calling thread and converts the body text into a KBaseBean.
 */
package app.upload

import app.captcha.HeaderConfig
import app.config.ServerConfig
import environment.EnvironmentKey
import app.request.ApiService
import app.request.buildFilePart
import app.request.getService
import app.request.readBodyString
import app.request.toBean
import com.evtevia.trip.net.ads.HeaderManager
import com.evtevia.trip.net.bean.KBaseBean
import com.daltaza.fkb.saas.android.bean.KUploadResultBean
import java.io.File

class UploadApi private constructor() {

    companion object {
        val instance: UploadApi = InstanceHolder.instance
    }

    private object InstanceHolder {
        val instance = UploadApi()
    }

    private fun api(): ApiService {
        // A service is obtained on every call rather than cached; the per-upload url is passed
        // separately to postMultipart.
        return getService(EnvironmentKey(baseUrl = ServerConfig.BASE_URL))
    }

    fun uploadFile(
        url: String,
        filePath: String,
        name: String = "file"
    ): KBaseBean<KUploadResultBean>? {
        // name becomes the multipart field name and defaults to "file".
        val part = buildFilePart(name, File(filePath))
        val response = api().postMultipart(
            url = url,
            unid = HeaderManager.getInstance().firstString,
            header = HeaderConfig.getInstance().uploadHeader,
            part = part
        ).execute()

        // Stays null when the response has no body or the body text cannot be read.
        var bean: KBaseBean<KUploadResultBean>? = null
        val body = response.body()
        if (body != null) {
            val json = body.readBodyString()
            if (json != null) {

                bean = json.toBean(type = KUploadResultBean::class.java)
            }
        }

        return bean
        
    }

    fun upload(
        url: String,
        filePath: String
    ): KBaseBean<KUploadResultBean>? {
        // Uses the default "file" part name.
        return uploadFile(url, filePath)

    }
}
