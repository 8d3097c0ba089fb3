/*
 * Requests one page of submission history, turning a list type into status-filter arrays of a JSON
 * body and reporting the parsed summary, or a failure code, to the ResultListener.
 */
package app.clockin

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.json.JsonArrays
import app.json.JsonObjects
import app.captcha.HeaderConfig
import client.ClientFactory
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryBean
import flight.order.BasePresenter
import app.config.ServerConfig
import org.json.JSONArray
import org.json.JSONObject

class PatrolHistoryApi(callBack: ResultListener) : BasePresenter(callBack) {

    // Maps the list type to the audit and summary status filters of the request
    fun loadHistory(type: Int, pageIndex: Int, pageSize: Int=10) {
        val jsonObject = JSONObject()

        val array = JSONArray()
        // A type other than 0 to 3 matches no branch, so auditStatusList is sent as an empty array
        // with no summary filter.
        when (type) {
            0 -> {
                JsonArrays.addToArray(array, 0)
            }
            // Types 1 and 3 share audit status 1 and differ only in summaryReimStatusList: [0] for
            // type 1 and [1,2] for type 3.
            1 -> {
                JsonArrays.addToArray(array, 1)

                val array1 = JSONArray()
                JsonArrays.addToArray(array1, 0)
                JsonObjects.putObject(jsonObject, "summaryReimStatusList", array1)
            }
            2 -> {
                JsonArrays.addToArray(array, 2)
                JsonArrays.addToArray(array, 5)
            }
            3 -> {
                JsonArrays.addToArray(array, 1)

                val array2 = JSONArray()
                JsonArrays.addToArray(array2, 1)
                JsonArrays.addToArray(array2, 2)
                JsonObjects.putObject(jsonObject, "summaryReimStatusList", array2)
            }
        }
        JsonObjects.putObject(jsonObject, "auditStatusList", array)

        // Paging is nested; loadHistory(2, 3) sends auditStatusList [2,5] and pageView
        // {"pageIndex":3,"pageSize":10}.
        val pageView = JSONObject()
        JsonObjects.putInt(pageView, "pageIndex", pageIndex)
        JsonObjects.putInt(pageView, "pageSize", pageSize)
        JsonObjects.putObject(jsonObject, "pageView", pageView)

        ClientFactory.getInstance().createPlainClient()
            .setId(100)
            .setUrl(ServerConfig.baseUrl + "clockin/submitList/history")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setResponseClass(PatrolHistorySummaryBean::class.java)
            .build()
            .execute(object : SimpleCallback<PatrolHistorySummaryBean?>() {
                override fun onSuccess(bean: PatrolHistorySummaryBean?, code: Int) {
                    if (hasError(bean)) {
                        // A flagged reply passes on the raw code unchanged, with no code
                        // resolution.
                        callBack.onFailure2(code)
                    } else {
                        callBack.onSuccess2(bean, code)
                    }
                }

                override fun onError(e: Exception, code: Int, message: String) {
                    callBack.onFailure2(code)
                }
            })
    }

    companion object
}
