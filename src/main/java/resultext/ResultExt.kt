package resultext

import app.callback.ErrorResult
import app.callback.Result
import app.callback.SuccessResult
import com.evtevia.trip.net.bean.KBaseBean

/**
 * Only status 200 gives a SuccessResult; a null bean or any other code gives an ErrorResult that
 * still carries the bean.
 */
fun <T> KBaseBean<T>?.toResult(): Result<KBaseBean<T>> =
    if (this != null && statusCode == 200) {
        SuccessResult(this)
    } else {
        ErrorResult(this, RuntimeException(this?.msg ?: "数据异常，请稍候再试"))
    }
