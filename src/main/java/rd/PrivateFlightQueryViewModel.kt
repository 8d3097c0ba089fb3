/*
 * Runs three private-flight network requests and publishes each outcome to its own LiveData as a
 * Resource. Each method launches a coroutine in viewModelScope, passes the repository response
 * through mapStatusResult, turns any thrown exception into an ErrorResource after mapTimeoutError,
 * and sets the value when done. The coroutines are cancelled when the ViewModel is cleared, and
 * the calls can run in any order.
 */
package rd

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.mapTimeoutError
import app.ext.printStackIfDebug
import app.result.ErrorResource
import app.result.Resource
import com.evtevia.tmc.flight.bean.KPrivateCityInfoBean
import com.evtevia.tmc.flight.bean.KPrivateCityUpdateBean
import com.evtevia.tmc.flight.bean.KPrivateTokenBean
import com.evtevia.trip.net.bean.KBaseBean
import flight.manager.PrivateFlightApiManager
import kotlinx.coroutines.launch

class PrivateFlightQueryViewModel : ViewModel() {

    /**
     * The shared instance is fetched on the first request, not when the ViewModel is built.
     */
    private val repository: PrivateFlightApiManager by lazy {
        PrivateFlightApiManager.getInstance()
    }

    private val mutableToken = MutableLiveData<Resource<KBaseBean<KPrivateTokenBean>>>()
    val tokenResult: LiveData<Resource<KBaseBean<KPrivateTokenBean>>> = mutableToken

    private val mutableCityUpdate = MutableLiveData<Resource<KBaseBean<KPrivateCityUpdateBean>>>()
    val cityUpdateResult: LiveData<Resource<KBaseBean<KPrivateCityUpdateBean>>> = mutableCityUpdate

    private val mutableCityInfo = MutableLiveData<Resource<KBaseBean<KPrivateCityInfoBean>>>()
    val cityInfoResult: LiveData<Resource<KBaseBean<KPrivateCityInfoBean>>> = mutableCityInfo

    /**
     * Each call starts a new coroutine without cancelling an earlier one, so when two requests
     * overlap, whichever finishes last sets cityUpdateResult.
     */
    fun cityDataUpdate(maxDate: String) {
        viewModelScope.launch {
            val result : Resource<KBaseBean<KPrivateCityUpdateBean>> = try {
                repository.cityDataUpdate(maxDate).let { repository.mapStatusResult(it) }
            } catch (e: Exception) {
                ErrorResource(throwable = e.mapTimeoutError())
            }
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here.
            mutableCityUpdate.value = result
        }
    }

    /**
     * The code is sent as given; a failed request still posts a result, an ErrorResource, so
     * observers always receive a value.
     */
    fun getCityInfoByCityCode(autoNaviCityCode: String) {
        viewModelScope.launch {
            val result: Resource<KBaseBean<KPrivateCityInfoBean>> = try {
                repository.getCityInfoByCityCode(autoNaviCityCode).let { repository.mapStatusResult(it) }
            } catch (e: Exception) {
                ErrorResource(throwable = e.mapTimeoutError())
            }
            mutableCityInfo.value = result
        }
    }

    fun getPrivateFlightToken() {
        viewModelScope.launch {
            val result: Resource<KBaseBean<KPrivateTokenBean>> = try {
                repository.getPrivateFlightToken().let { repository.mapStatusResult(it) }
            } catch (e: Exception) {
                // Of the three requests, only token failures print a stack trace, and only in
                // debug builds.
                e.printStackIfDebug()
                ErrorResource(throwable = e.mapTimeoutError())
            }
            mutableToken.value = result
        }
    }
}
