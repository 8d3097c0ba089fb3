/*
 * City requests of the private-flight query page: the whole city list (id 2,
 * PrivateFlightCityBean) and the codes of two city names given by voice booking (id 65536, the
 * raw JSON text with data.departCityCode and data.arriveCityCode). Both report to the
 * ResultListener: a transport error or a reply that checkBean flags goes to onFailure2, any other
 * reply to onSuccess2.
 */
package presenter

import app.base.BaseModel
import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.json.JsonObjects
import app.passenger2.RequestHeaders
import client.ClientFactory
import com.evtevia.tmc.flight.bean.PrivateFlightCityBean
import org.json.JSONObject

class LocationPermissionHelper(callBack: ResultListener) : BaseModel(callBack) {

    /**
     * 获取城市列表
     */
    fun requestPermission() {
        ClientFactory.getInstance().createOrderClient()
            .setId(2)
            .setUrl(ApiConfig.apiUrl + "dictionary/queryAllCityCode")
            .setResponseClass(PrivateFlightCityBean::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent("{}")
            .build().execute(object : SimpleCallback<PrivateFlightCityBean>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: PrivateFlightCityBean, id: Int) {
                    if (checkBean(bean)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }

    /**
     * 按城市名称查询城市编码
     */
    fun setCityNames(departCityName: String?, arriveCityName: String?) {
        val json = JSONObject()
        JsonObjects.putObject(json, "departCityName", departCityName)
        JsonObjects.putObject(json, "arriveCityName", arriveCityName)
        ClientFactory.getInstance().createOrderClient()
            .setId(65536)
            .setUrl(ApiConfig.apiUrl + "dictionary/getCityCode")
            .setResponseClass(String::class.java)
            .setHeaders(RequestHeaders.acquire().buildHeaders())
            .setContent(json.toString())
            .build().execute(object : SimpleCallback<String>() {
                override fun onError(e: Exception, id: Int, msg: String) {
                    reportError(e, msg)
                    callback.onFailure2(id)
                }

                override fun onSuccess(bean: String, id: Int) {
                    if (checkBean(bean)) {
                        callback.onFailure2(id)
                    } else {
                        callback.onSuccess2(bean, id)
                    }
                }
            })
    }
}
