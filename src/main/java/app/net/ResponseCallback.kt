package app.net

import java.io.IOException

interface ResponseCallback {
    fun onFailure(call: HttpCall, e: IOException)

    /**
     * onResponse may throw IOException; onFailure gets I/O errors passed in.
     */
    @Throws(IOException::class)
    fun onResponse(call: HttpCall, response: HttpResponse)
}
