/*
 * Wraps one suspend call to the shared flight API manager and returns a new bean built from the
 * reply's list and resultTxt. A failed call is logged only in debug builds and gives a bean with
 * both fields null.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import app.ext.printStackIfDebug
import app.flight.api.PublicFlightApiManager
import com.android.sgcc.flightlib.bean.KPbfFlightAICommentBean

/**
 * 航班AI点评的数据来源
 */
class FlightAICommentViewModel : ViewModel() {

    /**
     * Lazy: the manager instance is fetched on the first query, not when the view model is
     * created.
     */
    private val service by lazy {
        PublicFlightApiManager.instance
    }

    /**
     * 查询一个航班的AI点评；请求失败或没有数据时点评为空
     */
    suspend fun getFlightAIComment(
        flightNo: String,
        departTime: String,
        departCityCode: String,
        departAirportCode: String,
        arriveCityCode: String,
        arriveAirportCode: String
    ): KPbfFlightAICommentBean {
        val data = runCatching {
            service.queryFlightAIComment(
                flightNo, departTime, departCityCode, departAirportCode, arriveCityCode, arriveAirportCode
            )
        }.also {
            it.onFailure(Throwable::printStackIfDebug)
        }.getOrNull()?.data
        return KPbfFlightAICommentBean(data?.list, data?.resultTxt)
    }
}
