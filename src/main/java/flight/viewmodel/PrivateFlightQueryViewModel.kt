/*
 * Runs three independent private-flight requests: city data update, city lookup by code, and
 * token. Each runs in its own viewModelScope coroutine, so it is cancelled when the ViewModel is
 * cleared. A completed request sets one BaseResult on its own LiveData. On success this is the API
 * response passed through mapResult; on failure it is a ThrowableResult built from the exception
 * after toTimeoutIfInterrupted. Because viewModelScope runs on the main dispatcher, assigning
 * value directly is allowed. Repeated calls each write their own result, so the last one to finish
 * is what observers keep.
 */
package flight.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flight.manager.PrivateFlightApiManager
import app.json.printStackTraceIfDebug
import app.json.toTimeoutIfInterrupted
import com.evtevia.tmc.flight.bean.KPrivateCityInfoBean
import com.evtevia.tmc.flight.bean.KPrivateCityUpdateBean
import com.evtevia.tmc.flight.bean.KPrivateTokenBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlinx.coroutines.launch
import result.BaseResult
import result.ThrowableResult

/**
 * 功能描述：私有集团机票查询 ViewModel
 */
class PrivateFlightQueryViewModel : ViewModel() {

    /**
     * Resolved on first use, so the singleton is fetched only when a request is made.
     */
    private val api: PrivateFlightApiManager by lazy {
        PrivateFlightApiManager.instance
    }

    private val mutableTokenResult = MutableLiveData<BaseResult<KBaseBean<KPrivateTokenBean>>>()
    val tokenResult: LiveData<BaseResult<KBaseBean<KPrivateTokenBean>>> = mutableTokenResult


    /**
     * This field backs cityUpdateResult, not cityInfoData.
     */
    private val mutableCityInfoResult = MutableLiveData<BaseResult<KBaseBean<KPrivateCityUpdateBean>>>()
    val cityUpdateResult: LiveData<BaseResult<KBaseBean<KPrivateCityUpdateBean>>> = mutableCityInfoResult

    /**
     * 更新城市数据
     */
    fun cityDataUpdate(maxDate: String) {
        viewModelScope.launch {
            mutableCityInfoResult.value = try {
                // Anything thrown by either the request or mapResult lands in the catch below.
                api.mapResult(api.cityDataUpdate(maxDate))
            } catch (e: Exception) {
                ThrowableResult(throwable = e.toTimeoutIfInterrupted())
            }
        }
    }


    /**
     * This field backs cityInfoData. Because it is separate from mutableCityInfoResult, a code
     * lookup never overwrites an update result.
     */
    private val cityInfoResult = MutableLiveData<BaseResult<KBaseBean<KPrivateCityInfoBean>>>()
    val cityInfoData: LiveData<BaseResult<KBaseBean<KPrivateCityInfoBean>>> = cityInfoResult

    /**
     * 根据城市编码查询城市信息
     *
     * @param autoNaviCityCode 高德城市编码
     */
    fun getCityInfoByCityCode(autoNaviCityCode: String) {
        viewModelScope.launch {
            cityInfoResult.value = try {
                val result = api.getCityInfoByCityCode(autoNaviCityCode)
                api.mapResult(result)
            } catch (exception: Exception) {
                ThrowableResult(throwable = exception.toTimeoutIfInterrupted())
            }
        }
    }

    /**
     * 获取 token
     */
    fun getPrivateFlightToken() {
        viewModelScope.launch {
            mutableTokenResult.value = try {
                api.mapResult(api.getPrivateFlightToken())
            } catch (exception: Exception) {
                // Only the token request logs its exception before wrapping it.
                exception.printStackTraceIfDebug()
                ThrowableResult(throwable = exception.toTimeoutIfInterrupted())
            }
        }
    }
}
