/*
 * Wraps the flight-booking HTTP endpoints: each suspend method builds a JSONObject body, posts it
 * to a relative path through one shared ApiService with headers from RequestHeaderProvider, reads
 * the reply as a string and parses it into a KBaseBean around a specific bean type. The change and
 * transfer queries, and the step-2 branch of the list queries, read booking state from
 * FlightBookingManager (step, tripCode, departFlight, returnFlight) and voyage data from
 * RefundChangeSelection.voyagesJson, so that state must be filled in before they are called.
 * toResult then turns a parsed KBaseBean into a RequestResult by its statusCode. One shared
 * instance is reachable through the companion.
 */
package app.flight.api

import app.config.ApiConfig
import app.exception2.AuthException
import app.exception2.ClientException
import app.exception2.ServerException
import app.exception2.TimeoutException
import app.ext.getJsonArrayOrDefault
import app.json.getStringOrDefault
import app.ext.mapEach
import app.ext.putBoolean
import app.ext.putInt
import app.ext.putLong
import app.ext.putObject
import app.ext.putValue
import app.flightlist.RequestHeaderProvider
import app.request.ApiService
import app.request.getService
import app.request.readStringSuspending
import app.request.toBean
import app.request.toRequestBody
import app.result.CodeErrorResult
import app.result.ErrorResult
import app.result.RequestResult
import app.result.SuccessResult
import app.result.TokenExpiredResult
import com.android.sgcc.flightlib.bean.KCheck4OneWayBean
import com.android.sgcc.flightlib.bean.KPbFlightCabinBean
import com.android.sgcc.flightlib.bean.KPbFlightCityListDataBean
import com.android.sgcc.flightlib.bean.KPbFlightPassengerInfoBean
import com.android.sgcc.flightlib.bean.KPublicFlightListResultBean
import com.android.sgcc.flightlib.bean.KPbfFlightAICommentDataBean
import com.android.sgcc.flightlib.bean.KUpdateCityDataBean
import com.evtevia.trip.net.bean.KBaseBean
import environment.EnvironmentKey
import java.util.concurrent.TimeUnit
import net.interceptor.FailureStatusInterceptor
import net.interceptor.HeaderInterceptor
import net.interceptor.JwtInterceptor
import org.json.JSONArray
import org.json.JSONObject
import okhttp3.OkHttpClient

/**
 * The constructor is private, so callers go through PublicFlightApiManager.instance and every
 * request shares one OkHttpClient.
 */
class PublicFlightApiManager private constructor() {
    /**
     * Built on first use and then reused; connect, read and whole-call limits are each 60 seconds,
     * and the interceptors run in the order added: HeaderInterceptor, then JwtInterceptor, then
     * FailureStatusInterceptor.
     */
    private val apiClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(60000, TimeUnit.MILLISECONDS)
            .readTimeout(60000, TimeUnit.MILLISECONDS)
            .callTimeout(60000, TimeUnit.MILLISECONDS)
            .addInterceptor(HeaderInterceptor())
            .addInterceptor(JwtInterceptor())
            .addInterceptor(FailureStatusInterceptor())
            .build()
    }
    /**
     * A computed getter, not a stored field: each access builds a new EnvironmentKey from the
     * current ApiConfig.apiUrl and asks getService for a service on apiClient, so every request
     * uses whatever base URL is configured at that moment.
     */
    private val apiService: ApiService
        get() {
            val key = EnvironmentKey(
                ApiConfig.apiUrl,
                60L,
                60L
            )
            return getService(key, apiClient)
        }

    /**
     * 检测是否要更新城市列表
     */
    suspend fun checkCityUpdate(maxDate: Long): KBaseBean<KUpdateCityDataBean>? {
        // The only body field is maxDate, written as a long; the server's reply, parsed as
        // KUpdateCityDataBean, says whether the city list needs updating.
        val data = JSONObject().apply {
            putLong("maxDate", maxDate)
        }
        return apiService.postSuspend(
            "dictionary/isUpdateCityList",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KUpdateCityDataBean>(type = KUpdateCityDataBean::class.java)
    }

    /**
     * 查询平台航班城市列表
     */
    suspend fun getCityList(): KBaseBean<KPbFlightCityListDataBean>? {
        // The endpoint takes no parameters, so an empty JSON object is posted rather than no body.
        return apiService.postSuspend(
            "dictionary/queryAllCityCode",
            RequestHeaderProvider.instance.getHeaders(),
            "{}".toRequestBody()
        ).readStringSuspending().toBean<KPbFlightCityListDataBean>(type = KPbFlightCityListDataBean::class.java)
    }

    /**
     * 航班AI点评：按航班号、起飞时间和起降城市、机场查询
     */
    suspend fun queryFlightAIComment(
        flightNo: String?,
        departTime: String?,
        departCityCode: String?,
        departAirportCode: String?,
        arriveCityCode: String?,
        arriveAirportCode: String?
    ): KBaseBean<KPbfFlightAICommentDataBean>? {
        // All six keys are written from nullable strings through putObject; the body always
        // carries the same six names whatever the caller passes.
        val data = JSONObject().apply {
            putObject("flightNo", flightNo)
            putObject("departTime", departTime)
            putObject("departCityCode", departCityCode)
            putObject("departAirportCode", departAirportCode)
            putObject("arriveCityCode", arriveCityCode)
            putObject("arriveAirportCode", arriveAirportCode)
        }
        return apiService.postSuspend(
            "plane/queryFlightAIComment",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPbfFlightAICommentDataBean>(type = KPbfFlightAICommentDataBean::class.java)
    }

    /**
     * 查询机票舱位信息
     */
    suspend fun queryAircraftCabin(
        queryFlightKey: String?,
        flightNo: String?,
        flightOnlyCode: String?,
        controlId: Int,
        groupId: Int
    ): KBaseBean<KPbFlightCabinBean>? {
        // controlId and groupId are non-null Ints here and go through putInt, while the key and
        // flight identifiers go through putObject.
        val data = JSONObject().apply {
            putObject("queryFlightKey", queryFlightKey)
            putObject("flightNo", flightNo)
            putObject("flightOnlyCode", flightOnlyCode)
            putInt("controlId", controlId)
            putInt("groupId", groupId)
        }
        return apiService.postSuspend(
            "plane/queryFlightCabin",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPbFlightCabinBean>(type = KPbFlightCabinBean::class.java)
    }

    /**
     * 改签改转签选择舱位查询
     */
    suspend fun queryChangeTransferCabin(
        queryFlightKey: String?
    ): KBaseBean<KPbFlightCabinBean>? {
        // Step 1 is the outbound leg and uses departFlight's flightNum; any other step uses
        // returnFlight, and the safe call leaves flightNo to putObject as null when that flight is
        // missing.
        val bm = FlightBookingManager.getInstance()
        val data = JSONObject().apply {
            putObject("applicationNum",bm.tripCode)
            putObject("flightNo", (if (bm.step == 1) bm.departFlight else bm.returnFlight)?.flightNum)
            putObject("queryFlightKey", queryFlightKey)
            // Voyage 0 is used at step 1 and voyage 1 at every other step; org.json's
            // getJSONObject throws a JSONException when voyagesJson has no element at that index,
            // for example at step 2 with only one voyage stored.
            val psgInfo = if(FlightBookingManager.getInstance().step == 1){
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0)
            }else{
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1)
            }
            // Only employeeNo and passengerName are copied from each passenger into a new array; a
            // voyage without passengerInfos falls back to an empty JSONArray, so the body then
            // holds an empty passengerInfos list.
            val pArr = JSONArray()
            psgInfo.getJsonArrayOrDefault("passengerInfos", JSONArray()).mapEach {
                val empNo = getStringOrDefault("employeeNo")
                val name = getStringOrDefault("passengerName")
                val pb = JSONObject().also {
                    it.putObject("employeeNo",empNo)
                    it.putObject("passengerName",name)
                }
                pArr.putValue(pb)
            }
            putObject("passengerInfos", pArr)
        }
        return apiService.postSuspend(
            "changeTicket/queryTransferFlightCabin",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPbFlightCabinBean>(type = KPbFlightCabinBean::class.java)
    }

    /**
     * 选择改签、转签航班查询
     */
    suspend fun queryChangeTransferFlightList(
        flightDate: String?,
        departAirportCode: String?,
        arriveAirportCode: String?
    ): KBaseBean<KPublicFlightListResultBean>? {
        // Unlike queryChangeTransferCabin, this query sends the whole selected voyage object under
        // psg instead of a trimmed passenger list.
        val data = JSONObject().apply {
            putObject("applicationNum", FlightBookingManager.getInstance().tripCode)
            putObject("flightDate", flightDate)
            putObject("departAirportCode",departAirportCode)
            putObject("arriveAirportCode",arriveAirportCode)
            // The same step rule picks the voyage: index 0 at step 1, index 1 otherwise.
            val psgInfo = if(FlightBookingManager.getInstance().step == 1){
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0)
            }else{
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1)
            }
            putObject("psg",psgInfo)
        }
        return apiService.postSuspend(
            "changeTicket/queryTransferChangeFlight",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPublicFlightListResultBean>(type = KPublicFlightListResultBean::class.java)
    }

    /**
     * 查询平台航班列表
     */
    suspend fun queryFlightList(
        departCityCode: String?,
        arriveCityCode: String?,
        flightDate: String?,
        applicationNum: String?,
        controlId: Int,
        groupId: String?,
        segment: Int
    ): KBaseBean<KPublicFlightListResultBean>? {
        // groupId is a nullable String here and goes through putObject, while controlId and
        // segment go through putInt.
        val data = JSONObject().apply {
            putObject("departCityCode", departCityCode)
            putObject("arriveCityCode", arriveCityCode)
            putObject("flightDate", flightDate)
            putObject("applicationNum", applicationNum)
            putInt("controlId", controlId)
            putObject("groupId", groupId)
            putInt("segment", segment)
            // Only at step 2 the body also carries firstSegmentTime, taken as a long from the
            // outbound flight's arriveTimeOrigin; at step 1 the key is left out.
            if(FlightBookingManager.getInstance().step == 2){
                putLong("firstSegmentTime",FlightBookingManager.getInstance().departFlight.arriveTimeOrigin)
            }
        }
        return apiService.postSuspend(
            "plane/queryFlight",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPublicFlightListResultBean>(type = KPublicFlightListResultBean::class.java)
    }

    /**
     * 查询机票出行人信息
     */
    suspend fun queryPassengerInfo(
            applicationNum: String?,
            controlId: Int?,
            groupId: Int?
    ): KBaseBean<KPbFlightPassengerInfoBean>? {
        // controlId and groupId are nullable Ints and pass through putObject, unlike
        // queryAircraftCabin, which writes non-null Ints with putInt.
        val data = JSONObject().apply {
            putObject("applicationNum", applicationNum)
            putObject("controlId", controlId)
            putObject("groupId", groupId)
        }
        return apiService.postSuspend(
                "reserve/employeeList",
                RequestHeaderProvider.instance.getHeaders(),
                data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPbFlightPassengerInfoBean>(type = KPbFlightPassengerInfoBean::class.java)
    }

    /**
     * 查询可改签航班列表
     */
    suspend fun queryTicketChangeList(
        departCityCode: String?,
        arriveCityCode: String?,
        flightDate: String?
    ): KBaseBean<KPublicFlightListResultBean>? {
        // The departCityCode and arriveCityCode parameters are written under the departAirportCode
        // and arriveAirportCode keys.
        val data = JSONObject().apply {
            putObject("departAirportCode",departCityCode)
            putObject("arriveAirportCode",arriveCityCode)
            putObject("flightDate",flightDate)
            putObject("applicationNum",FlightBookingManager.getInstance().tripCode)
            // The voyage is picked as in queryChangeTransferFlightList and sent whole as psg; at
            // step 2 firstSegmentTime is added as well, so this body merges the two patterns.
            val psgInfo = if(FlightBookingManager.getInstance().step == 1){
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(0)
            }else{
                RefundChangeSelection.getInstance().voyagesJson.getJSONObject(1)
            }
            putObject("psg",psgInfo)
            if(FlightBookingManager.getInstance().step == 2){
                putLong("firstSegmentTime",FlightBookingManager.getInstance().departFlight.arriveTimeOrigin)
            }
        }
        return apiService.postSuspend(
            "changeTicket/queryChangeFlight",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPublicFlightListResultBean>(type = KPublicFlightListResultBean::class.java)
    }

    /**
     * 查询平台中转航班舱位信息
     */
    suspend fun queryTransferFlightCabin(
            queryFlightKey: String?,
            flightNo: String?,
            flightOnlyCode: String?,
            controlId: Int,
            groupId: Int,
            onlySupplier: Boolean
    ): KBaseBean<KPbFlightCabinBean>? {
        // Same body as queryAircraftCabin plus the onlySupplier flag, posted to the transfer cabin
        // endpoint.
        val data = JSONObject().apply {
            putObject("queryFlightKey", queryFlightKey)
            putObject("flightNo", flightNo)
            putObject("flightOnlyCode", flightOnlyCode)
            putInt("controlId", controlId)
            putInt("groupId", groupId)
            putBoolean("onlySupplier", onlySupplier)
        }
        return apiService.postSuspend(
                "plane/queryTransferFlightCabin",
                RequestHeaderProvider.instance.getHeaders(),
                data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPbFlightCabinBean>(type = KPbFlightCabinBean::class.java)
    }

    /**
     * 查询中转航班列表
     */
    suspend fun queryTransferFlightList(
            departCityCode: String?,
            arriveCityCode: String?,
            flightDate: String?,
            applicationNum: String?,
            controlId: Int,
            groupId: String?,
            segment: Int
    ): KBaseBean<KPublicFlightListResultBean>? {
        // The body is built exactly as in queryFlightList, including the step-2 firstSegmentTime;
        // only the endpoint path differs.
        val data = JSONObject().apply {
            putObject("departCityCode", departCityCode)
            putObject("arriveCityCode", arriveCityCode)
            putObject("flightDate", flightDate)
            putObject("applicationNum", applicationNum)
            putInt("controlId", controlId)
            putObject("groupId", groupId)
            putInt("segment", segment)
            if(FlightBookingManager.getInstance().step == 2){
                putLong("firstSegmentTime",FlightBookingManager.getInstance().departFlight.arriveTimeOrigin)
            }
        }
        return apiService.postSuspend(
                "plane/queryTransferFlight",
                RequestHeaderProvider.instance.getHeaders(),
                data.toString().toRequestBody()
        ).readStringSuspending().toBean<KPublicFlightListResultBean>(type = KPublicFlightListResultBean::class.java)
    }


    /**
     * 按状态码把接口返回转换为请求结果
     */
    fun <T> toResult(result: KBaseBean<T>?): RequestResult<KBaseBean<T>> {
        // A null result gives a null statusCode and falls to else. In each numbered branch result
        // is non-null because its statusCode matched a number, so result.msg needs no safe call; a
        // null msg takes that branch's default message. Example: statusCode 1200001 with msg null
        // becomes CodeErrorResult(null, 1200001, ClientException with the default price-change
        // text).
        when (result?.statusCode) {
            200 -> {
                return SuccessResult(result)
            }
            10204 -> {
                // 10204 gives a TokenExpiredResult carrying a TimeoutException, so callers can
                // tell an expired token apart from a plain error.
                return TokenExpiredResult(null, TimeoutException(result.msg ?: "Token已失效，请重新登录"))
            }
            99001 -> {
                return ErrorResult(null, ServerException(result.msg ?: "网络异常，请稍候再试"))
            }
            10000000 -> {
                return ErrorResult(null, AuthException(result.msg ?: "供应商调用失败"))
            }
            // Both codes keep the numeric statusCode in CodeErrorResult so callers can branch on
            // which code came back.
            1105015, 1200001 -> {
                return CodeErrorResult(
                    null,
                    result.statusCode,
                    ClientException(result.msg ?: "航班价格发生变动，请重新查询")
                )
            }
            else -> {
                // This is the only error branch that passes the original bean on, and it can be
                // null; for a null result or a null msg the exception message is the text "null",
                // because toString on a null String? returns "null".
                return ErrorResult(result, RuntimeException(result?.msg.toString()))
            }
        }
    }


    /**
     * 校验出差申请单
     */
    suspend fun verificationApplicationForm(
        applicationNum: String?,
        departCity: String?,
        arriveCity: String?,
        departureDate: String?,
        returnDate: String?
    ): KBaseBean<KCheck4OneWayBean>? {
        // All five values are nullable strings written through putObject, so returnDate is sent
        // under its key even when the caller gives null.
        val data = JSONObject().apply {
            putObject("applicationNum", applicationNum)
            putObject("departCity", departCity)
            putObject("arriveCity", arriveCity)
            putObject("departureDate", departureDate)
            putObject("returnDate", returnDate)
        }
        return apiService.postSuspend(
            "application/checkApplication",
            RequestHeaderProvider.instance.getHeaders(),
            data.toString().toRequestBody()
        ).readStringSuspending().toBean<KCheck4OneWayBean>(type = KCheck4OneWayBean::class.java)
    }

    /**
     * instance reads SingletonHolder.instance once, when the companion is initialized, so every
     * caller shares the same manager.
     */
    companion object {
        val instance: PublicFlightApiManager = SingletonHolder.instance
    }

    /**
     * The holder's instance is created when the JVM first initializes the object, which happens
     * when the companion reads it.
     */
    private object SingletonHolder {
        val instance = PublicFlightApiManager()
    }

}
