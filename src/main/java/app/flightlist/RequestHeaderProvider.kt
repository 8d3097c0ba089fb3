/*
 * Holds one process-wide map of HTTP request headers with fixed platform and device entries. Each
 * getHeaders call refreshes it with a content type chosen by the encryption setting and with the
 * uniID value from HeaderManager. Callers receive copies, and getHeadersWithToken swaps the
 * content type for the stored token.
 */
package app.flightlist

import android.os.Build
import com.evtevia.trip.net.ads.HeaderManager
import ig.HttpConfig

class RequestHeaderProvider private constructor() {

    companion object {
        /**
         * Initialized from the holder object when the companion is first used.
         */
        private val sharedInstance: RequestHeaderProvider = InstanceHolder.instance

        @JvmStatic
        @get:Synchronized
        val instance: RequestHeaderProvider
            get() {
                return sharedInstance
            }
    }

    private val headers: MutableMap<String, String> = HashMap<String, String>().also { headers ->
        headers["platform"] = "2"
        headers["tmcVersion"] = "9"
        headers["deviceType"] = Build.BRAND + " " + Build.MODEL
        headers["systemVersion"] = "Android " + Build.VERSION.RELEASE
        headers["encFlag"] = "2"
    }
    private var token: String? = null
    @Synchronized
    fun getHeaders(): Map<String, String> {
        if (HttpConfig.isEncrypted()) {
            headers["content-type"] = "application/jsonx;charset=utf-8"
        } else {
            headers["content-type"] = "application/json;charset=utf-8"
        }
        putHeader("uniID", HeaderManager.getInstance().firstString)
        // Returns a copy, so later putHeader calls do not change maps already handed out.
        return headers.toMap()
    }

    fun getHeadersWithToken(): MutableMap<String, String> {
        val headerMap = getHeaders().toMutableMap()
        headerMap.remove("content-type")
        // A token that was never set becomes an empty string.
        headerMap["token"] = token.orEmpty()
        return headerMap
    }

    @Synchronized
    fun putHeader(key: String, value: String) {
        headers[key] = value
    }

    fun setToken(token: String?) {
        this.token = token
    }

    private object InstanceHolder {
        val instance = RequestHeaderProvider()
    }
}
