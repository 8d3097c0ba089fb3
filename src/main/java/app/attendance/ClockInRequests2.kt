package app.attendance

import adapter.ClientFactory
import app.captcha.HeaderConfig
import app.config.ServerConfig
import app.json.JsonObjects.putDouble
import app.json.JsonObjects.putInt
import app.json.JsonObjects.putLong
import app.json.JsonObjects.putObject
import app.ext.putValue
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import app.util.LogUtils2
import app.util2.JsonUtils
import callback.DataCallback
import callback.SimpleResponseCallback
import com.evtevia.trip.business.patrol.data.KPatrolLineTemplateBean
import com.evtevia.trip.business.patrol.data.PostMarkDetailVo
import com.daltaza.fkb.saas.android.bean.CallBackBean
import com.daltaza.fkb.saas.android.bean.ChangeCardListBean
import com.daltaza.fkb.saas.android.bean.ChangeCardParam
import com.daltaza.fkb.saas.android.bean.CommitReimbBean
import com.daltaza.fkb.saas.android.bean.CreateReimbBean
import com.daltaza.fkb.saas.android.bean.CreateReimbData
import com.daltaza.fkb.saas.android.bean.DtClockInReimBankListBean
import com.daltaza.fkb.saas.android.bean.ReimbListBean
import com.daltaza.fkb.saas.android.bean.SummarySubmitListBean
import net.status.parseStatusCode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import response.ResponseHandler

/**
 * Each public method builds one JSON request body, sends it to a path under
 * ServerConfig.apiBaseUrl through a session client from ClientFactory with the shared request
 * header, and reports back through the DataCallback passed to the constructor. Every success
 * handler calls checkResult on the decoded response: when it returns true, the callback gets
 * onError3 with parseStatusCode's value; otherwise it gets onData with the response and HTTP code.
 * Every transport failure goes to onError3 with only the response code, so the exception and
 * message are dropped.
 */
class ClockInRequests2(callBack: DataCallback) : ResponseHandler(callBack) {
    /**
     * Both flags start true and are public vars, so any holder of this instance can switch them;
     * the request methods below do not consult them.
     */
    var isLoadingEnabled = true
    var isErrorEnabled = true

    companion object {
    }

    /**
     * 撤回
     */
    fun recallReimb(
        clientId: Int,
        reimOrderNo: String,
    ) {
        // The body has two keys: the order number goes under "bussId", and "bussType" is always
        // the fixed string "11", so this recall path is tied to that one business type.
        val jsonObject = JSONObject()
        putObject(jsonObject, "bussId", reimOrderNo)
        putObject(jsonObject, "bussType", "11")
        // The chain sets the caller's clientId, URL, header, body and expected response class
        // before asBuilder(); request() then hands the decoded CallBackBean to the callback object
        // below.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "flow/pub/recall")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(CallBackBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<CallBackBean>() {
                // The false second argument to checkResult matches most methods here;
                // getChangeCardList, changeBankCard, findBizBankCard and saveReimb pass true
                // instead, so a change to checkResult's flag handling affects those four
                // differently.
                override fun onSuccess(bean: CallBackBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                // Only responseCode reaches the caller; e and msg are discarded, so a caller
                // cannot tell a network exception from a server error code that arrives by this
                // path.
                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 获取变更银行卡列表
     */
    fun getChangeCardList(changeCardParam: ChangeCardParam, clientId: Int) {
        // The body is not built field by field: JsonUtils.toJson3 serializes the whole
        // ChangeCardParam, so the request keys follow that bean's fields.
        val client = ClientFactory.getInstance().createSessionClient()
        client.setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/getChangeCardList")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(changeCardParam))
            .setClazz(ChangeCardListBean::class.java).asBuilder()
            .request(object : SimpleResponseCallback<ChangeCardListBean>() {
                override fun onSuccess(bean: ChangeCardListBean, responseCode: Int) {
                    // This method passes true to checkResult, unlike recallReimb and getReimb, so
                    // the same response can be judged differently from those calls.
                    if (checkResult(bean, true)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 修改业务银行卡
     */
    fun changeBankCard(
        reimOrderNo: String,
        uid: String,
        clientId: Int,
    ) {
        // Both values go in as given under "reimOrderNo" and "uid"; the response is decoded as a
        // plain BaseBean, so onData receives no card-specific fields.
        val jsonObject = JSONObject()
        putObject(jsonObject, "reimOrderNo", reimOrderNo)
        putObject(jsonObject, "uid", uid)
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/changeBizBankCard")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(BaseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<BaseBean>() {
                override fun onSuccess(bean: BaseBean, responseCode: Int) {
                    // checkResult is called with true here, the same as getChangeCardList and
                    // findBizBankCard.
                    if (checkResult(bean, true)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 查询业务银行卡
     */
    fun findBizBankCard(
        summaryId: String,
        clientId: Int
    ) {
        // summaryId is the only key; the reply is decoded into DtClockInReimBankListBean and
        // checked with the true flag before reaching onData.
        val jsonObject = JSONObject()
        putObject(jsonObject, "summaryId", summaryId)
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/findBizBankCard")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(DtClockInReimBankListBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<DtClockInReimBankListBean>() {
                override fun onSuccess(bean: DtClockInReimBankListBean, responseCode: Int) {
                    if (checkResult(bean, true)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 获取报销单报销数据
     */
    fun getReimb(
        clientId: Int,
        reimOrderNo: String,
        informantId: String?,
    ) {
        // reimOrderNo is always sent; informantId is added only when present, so a null or ""
        // value yields a body with just the order number.
        val jsonObject = JSONObject()
        putObject(jsonObject, "reimOrderNo", reimOrderNo)
        if (informantId != null && informantId != ""){
            // toLong() runs before any request is built, so a value like "123" is sent as the
            // number 123, while a non-numeric value such as "12a" throws NumberFormatException out
            // of getReimb and no call reaches the callback.
            putLong(jsonObject, "informantId", informantId.toLong())
        }
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/getReimb")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(CreateReimbBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<CreateReimbBean>() {
                override fun onSuccess(bean: CreateReimbBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /*
    创建报销单
     */
    fun createReimb(
        clientId: Int, orderNoList: MutableList<String>, profitCenter: String,
        profitCenterName: String,
    ) {
        // The body gets three keys: "orderNos" as a JSON array plus the two profit-center strings.
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()
        // Entries are appended in list order, so ["A1","B2"] becomes the array ["A1","B2"]; an
        // empty list still produces an array and it is still attached under "orderNos".
        for (status in orderNoList) jsonArray.putValue(status)
        putObject(jsonObject, "orderNos", jsonArray)
        putObject(jsonObject, "profitCenter", profitCenter)
        putObject(jsonObject, "profitCenterName", profitCenterName)
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/createReimb")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(CreateReimbBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<CreateReimbBean>() {
                override fun onSuccess(bean: CreateReimbBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 删除报销单
     */
    fun deleteReimb(orderNo: String) {
        // The order number is sent under the key "reimbNo", not "reimOrderNo" as in getReimb and
        // changeBankCard.
        val jsonObject = JSONObject()
        putObject(jsonObject, "reimbNo", orderNo)
        // The client id is fixed at 3 rather than taken from the caller as in the other
        // reimbursement methods, so every delete reports with that same id.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(3)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/delReimb")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(BaseBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<BaseBean>() {
                override fun onSuccess(bean: BaseBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /*
     提交报销单
  */
    fun commitReimb(
        createReimBean: CreateReimbData,
        clientId: Int,
    ) {
        // commitReimb and saveReimb take the same CreateReimbData and serialize it the same way
        // with toJson3; they differ in path, in response class and in checkResult's flag.
        val client = ClientFactory.getInstance().createSessionClient()
        client.setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/commitReimb")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(createReimBean))
            .setClazz(CommitReimbBean::class.java).asBuilder()
            .request(object : SimpleResponseCallback<CommitReimbBean>() {
                override fun onSuccess(bean: CommitReimbBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }


    /*
    保存报销单
 */
    fun saveReimb(
        createReimBean: CreateReimbData,
        clientId: Int,
    ) {
        // Same body as commitReimb, but sent to saveReimb, and the response is kept as a raw
        // String instead of a bean.
        val client = ClientFactory.getInstance().createSessionClient()
        client.setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/saveReimb")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(createReimBean))
            .setClazz(String::class.java).asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                // Because the response class is String, checkResult and parseStatusCode receive
                // the raw text here, and onData hands that text to the caller unparsed.
                override fun onSuccess(result: String, responseCode: Int) {
                    // This is the only String-typed response in the class checked with true; the
                    // fee and clock-in methods check their String replies with false.
                    if (checkResult(result, true)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /* 获取报销单列表
     */
    fun getReimbList(
        clientId: Int,
        pageIndex: Int,
        listType: String,
    ) {
        // pageIndex goes in via putInt, while the page size and paging switch are string literals,
        // so for page 2 and list type "x" the body carries pageIndex 2, pageSize "20", usePage
        // "1", listType "x".
        val jsonObject = JSONObject()
        putInt(jsonObject, "pageIndex", pageIndex)
        // The page size is fixed at "20"; callers can only choose which page, not how many rows
        // per page.
        putObject(jsonObject, "pageSize", "20")
        putObject(jsonObject, "usePage", "1")
        putObject(jsonObject, "listType", listType)
        val client = ClientFactory.getInstance().createSessionClient()
        client.setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/reimb/getReimbList")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(ReimbListBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<ReimbListBean>() {
                override fun onSuccess(bean: ReimbListBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /* 获取打卡费用信息
     * */
    fun getFeeInfoNew(
        isPostMark: Int,
        clockInDate: String,
        cityName: String = "",
        cityCode: String = "",
        position: String = ""
    ) {
        // isPostMark goes in via putInt; every other field is a string.
        val jsonObject = JSONObject()
        putInt(jsonObject, "isPostMark", isPostMark)
        putObject(jsonObject, "clockInDate", clockInDate)
        // The city and position parameters default to "", and those empty strings are still
        // written, so omitting them sends the keys with empty values rather than leaving them out.
        putObject(jsonObject, "cityName", cityName)
        putObject(jsonObject, "cityCode", cityCode)
        putObject(jsonObject, "position", position)
        // Fixed client id 5, shared with getFeeInfoByAccountant, so the caller sees the same id
        // from both fee queries; the reply is decoded as KPatrolLineTemplateBean.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(5)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/getFeeInfoNew")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(KPatrolLineTemplateBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<KPatrolLineTemplateBean>() {
                override fun onSuccess(bean: KPatrolLineTemplateBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }


    /**
     *  查询会计打卡费用信息
     */
    fun getFeeInfoByAccountant(
        clockId: String, orgId: String,
    ) {
        // Only clockId and orgId are sent; the reply uses the same bean class and fixed id 5 as
        // getFeeInfoNew.
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockId", clockId)
        putObject(jsonObject, "orgId", orgId)
        // The path is clockin/getFeeInfoByAccountant, the accountant-side counterpart of
        // getFeeInfoNew.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(5)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/getFeeInfoByAccountant")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(KPatrolLineTemplateBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<KPatrolLineTemplateBean>() {
                override fun onSuccess(bean: KPatrolLineTemplateBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 会计端保存打卡费用信息
     */
    @Throws(JSONException::class)
    fun saveAccountantFeeInfo(
        clockId: String,
        dtContent: String, summaryOrderNo: String,
        postMarkDetailVo: PostMarkDetailVo,
    ) {
        // The body is nested: clockId and summaryOrderNo at the top, a "postMarkDetailVo" object
        // with five fields, and a "dtContentDetail" object wrapping dtContent.
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockId", clockId)
        putObject(jsonObject, "summaryOrderNo", summaryOrderNo)
        // These five fields are written with JSONObject.put directly, which can throw
        // JSONException; @Throws declares that so Java callers must handle it, and such an
        // exception leaves the method before any request is sent.
        val postMarkDetailJsonObject = JSONObject()
        postMarkDetailJsonObject.put("postClockInTime", postMarkDetailVo.postClockInTime)
        postMarkDetailJsonObject.put("clockInTime", postMarkDetailVo.clockInTime)
        postMarkDetailJsonObject.put("postClockInReason", postMarkDetailVo.postClockInReason)
        postMarkDetailJsonObject.put("postClockInCity", postMarkDetailVo.postClockInCity)
        postMarkDetailJsonObject.put("postClockInCityCode", postMarkDetailVo.postClockInCityCode)
        putObject(jsonObject, "postMarkDetailVo", postMarkDetailJsonObject)

        // dtContent is wrapped one level down, giving {"dtContentDetail":{"dtContent":...}};
        // saveFeeInfoNew, submitPostMark and submitClockIn use the same wrapping.
        val dtContentObj = JSONObject()
        putObject(dtContentObj, "dtContent", dtContent)
        putObject(jsonObject, "dtContentDetail", dtContentObj)
        // Fixed client id 6, shared with saveFeeInfoNew; the reply is kept as raw String text.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(6)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/saveFeeInfoByAccountant")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 保存打卡费用信息
     */
    fun saveFeeInfoNew(clockInDate: String, dtContent: String, changeSubsidyFlag: Int) {
        // The body holds clockInDate, changeSubsidyFlag (via putInt) and the same dtContentDetail
        // wrapper as saveAccountantFeeInfo.
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockInDate", clockInDate)
        putInt(jsonObject, "changeSubsidyFlag", changeSubsidyFlag)
        // dtContent is not placed at the top level; it sits inside its own object under
        // "dtContentDetail".
        val dtContentObj = JSONObject()
        putObject(dtContentObj, "dtContent", dtContent)
        putObject(jsonObject, "dtContentDetail", dtContentObj)
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(6)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/saveFeeInfoNew")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 补卡
     */
    fun submitPostMark(
        clockInDate: String,
        clockInTime: Long,
        cityCode: String,
        cityName: String,
        remarks: String,
        draftStatus: Int,
        postClockInType: Int,
        dtContent: String,
        changeSubsidyFlag: Int
    ) {
        // Three of the nine parameters go in as numbers: clockInTime via putLong, and draftStatus,
        // postClockInType and changeSubsidyFlag via putInt; the rest are strings, plus the nested
        // dtContentDetail.
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockInDate", clockInDate)
        putLong(jsonObject, "clockInTime", clockInTime)
        putObject(jsonObject, "cityCode", cityCode)
        putObject(jsonObject, "cityName", cityName)
        putObject(jsonObject, "remarks", remarks)
        putInt(jsonObject, "draftStatus", draftStatus)
        putInt(jsonObject, "postClockInType", postClockInType)
        putInt(jsonObject, "changeSubsidyFlag", changeSubsidyFlag)
        val dtContentObj = JSONObject()
        putObject(dtContentObj, "dtContent", dtContent)
        putObject(jsonObject, "dtContentDetail", dtContentObj)
        // Fixed client id 9 and path clockin/postMarkNew; setHeader comes before setUrl here, but
        // each builder call sets a separate value.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(9)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/postMarkNew")
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * 自动计算费用
     */
    fun submitAutoFee(
        clockInDate: String, cityName: String, cityCode: String, isPostMark: Int,
        foodFeeFlag: String,
        publicFeeFlag: String,
        livePlaceFlag: String,
        clockInStatus: Int,
    ) {
        // foodFeeFlag and publicFeeFlag are always sent, even when empty; livePlaceFlag is treated
        // differently below.
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockInDate", clockInDate)
        putObject(jsonObject, "cityName", cityName)
        putObject(jsonObject, "cityCode", cityCode)
        putInt(jsonObject, "isPostMark", isPostMark)
        putObject(jsonObject, "foodFeeFlag", foodFeeFlag)
        putObject(jsonObject, "publicFeeFlag", publicFeeFlag)
        // An empty livePlaceFlag leaves the key out of the body altogether, so the server sees it
        // as absent rather than as "".
        if (livePlaceFlag.isNotEmpty()) {
            putObject(jsonObject, "livePlaceFlag", livePlaceFlag)
        }
        putInt(jsonObject, "clockInStatus", clockInStatus)
        val client = ClientFactory.getInstance().createSessionClient()
        client.setId(10)
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/autoFee")
            .setContent(jsonObject.toString())
            .setClazz(String::class.java).asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /* 后续打卡
     * */
    fun submitNextClockIn(
        clockInDate: String,
        cityCode: String,
        cityName: String,
        position: String,
        longitude: Double,
        latitude: Double,
        remarks: String
    ) {
        // Logs under the tag "NextClockIn" before the body is built, so the entry appears even if
        // the request later fails.
        LogUtils2.logDebugWithTag("NextClockIn", "日历打卡页面-后续打卡网络请求")
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockInDate", clockInDate)
        putObject(jsonObject, "cityCode", cityCode)
        putObject(jsonObject, "cityName", cityName)
        putObject(jsonObject, "position", position)
        // Coordinates go in as doubles via putDouble, while cityCode, cityName and position stay
        // strings.
        putDouble(jsonObject, "longitude", longitude)
        putDouble(jsonObject, "latitude", latitude)
        putObject(jsonObject, "remarks", remarks)
        // Fixed client id 8; submitClockIn posts to the same clockin/markNew path with id 7, so
        // the id is what lets a shared callback tell the two replies apart.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(8)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/markNew")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /**
     * Sends the same location fields as submitNextClockIn to clockin/markNew, and also sends
     * changeSubsidyFlag and the dtContentDetail wrapper, under fixed client id 7.
     */
    fun submitClockIn(
        clockInDate: String,
        cityCode: String,
        cityName: String,
        position: String,
        longitude: Double,
        latitude: Double,
        remarks: String,
        dtContent: String,
        changeSubsidyFlag: Int
    ) {
        val jsonObject = JSONObject()
        putObject(jsonObject, "clockInDate", clockInDate)
        putObject(jsonObject, "cityCode", cityCode)
        putObject(jsonObject, "cityName", cityName)
        putObject(jsonObject, "position", position)
        putDouble(jsonObject, "longitude", longitude)
        putDouble(jsonObject, "latitude", latitude)
        putObject(jsonObject, "remarks", remarks)
        // These two additions are the body's only difference from submitNextClockIn.
        putInt(jsonObject, "changeSubsidyFlag", changeSubsidyFlag)
        val dtContentObj = JSONObject()
        putObject(dtContentObj, "dtContent", dtContent)
        putObject(jsonObject, "dtContentDetail", dtContentObj)
        // Fixed id 7 against submitNextClockIn's 8 on the same path; changing either id would make
        // their replies indistinguishable to a callback that switches on it.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(7)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/markNew")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(String::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<String>() {
                override fun onSuccess(result: String, responseCode: Int) {
                    if (checkResult(result, false)) {
                        callBack.onError3(parseStatusCode(result, responseCode))
                    } else {
                        callBack.onData(result, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }

    /*
     汇总提交列表查询
    */
    fun listSummarySubmits(
        clientId: Int,
        pageIndex: Int,
        profitCenterCode: String,
        profitCenterName: String,
        summaryReimStatus: String,
        deptId: String,
        costCenterCode: String,
        orderNo: String,
        userName: String,
        beginSubmitTime: String,
        endSubmitTime: String
    ) {
        // Paging follows getReimbList: pageIndex via putInt, a fixed page size of "20" and usePage
        // "1"; the nine filter strings follow.
        val jsonObject = JSONObject()
        putInt(jsonObject, "pageIndex", pageIndex)
        putObject(jsonObject, "pageSize", "20")
        putObject(jsonObject, "usePage", "1")
        // Each filter is written even when it is an empty string, so a caller that wants no filter
        // on a field still sends that key with "".
        putObject(jsonObject, "profitCenterCode", profitCenterCode)
        putObject(jsonObject, "profitCenterName", profitCenterName)
        putObject(jsonObject, "summaryReimStatus", summaryReimStatus)
        putObject(jsonObject, "deptId", deptId)
        putObject(jsonObject, "costCenterCode", costCenterCode)
        putObject(jsonObject, "orderNo", orderNo)
        putObject(jsonObject, "userName", userName)
        putObject(jsonObject, "beginSubmitTime", beginSubmitTime)
        putObject(jsonObject, "endSubmitTime", endSubmitTime)
        // Uses the caller's clientId and the clockin/submit/summarySubmitList path, and decodes
        // the reply into SummarySubmitListBean.
        val client = ClientFactory.getInstance()
            .createSessionClient()
            .setId(clientId)
            .setUrl(ServerConfig.apiBaseUrl + "clockin/submit/summarySubmitList")
            .setHeader(HeaderConfig.getInstance().requestHeader)
            .setContent(jsonObject.toString())
            .setClazz(SummarySubmitListBean::class.java)
            .asBuilder()
            .request(object : SimpleResponseCallback<SummarySubmitListBean>() {
                // Follows the same checkResult-with-false pattern as getReimbList before handing
                // the page to onData.
                override fun onSuccess(bean: SummarySubmitListBean, responseCode: Int) {
                    if (checkResult(bean, false)) {
                        callBack.onError3(parseStatusCode(bean, responseCode))
                    } else {
                        callBack.onData(bean, responseCode)
                    }
                }

                override fun onError(e: Exception?, responseCode: Int, msg: String?) {
                    callBack.onError3(responseCode)
                }
            })
    }
}
