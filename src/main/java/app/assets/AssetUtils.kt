/*
 * Holds two static helpers that Java code can also call on the class, through @JvmStatic. One
 * reports whether a city's cityCode already appears in a selection list. The other opens a file
 * from the app's assets, decodes it as UTF-8 and returns its lines joined with no separators
 * between them. The reader closes its three streams in the finally block, whether or not reading
 * failed.
 */
package app.assets

import android.content.Context
import app.util.Logger
import com.jalbevia.trip.common.bean.city.CommonCityBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object AssetUtils {
    @JvmStatic
    fun isCitySelected(selectCityList: List<CommonCityBean>?, commonCityBean: CommonCityBean): Boolean {
        // A null or empty list means nothing is selected, so the answer is false without looking
        // at the given city.
        if (selectCityList.isNullOrEmpty()) {
            return false
        }
        for (bean in selectCityList) {
            if (bean.cityCode == commonCityBean.cityCode) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun readAssetText(mContext: Context, fileName: String?): String {
        var builder: StringBuilder? = null
        var inputStream: InputStream? = null
        var inputStreamReader: InputStreamReader? = null
        var bufReader: BufferedReader? = null
        val mim = mContext.assets
        try {
            inputStream = mim.open(fileName!!)
            inputStreamReader = InputStreamReader(inputStream, StandardCharsets.UTF_8)
            bufReader = BufferedReader(inputStreamReader)
            // The initial capacity is the number of bytes the stream reports as available, which
            // serves only as a size hint.
            builder = StringBuilder(inputStream.available())
            var line = bufReader.readLine()
            if (line != null) {
                builder.append(line)
            }
            // Stops at the end of the stream
            while (bufReader.readLine().also { line = it } != null) {
                builder.append(line)
            }
        } catch (e: IOException) {
            Logger.printStackTrace(e)
        } finally {
            try {
                bufReader?.close()
                inputStreamReader?.close()
                inputStream?.close()
            } catch (e: IOException) {
                Logger.printStackTrace(e)
            }
        }
        return builder?.toString() ?: ""
    }
}
