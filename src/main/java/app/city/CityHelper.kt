/*
 * Two stateless helpers for city screens. One checks whether a city is already chosen by comparing
 * city codes. The other loads a UTF-8 text file from the app's assets into one string.
 */
package app.city

import android.content.Context
import app.util.LogUtils2
import com.jalbevia.trip.common.bean.city.CommonCityBean
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets

object CityHelper {
    /**
     * 判断是否已经在已选中的城市列表中
     */
    @JvmStatic
    fun isInSelectedList(
        selectCityList: List<CommonCityBean>?,
        commonCityBean: CommonCityBean
    ): Boolean {
        if (null == selectCityList || selectCityList.isEmpty()) {
            return false
        }
        // Matching uses cityCode only, so two beans with the same code count as the same city.
        return selectCityList.any { it.cityCode == commonCityBean.cityCode }
    }

    /**
     * 读取assets中的文本文件
     */
    @JvmStatic
    fun readAssetText(mContext: Context, fileName: String?): String {
        var `is`: InputStream? = null
        var reader: BufferedReader? = null
        var isReader: InputStreamReader? = null
        var sb: StringBuilder? = null
        try {
            // A null fileName throws NullPointerException here, which the IOException handler does
            // not catch.
            `is` = mContext.assets.open(fileName!!)
            isReader = InputStreamReader(`is`, StandardCharsets.UTF_8)
            val size = `is`.available()
            sb = StringBuilder(size)
            reader = BufferedReader(isReader)
            val first = reader.readLine()
            if (first != null) sb.append(first)
            var line: String?
            while (reader.readLine().also { line = it } != null) {
                // Reading stops once the text exceeds the byte count reported by available().
                // readLine drops line breaks, so lines are joined with no separator.
                if (sb.length > size)
                {
                    break
                }
                sb.append(line)
            }
        } catch (e: IOException) {
            LogUtils2.logStackTrace(e)
        } finally {
            try {
                reader?.close()
                isReader?.close()
                `is`?.close()
            } catch (ex: IOException) {
                LogUtils2.logStackTrace(ex)
            }
        }
        // If opening failed before the builder existed, the result is an empty string; a later
        // failure returns whatever text was read.
        return sb?.toString() ?: ""
    }
}
