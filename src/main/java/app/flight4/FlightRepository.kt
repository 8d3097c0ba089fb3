/*
 * Asks the server for a flight's cabins and posts the answer into a LiveData the caller observes.
 * queryCabins and queryChangeCabins differ only in the path appended to ApiConfig.apiUrl. Both go
 * through query, which sends the flight code and key as a JSON body with FlightHeaderHelper's
 * headers.
 */
package app.flight4

import androidx.lifecycle.MutableLiveData
import adapter.ClientFactory
import app.config.ApiConfig
import app.ext.putObject
import app.flight.helper.FlightHeaderHelper
import callback.SimpleResponseCallback
import com.evtevia.tmc.flight.bean.PrivateCabinBean
import org.json.JSONObject

/**
 * The cabin queries of the private-flight booking: the cabins of a flight, for a new booking or
 * for changing a booked ticket. A rejected answer or a failed request posts null.
 */
class FlightRepository {

    fun queryCabins(flightCode: String?, flightKey: String?, result: MutableLiveData<PrivateCabinBean?>) {
        query("reserve/queryCabinList", flightCode, flightKey, result)
    }

    fun queryChangeCabins(flightCode: String?, flightKey: String?, result: MutableLiveData<PrivateCabinBean?>) {
        query("change/queryChangeCabin", flightCode, flightKey, result)
    }

    private fun query(path: String, flightCode: String?, flightKey: String?, result: MutableLiveData<PrivateCabinBean?>) {
        val body = JSONObject()
        body.putObject("flightCode", flightCode)
        // The server reads the key under queryFlightKey, not under the parameter's name flightKey.
        body.putObject("queryFlightKey", flightKey)
        ClientFactory.getInstance().createDefault()
            .setUrl(ApiConfig.apiUrl.plus(path))
            .setHeader(FlightHeaderHelper.instance.headers)
            .setContent(body.toString())
            .setClazz(PrivateCabinBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<PrivateCabinBean?>() {
                override fun onSuccess(response: PrivateCabinBean?, taskId: Int) {
                    // A reply is passed on only when it exists and carries statusCode 200. A body
                    // with, say, statusCode 500 posts null, just as a failed request does in
                    // onError, so observers cannot tell the two apart.
                    result.value = if (response == null || response.statusCode != 200) null else response
                }

                override fun onError(error: Exception?, errorCode: Int, tag: String?) {
                    result.value = null
                }
            })
    }
}
