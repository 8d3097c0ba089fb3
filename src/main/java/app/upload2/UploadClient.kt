/*
 * Uploads a local file as a multipart form part through one shared UploadClient and returns the
 * parsed server reply. uploadFile builds an ApiService from the NetworkManager base URL, posts the
 * part with header values from HeaderManager and RequestHeaders, reads the response body as text
 * and parses it into KBaseBean<KUploadResultBean>.
 */
package app.upload2

import environment.EnvironmentKey
import app.http.ApiService
import app.http.createFormPart
import app.http.defaultClient
import app.http.getService
import app.http.parseBean
import app.http.readBodyString
import app.passenger2.RequestHeaders
import com.evtevia.tmc.flight.bean.KUploadResultBean
import com.evtevia.trip.net.ads.HeaderManager
import com.evtevia.trip.net.bean.KBaseBean
import app.network.NetworkManager
import okhttp3.ResponseBody
import java.io.File
import java.io.IOException

class UploadClient private constructor(
) {
    
    
    companion object {
        private val instance = Holder.instance
        
        @JvmStatic
        fun getInstance(): UploadClient {
            return instance
        }
    }

    private object Holder {
        val instance = UploadClient()
    }
    
    
    private fun buildApiService():ApiService {
        val baseUrl = NetworkManager.baseUrl
        val apiKey: EnvironmentKey = EnvironmentKey(baseUrl, 30, 30)
        val client = defaultClient
        return getService(apiKey, client)

    }
    /**
     * Uploads the file at [filePath] as a multipart form part named [name] and parses the response.
     */
    @Throws(IOException::class)
    fun uploadFile(url:String,filePath: String, name: String = "file"): KBaseBean<KUploadResultBean>? {
        val filePart = createFormPart(name, File(filePath))

        // A new service is built for every upload, so a changed base URL applies from the next
        // call.
        val apiService = buildApiService()
        val call = apiService.postMultipart(url, HeaderManager.getInstance().firstString, RequestHeaders.acquire().authHeaders, filePart)
        val response = call.execute()
      val  body:ResponseBody? = response.body()
        if(body==null){
            return null
        }
        val bodyString: String? = body.readBodyString()
        if(bodyString==null){
            return null
        }
        return bodyString.parseBean<KUploadResultBean>(type = KUploadResultBean::class.java)

    }
}
