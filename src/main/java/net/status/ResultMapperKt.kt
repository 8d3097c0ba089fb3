/*
 * Maps raw responses to status codes, and response beans to Result2 values.
 */
package net.status

import app.ext.getIntOrDefault
import app.ext.parseJsonObject
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import callback.Result2
import callback.ThrowableResult
import callback.ValueResult
import com.evtevia.trip.net.bean.KBaseBean

fun parseStatusCode(result: Any?, defaultCode: Int): Int {
    // Stays defaultCode for null, for strings where parseJsonObject yields null, and for types
    // other than String or BaseBean; e.g. {"statusCode":401} with default 0 gives 401.
    var code = defaultCode
    if (result != null) {
        if (result is String) {
            val json = result.parseJsonObject()
            if (json != null) {
                code = json.getIntOrDefault("statusCode", defaultCode)
            }
        } else if (result is BaseBean) {
            code = result.statusCode
        }
    }
    return code
}

fun <T> KBaseBean<T>?.toResult(): Result2<KBaseBean<T>?> {
    val code: Int? = this?.statusCode
    // Only code 200 succeeds; a null receiver has a null code and becomes a ThrowableResult with
    // the fallback message.
    return if (code == 200) {
        // 状态码为200，返回数据
        ValueResult(this)
    } else {
        ThrowableResult(this, RuntimeException(this?.msg ?: "数据异常，请稍候再试"))
    }
}
