/*
 * Sends the calendar clock-in and reimbursement requests to the server and reports each result to
 * the ResultListener given to the constructor. The requests cover clocking in, making up a missed
 * clock-in, saving and querying daily subsidy fees, and creating, saving, committing, loading,
 * listing, deleting and recalling reimbursement forms, plus querying and changing the bank card.
 * Every method builds a JSON body, or serializes a bean with JsonUtils, and builds a plain client
 * from ClientFactory with ApiConfig.apiUrl plus a path and the shared RequestHeaders. It then
 * executes the client with a SimpleCallback. A response that hasError flags goes to
 * callBack.onFailure2 with the request id, any other response goes to
 * callBack.onSuccess2, and transport errors pass only the status code. The methods share no state,
 * so they can be called in any order.
 */
package app.clockin

import app.callback.ResultListener
import app.callback.SimpleCallback
import app.config.ApiConfig
import app.util2.JsonUtils
import app.json.addToArray
import app.json.putObject
import flight.order.BasePresenter
import app.captcha.HeaderConfig
import app.util.Logger
import client.ClientFactory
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
import app.quanotec.net.basemoudel.remote.bean.BaseBean
import org.json.JSONArray
import org.json.JSONObject

/**
 * 类描述：日历打卡报销请求类
 */
class ClockInReimbRequest(callBack: ResultListener) : BasePresenter(callBack) {
    var mShowError = true
    var mShowLoading = true

    /**
     * Whether the form's cost allocation, and its detail, are still empty; the fee form sets them
     * while checking and reads them back before submitting.
     */
    private var costAllocationEmpty = false
    private var costAllocationDetailEmpty = false

    fun setCostAllocationEmpty(empty: Boolean) {
        costAllocationEmpty = empty
    }

    fun isCostAllocationEmpty(): Boolean = costAllocationEmpty

    fun setCostAllocationDetailEmpty(empty: Boolean) {
        costAllocationDetailEmpty = empty
    }

    fun isCostAllocationDetailEmpty(): Boolean = costAllocationDetailEmpty

    /**
     * 修改报销单银行卡
     *
     * @param reimOrderNo     报销单编号
     * @param uid             银行卡id
     */
    fun changeBankCard(reimOrderNo: String, uid: String, code: Int) {
        // The body has two string keys, reimOrderNo and uid, and the caller's code is used as the
        // request id instead of a fixed number.
        val params = JSONObject()
        params.putObject("reimOrderNo", reimOrderNo)
        params.putObject("uid", uid)
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/changeBizBankCard")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(BaseBean::class.java)
            .build()
        // Every request in this class runs its results through the same three-way split: flagged
        // body, accepted body, or transport error.
        request.execute(object : SimpleCallback<BaseBean>() {
            override fun onSuccess(response: BaseBean, statusCode: Int) {
                // A true result from hasError counts as failure. This call passes true as the
                // second argument, as do saveReimb, queryBankCard and loadChangeCardList; the
                // other requests use the one-argument form. Keep the form each endpoint already
                // uses when editing, because the two forms are not interchangeable in the shown
                // code.
                if (hasError(response, true)) {
                    callBack.onFailure2(statusCode)
                } else {
                    // The parsed BaseBean is passed through unchanged, together with the status
                    // code.
                    callBack.onSuccess2(response, statusCode)
                }
            }

            // No response body exists on this path, so the listener gets only statusCode and the
            // exception is not forwarded.
            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 打卡接口
     *
     * @param clockInDate     打卡的日期
     * @param cityCode        打卡城市的code
     * @param cityName        打卡城市的名称
     * @param position        打卡的定位信息
     * @param longitude       打卡的经度
     * @param latitude        打卡的维度
     */
    fun markClockIn(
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
        // Latitude and longitude go into the body as numbers and the text fields as given. Empty
        // strings are still sent as keys, because nothing here filters them.
        val params = JSONObject()
        params.putObject("clockInDate", clockInDate)
        params.putObject("cityCode", cityCode)
        params.putObject("cityName", cityName)
        params.putObject("position", position)
        params.putObject("longitude", longitude)
        params.putObject("latitude", latitude)
        params.putObject("remarks", remarks)
        // changeSubsidyFlag is an Int passed through unchanged. submitPostMark, saveFeeInfo and
        // this method all send it next to the nested dtContentDetail.
        params.putObject("changeSubsidyFlag", changeSubsidyFlag)
        // dtContent is not sent at top level. It is wrapped in a nested object, so the body
        // contains "dtContentDetail":{"dtContent":...}. saveFeeInfo, submitPostMark and
        // saveFeeInfoByAccountant use the same nesting.
        params.putObject("dtContentDetail", JSONObject().apply { putObject("dtContent", dtContent) })
        // This uses fixed id 7 and the clockin/markNew endpoint, which submitNextClockIn also uses
        // with id 8. The two differ only in the extra changeSubsidyFlag and dtContentDetail fields
        // sent here.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(7)
            .setUrl(ApiConfig.apiUrl + "clockin/markNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        // The response class is String, so hasError and the listener get the raw response
        // text and no bean.
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 打卡接口
     *
     * @param clockInDate     打卡的日期
     * @param cityCode        打卡城市的code
     * @param cityName        打卡城市的名称
     * @param position        打卡的定位信息
     * @param longitude       打卡的经度
     * @param latitude        打卡的维度
     */
    fun submitNextClockIn(
        clockInDate: String,
        cityCode: String,
        cityName: String,
        position: String,
        longitude: Double,
        latitude: Double,
        remarks: String
    ) {
        // A debug log marks that a follow-up clock-in request is starting, which helps tell it
        // apart from markClockIn when reading logs, because both hit the same path.
        Logger.logDebug("NextClockIn", "日历打卡页面-后续打卡网络请求")
        // These are the same seven fields as markClockIn, without changeSubsidyFlag or
        // dtContentDetail, so a follow-up clock-in sends no subsidy content.
        val params = JSONObject()
        params.putObject("clockInDate", clockInDate)
        params.putObject("cityCode", cityCode)
        params.putObject("cityName", cityName)
        params.putObject("position", position)
        params.putObject("longitude", longitude)
        params.putObject("latitude", latitude)
        params.putObject("remarks", remarks)
        // Fixed id 8 is the only difference on the client besides the smaller body.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(8)
            .setUrl(ApiConfig.apiUrl + "clockin/markNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                // This is the same one-argument check and String handling as markClockIn.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 补卡接口
     *
     * @param clockInDate     补卡的日期
     * @param clockInTime     补卡的时间戳
     * @param cityCode        补卡城市的code
     * @param cityName        补卡城市的名称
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
        // A make-up clock-in sends both the date string and a Long clockInTime timestamp as a
        // number, but no position or coordinates.
        val params = JSONObject()
        params.putObject("clockInDate", clockInDate)
        params.putObject("clockInTime", clockInTime)
        params.putObject("cityCode", cityCode)
        params.putObject("cityName", cityName)
        params.putObject("remarks", remarks)
        // draftStatus and postClockInType are Int values passed through unchanged. This class
        // neither checks their range nor branches on them.
        params.putObject("draftStatus", draftStatus)
        params.putObject("postClockInType", postClockInType)
        params.putObject("changeSubsidyFlag", changeSubsidyFlag)
        // This is the same nested dtContentDetail wrapping as markClockIn.
        params.putObject("dtContentDetail", JSONObject().apply { putObject("dtContent", dtContent) })
        // Fixed id 9 and the clockin/postMarkNew endpoint. The headers are set before the URL
        // here, unlike in the other methods.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(9)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "clockin/postMarkNew")
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 提交报销单
     *
     * @param createReimBean  报销单数据
     */
    fun commitReimb(createReimBean: CreateReimbData, code: Int) {
        // No JSONObject is built here. The whole CreateReimbData is serialized by
        // JsonUtils.objectToJson, so the wire format follows that bean's fields and not keys
        // listed in this method.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/commitReimb")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(createReimBean))
            .setResponseClass(CommitReimbBean::class.java)
            .build()
        // The response is parsed as a CommitReimbBean, and that typed bean is what onSuccess2
        // receives.
        request.execute(object : SimpleCallback<CommitReimbBean>() {
            override fun onSuccess(response: CommitReimbBean, statusCode: Int) {
                // This uses the one-argument check, unlike saveReimb, which sends the same bean to
                // a sibling path.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 保存报销单
     *
     * @param createReimBean  报销单数据
     */
    fun saveReimb(createReimBean: CreateReimbData, code: Int) {
        // This takes the same CreateReimbData body and caller-supplied id as commitReimb but posts
        // to saveReimb. The reply is read as a String, not a CommitReimbBean.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/saveReimb")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(createReimBean))
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                // Saving uses the two-argument check with true, so the same body can be judged
                // differently here than on commit.
                if (hasError(response, true)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 用于生成报销单
     *
     * @param list            单号集合
     */
    fun createReimb(
        code: Int,
        list: List<String>,
        profitCenter: String,
        profitCenterName: String
    ) {
        // The order numbers become a JSON array under orderNos, appended one by one in list order.
        // For example, the list ["A","B"] with center P and name N gives
        // {"orderNos":["A","B"],"profitCenter":"P","profitCenterName":"N"}.
        val params = JSONObject()
        val array = JSONArray()
        // An empty list still sends "orderNos":[], and duplicates are kept, because the loop
        // copies every item without checks.
        for (item in list) {
            array.addToArray(item)
        }
        params.putObject("orderNos", array)
        params.putObject("profitCenter", profitCenter)
        params.putObject("profitCenterName", profitCenterName)
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/createReimb")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(CreateReimbBean::class.java)
            .build()
        // The reply is a CreateReimbBean, the same response class loadReimb uses for a single
        // form.
        request.execute(object : SimpleCallback<CreateReimbBean>() {
            override fun onSuccess(response: CreateReimbBean, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 删除报销单
     *
     * @param orderNo         报销单编号
     */
    fun deleteReimb(orderNo: String) {
        // The form number is sent under the key reimbNo. loadReimb and changeBankCard send the
        // form number under reimOrderNo, so the keys are not interchangeable between these
        // endpoints.
        val params = JSONObject()
        params.putObject("reimbNo", orderNo)
        // Fixed id 3 is used here, not a caller-supplied code.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(3)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/delReimb")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(BaseBean::class.java)
            .build()
        request.execute(object : SimpleCallback<BaseBean>() {
            override fun onSuccess(response: BaseBean, statusCode: Int) {
                // The parsed BaseBean carries no form data, so success only means the server
                // accepted the delete.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 查询报销单详情
     *
     * @param reimOrderNo     报销单编号
     */
    fun loadReimb(code: Int, reimOrderNo: String, informantId: String?) {
        // reimOrderNo is always sent, and informantId is added only when present.
        val params = JSONObject()
        params.putObject("reimOrderNo", reimOrderNo)
        //告发单
        if (informantId != null && informantId != "") {
            // The id is converted with toLong, so "42" is sent as the number 42. A non-numeric
            // value throws NumberFormatException in this method before any request is built.
            params.putObject("informantId", informantId.toLong())
        }
        // The caller's code becomes the request id, and the reply is parsed as a CreateReimbBean.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/getReimb")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(CreateReimbBean::class.java)
            .build()
        request.execute(object : SimpleCallback<CreateReimbBean>() {
            override fun onSuccess(response: CreateReimbBean, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 保存补贴费用接口
     *
     * @param clockInDate     补贴费用日期
     * @param dtContent       打卡透传信息
     * @param changeSubsidyFlag 补贴修正标记
     */
    fun saveFeeInfo(
        clockInDate: String,
        dtContent: String,
        changeSubsidyFlag: Int) {
        // The date and changeSubsidyFlag go at top level, and dtContent is nested under
        // dtContentDetail as in markClockIn.
        val params = JSONObject()
        params.putObject("clockInDate", clockInDate)
        params.putObject("changeSubsidyFlag", changeSubsidyFlag)
        params.putObject("dtContentDetail", JSONObject().apply { putObject("dtContent", dtContent) })
        // Fixed id 6, which saveFeeInfoByAccountant also uses, so the id alone does not tell these
        // two replies apart.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(6)
            .setUrl(ApiConfig.apiUrl + "clockin/saveFeeInfoNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 核算员修改接口
     *
     * @param clockId         日志ID
     * @param dtContent       打卡透传信息
     */
    fun saveFeeInfoByAccountant(
        clockId: String,
        dtContent: String,
        summaryOrderNo: String,
        postMarkDetailVo: PostMarkDetailVo) {
        // This body mixes top-level keys (clockId, summaryOrderNo) with two nested objects:
        // postMarkDetailVo and dtContentDetail.
        val params = JSONObject()
        params.putObject("clockId", clockId)
        params.putObject("summaryOrderNo", summaryOrderNo)
        // Five fields of the given PostMarkDetailVo are copied by name into a fresh JSONObject.
        // Other fields of the bean are not sent, and new fields must be added here explicitly.
        val postMarkDetailVoParams = JSONObject()
        // These fields go through JSONObject.put directly, not through the putObject extension
        // that the rest of the class uses.
        postMarkDetailVoParams.put("postClockInTime",postMarkDetailVo.postClockInTime)
        postMarkDetailVoParams.put("clockInTime",postMarkDetailVo.clockInTime)
        postMarkDetailVoParams.put("postClockInReason",postMarkDetailVo.postClockInReason)
        postMarkDetailVoParams.put("postClockInCity",postMarkDetailVo.postClockInCity)
        postMarkDetailVoParams.put("postClockInCityCode",postMarkDetailVo.postClockInCityCode)
        params.putObject("postMarkDetailVo",postMarkDetailVoParams)
        params.putObject("dtContentDetail", JSONObject().apply { putObject("dtContent", dtContent) })
        // This reuses fixed id 6 from saveFeeInfo and reads the reply as a String.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(6)
            .setUrl(ApiConfig.apiUrl + "clockin/saveFeeInfoByAccountant")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 查询费用——报销单维度
     *
     * @param clockId         日志ID
     */
    fun loadFeeInfoByAccountant(clockId: String, orgId: String) {
        // Only clockId and orgId are sent. The reply is read into the same KPatrolLineTemplateBean
        // that loadFeeInfo uses.
        val params = JSONObject()
        params.putObject("clockId", clockId)
        params.putObject("orgId", orgId)
        // Fixed id 5, which loadFeeInfo also uses.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(5)
            .setUrl(ApiConfig.apiUrl + "clockin/getFeeInfoByAccountant")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(KPatrolLineTemplateBean::class.java)
            .build()
        request.execute(object : SimpleCallback<KPatrolLineTemplateBean>() {
            override fun onSuccess(response: KPatrolLineTemplateBean, statusCode: Int) {
                // The one-argument check applies here. A flagged bean becomes a code, and an
                // accepted bean is passed on whole.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 查询费用
     *
     * @param isPostMark      是否补卡
     * @param clockInDate     补卡或补贴费用的日期
     * @param cityCode        补贴费用城市的code
     * @param cityName        补贴费用城市的名称
     * @param position        当日费用位置
     */
    fun loadFeeInfo(
        isPostMark: Int,
        clockInDate: String,
        cityName: String = "",
        cityCode: String = "",
        position: String = ""
    ) {
        // The city and position parameters default to empty strings, so their keys are always
        // present. For example, loadFeeInfo(0, d) sends
        // {"isPostMark":0,"clockInDate":d,"cityName":"","cityCode":"","position":""}.
        val params = JSONObject()
        // isPostMark is an Int passed through unchanged. This method does not branch on it.
        params.putObject("isPostMark", isPostMark)
        params.putObject("clockInDate", clockInDate)
        params.putObject("cityName", cityName)
        params.putObject("cityCode", cityCode)
        params.putObject("position", position)

        // This posts to clockin/getFeeInfoNew with fixed id 5.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(5)
            .setUrl(ApiConfig.apiUrl + "clockin/getFeeInfoNew")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(KPatrolLineTemplateBean::class.java)
            .build()
        request.execute(object : SimpleCallback<KPatrolLineTemplateBean>() {
            override fun onSuccess(response: KPatrolLineTemplateBean, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 报销单列表
     *
     * @param pageIndex       页码
     */
    fun loadReimbList(code: Int, pageIndex: Int, listType: String) {
        // pageIndex is sent as a number, while pageSize and usePage are the strings "20" and "1".
        // Every page asks for 20 rows, and callers cannot change that.
        val params = JSONObject()
        params.putObject("pageIndex", pageIndex)
        params.putObject("pageSize", "20")
        params.putObject("usePage", "1")
        // listType is passed through as given, and the caller's code becomes the request id.
        params.putObject("listType", listType)
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/getReimbList")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(ReimbListBean::class.java)
            .build()
        request.execute(object : SimpleCallback<ReimbListBean>() {
            override fun onSuccess(response: ReimbListBean, statusCode: Int) {
                // The flagged and accepted paths both carry the ReimbListBean's status as usual.
                // Only onSuccess2 receives the list itself.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 自动版补贴费用
     *
     * @param clockInDate     自动补贴费用的日期
     * @param cityCode        补贴费用城市的code
     * @param cityName        补贴费用城市的名称
     * @param foodFeeFlag     当日是否有餐饮费
     * @param publicFeeFlag   当日是否有市内交通费
     * @param livePlaceFlag   住宿地点的code，为空时不上传
     */
    fun submitAutoFee(
        clockInDate: String,
        cityName: String,
        cityCode: String,
        isPostMark: Int,
        foodFeeFlag: String,
        publicFeeFlag: String,
        livePlaceFlag: String,
        fourFeeFlag: Int) {
        // foodFeeFlag and publicFeeFlag are always sent, even when empty, and isPostMark is sent
        // as an Int.
        val params = JSONObject()
        params.putObject("clockInDate", clockInDate)
        params.putObject("cityName", cityName)
        params.putObject("cityCode", cityCode)
        params.putObject("isPostMark", isPostMark)
        params.putObject("foodFeeFlag", foodFeeFlag)
        params.putObject("publicFeeFlag", publicFeeFlag)
        // livePlaceFlag is sent only when non-empty. With "" the key is absent from the body, not
        // sent as an empty string.
        if (livePlaceFlag.isNotEmpty()) params.putObject("livePlaceFlag", livePlaceFlag)
        // The fourFeeFlag parameter is sent under the key clockInStatus.
        params.putObject("clockInStatus", fourFeeFlag)
        // Fixed id 10 and the clockin/autoFee endpoint. The reply is read as a String.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(10)
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setUrl(ApiConfig.apiUrl + "clockin/autoFee")
            .setContent(params.toString())
            .setResponseClass(String::class.java)
            .build()
        request.execute(object : SimpleCallback<String>() {
            override fun onSuccess(response: String, statusCode: Int) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 银行卡
     *
     * @param id              汇总id
     */
    fun queryBankCard(id: String, code: Int) {
        // The id parameter is sent as summaryId, and code is the request id. Note that the
        // parameter order (id, code) differs from the order most other methods use.
        val params = JSONObject()
        params.putObject("summaryId", id)
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/findBizBankCard")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(DtClockInReimBankListBean::class.java)
            .build()
        request.execute(object : SimpleCallback<DtClockInReimBankListBean>() {
            override fun onSuccess(
                response: DtClockInReimBankListBean,
                statusCode: Int
            ) {
                // Like changeBankCard, the bank card lookup uses the two-argument check.
                if (hasError(response, true)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 获取换卡记录列表
     */
    fun loadChangeCardList(changeCardParam: ChangeCardParam, id: Int) {
        // This method builds no JSONObject. The ChangeCardParam is serialized by
        // JsonUtils.objectToJson, and the id parameter is the request id.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + "clockin/reimb/getChangeCardList")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(JsonUtils.toJson3(changeCardParam))
            .setResponseClass(ChangeCardListBean::class.java)
            .build()
        request.execute(object : SimpleCallback<ChangeCardListBean>() {
            override fun onSuccess(
                response: ChangeCardListBean,
                statusCode: Int
            ) {
                // This uses the two-argument check. The reply is parsed as a ChangeCardListBean.
                if (hasError(response, true)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 撤回
     *
     * @param reimOrderNo     报销单编号
     */
    fun recallReimb(id: Int, reimOrderNo: String) {
        // This is the only request outside the clockin path; it posts to flow/pub/recall. The form
        // number is sent as bussId.
        val params = JSONObject()
        params.putObject("bussId", reimOrderNo)
        // bussType is the constant string "11", so every recall sent from this class carries the
        // same business type.
        params.putObject("bussType", "11")
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(id)
            .setUrl(ApiConfig.apiUrl + "flow/pub/recall")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(CallBackBean::class.java)
            .build()
        // The reply is a CallBackBean, handled by the same split as the other requests.
        request.execute(object : SimpleCallback<CallBackBean>() {
            override fun onSuccess(
                response: CallBackBean,
                statusCode: Int
            ) {
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                callBack.onFailure2(statusCode)
            }
        })
    }

    /**
     * 获取汇总提交的列表
     */
    fun loadSummarySubmitList(
        code: Int,
        pageIndex: Int,
        profitCenterCode: String,// 事业部编码
        profitCenterName: String,// 事业部名称
        summaryReimStatus: String,// 状态
        deptId: String,// 部门id
        costCenterCode: String,// 成本中心编码
        orderNo: String,// 业务单号
        userName: String,// 人员姓名
        beginSubmitTime: String,// 开始时间
        endSubmitTime: String// 结束时间
    ) {
        // Every filter is sent, even when empty, and none are dropped. The page size is fixed at
        // "20" with usePage "1", as in loadReimbList.
        val params = JSONObject()
        params.putObject("pageIndex", pageIndex)
        params.putObject("pageSize", "20")
        params.putObject("usePage", "1")
        params.putObject("profitCenterCode", profitCenterCode)
        params.putObject("profitCenterName", profitCenterName)
        params.putObject("summaryReimStatus", summaryReimStatus)
        params.putObject("deptId", deptId)
        params.putObject("costCenterCode", costCenterCode)
        params.putObject("orderNo", orderNo)
        params.putObject("userName", userName)
        // The begin and end submit times are passed as given strings. This method does not check
        // their format or that begin comes before end.
        params.putObject("beginSubmitTime", beginSubmitTime)
        params.putObject("endSubmitTime", endSubmitTime)
        // This posts to clockin/submit/summarySubmitList, and the caller's code is the request id.
        val request = ClientFactory.getInstance().createPlainClient()
            .setId(code)
            .setUrl(ApiConfig.apiUrl + "clockin/submit/summarySubmitList")
            .setHeaders(HeaderConfig.getInstance().requestHeader)
            .setContent(params.toString())
            .setResponseClass(SummarySubmitListBean::class.java)
            .build()
        request.execute(object : SimpleCallback<SummarySubmitListBean>() {
            override fun onSuccess(response: SummarySubmitListBean, statusCode: Int) {
                // The one-argument check applies. An accepted SummarySubmitListBean goes to
                // onSuccess2 with its status code.
                if (hasError(response)) {
                    callBack.onFailure2(statusCode)
                } else {
                    callBack.onSuccess2(response, statusCode)
                }
            }

            override fun onError(response: Exception, statusCode: Int, method: String) {
                // As in every request here, a transport failure gives the listener only the status
                // code.
                callBack.onFailure2(statusCode)
            }
        })
    }

    companion object {}
}
