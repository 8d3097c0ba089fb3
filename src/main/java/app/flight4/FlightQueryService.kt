/*
 * Fetches flight data for two flows: searching change flights for an existing ticket, and
 * searching alternative flights by city pair and date. Each method builds a JSON body and sends it
 * through ClientFactory to an endpoint under ApiConfig.apiUrl, with the shared flight headers. The
 * response is parsed into PrivateFlightBean and written to a LiveData that the caller supplies. A
 * response that fails FlightBeanValidator is published as null, and so is a request error, so
 * observers see only bean-or-null. Because the results go out through setValue, the callbacks must
 * run on the main thread.
 */
package app.flight4

import androidx.lifecycle.MutableLiveData
import adapter.ClientFactory
import app.config.ApiConfig
import app.ext.parseJsonObject
import app.ext.putObject
import app.flight.helper.FlightBeanValidator
import app.flight.helper.FlightHeaderHelper
import callback.SimpleResponseCallback
import com.evtevia.tmc.flight.bean.PrivateFlightBean
import flight.manager.CityRouteStore
import org.json.JSONObject

class FlightQueryService {
    /**
     * 查询改签航班
     */
    fun queryChangeFlight(
        flightDate: String?,
        flightChangeLiveData: MutableLiveData<PrivateFlightBean?>
    ) {

        // The body starts from ticket parameters kept in the shared CityRouteStore, so that store
        // must be filled before this call.
        val ticketParameter: String = CityRouteStore.getInstance().getTicketParameter()
        // The requested flightDate is merged into the parsed stored parameters rather than going
        // into a new object.
        val value = ticketParameter.parseJsonObject()?.apply { putObject("flightDate", flightDate) }

        ClientFactory.getInstance().createDefault()
            .setUrl(ApiConfig.apiUrl.plus("change/queryChangeFlight"))
            .setHeader(FlightHeaderHelper.instance.headers)
            .setContent(value.toString())
            .setClazz(PrivateFlightBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<PrivateFlightBean?>() {
                override fun onSuccess(bean: PrivateFlightBean?, httpCode: Int) {
                    // An invalid payload is reported the same way as a network error, by
                    // publishing null.
                    if (FlightBeanValidator.isChangeFlightInvalid(bean, true)) {
                        flightChangeLiveData.value = null
                        return
                    }
                    flightChangeLiveData.setValue(bean)
                }

                override fun onError(e: Exception?, httpCode: Int, content: String?) {
                    flightChangeLiveData.setValue(null)
                }
            })

    }

    /**
     * 查询备选航班结果
     */
    fun queryFlightList(
        departCityCode: String?,
        landCityCode: String?,
        flightDate: String?,
        children: Boolean,
        flightListResult: MutableLiveData<PrivateFlightBean?>
    ) {
        val postBody = JSONObject()
        postBody.putObject("departCityCode", departCityCode)
        postBody.putObject("landCityCode", landCityCode)
        postBody.putObject("flightDate", flightDate)
        // Sends the child flag as the string "1" or "0" rather than as a JSON boolean.
        postBody.putObject("isChildren", if (children) "1" else "0")

        ClientFactory.getInstance().createDefault()
            .setUrl(ApiConfig.apiUrl.plus("reserve/queryFlightList"))
            .setHeader(FlightHeaderHelper.instance.headers)
            .setContent(postBody.toString())
            .setClazz(PrivateFlightBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<PrivateFlightBean?>() {
                override fun onSuccess(bean: PrivateFlightBean?, httpCode: Int) {
                    // A response that fails the flight-list check is published as null instead of
                    // as a partial bean.
                    if (FlightBeanValidator.isFlightListInvalid(bean)) {
                        flightListResult.setValue(null)
                        return
                    }
                    flightListResult.setValue(bean)
                }

                override fun onError(e: Exception?, httpCode: Int, content: String?) {
                    flightListResult.setValue(null)
                }
            })

    }

}
