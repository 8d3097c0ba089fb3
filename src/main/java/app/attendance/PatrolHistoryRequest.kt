/*
 * Requests one page of the clock-in submission history, filtered by a status tab, and reports the
 * parsed PatrolHistorySummaryBean to the inherited DataCallback. loadHistory maps the tab to audit
 * status codes, and for two tabs also to reimbursement status codes. It wraps the paging values in
 * a nested pageView object and posts to the ServerConfig base URL joined with the history path.
 */
package app.attendance

import adapter.ClientFactory
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.ext.putInt
import app.ext.putObject
import app.ext.putValue
import callback.DataCallback
import callback.SimpleResponseCallback
import com.daltaza.fkb.saas.android.bean.PatrolHistorySummaryBean
import org.json.JSONArray
import org.json.JSONObject
import response.ResponseHandler

/**
 * 打卡提交历史列表请求
 */
class PatrolHistoryRequest(callBack: DataCallback) : ResponseHandler(callBack) {

    companion object {

    }

    /**
     * 按状态分页加载提交历史
     */
    fun loadHistory(statusType: Int, pageIndex: Int, pageSize: Int = 10) {
        val params = JSONObject()
        //statusType 0：待确认 1：待查重 2：正常 3：驳回
        val auditStatusNeedList = JSONArray()

        // A statusType outside 0..3 matches no branch, so auditStatusList is sent empty and
        // summaryReimStatusList is omitted.
        when (statusType) {
            0 -> {//待确认
                auditStatusNeedList.putValue(0)
            }

            // Tabs 1 and 3 both use audit status 1 and differ only in reimbursement status: 0 for
            // tab 1, and 1 and 2 for tab 3.
            1 -> {//待查重
                auditStatusNeedList.putValue(1)
                val reimStatusList = JSONArray()
                reimStatusList.putValue(0)
                params.putObject("summaryReimStatusList", reimStatusList)
            }

            2 -> {//正常
                auditStatusNeedList.putValue(2)
                auditStatusNeedList.putValue(5)
            }

            3 -> {//驳回
                auditStatusNeedList.putValue(1)
                val reimStatusList = JSONArray()
                reimStatusList.putValue(1)
                reimStatusList.putValue(2)
                params.putObject("summaryReimStatusList", reimStatusList)
            }
        }

        params.putObject("auditStatusList", auditStatusNeedList)

        // For example, loadHistory(3, 2) sends auditStatusList [1], summaryReimStatusList [1, 2]
        // and pageView with pageIndex 2 and the default pageSize 10.
        val pageViewObject = JSONObject()
        pageViewObject.putInt("pageIndex", pageIndex)
        pageViewObject.putInt("pageSize", pageSize)
        params.putObject("pageView", pageViewObject)

        ClientFactory.getInstance()
            .createSessionClient()
            .setId(100)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/submitList/history")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setClazz(PatrolHistorySummaryBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<PatrolHistorySummaryBean?>() {
                // A flagged result sends the raw code to onError3 without deriving a status code
                // from the response.
                override fun onSuccess(result: PatrolHistorySummaryBean?, code: Int) {
                    if (checkResult(result)) {
                        callBack.onError3(code)
                    } else {
                        callBack.onData(result, code)
                    }
                }

                override fun onError(error: Exception?, code: Int, message: String?) {
                    callBack.onError3(code)
                }
            })
    }
}
