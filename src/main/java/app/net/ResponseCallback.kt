/*
 * Interface for the two outcomes of an OkHttp call: failure with an IOException, or a response.
 */
package app.net

import java.io.IOException
import okhttp3.Call
import okhttp3.Response

interface ResponseCallback {
    fun onFailure(call: Call, e: IOException)

    @Throws(IOException::class)
    fun onResponse(call: Call, response: Response)
}
