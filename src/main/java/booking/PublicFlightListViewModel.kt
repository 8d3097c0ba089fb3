/*
 * Runs flight list queries on viewModelScope and hands each outcome to one of four shared flows,
 * one for each kind of query. Every query method launches a new coroutine, makes the request
 * inside repository.run, wraps the response with toResult, turns any Exception into an ErrorResult
 * after mapTimeoutError, and then emits. Screens read only the public SharedFlow views.
 * clearCheckedOptions is separate from the flows and resets filter options in place.
 */
package booking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ext.mapTimeoutError
import app.ext.printStackIfDebug
import app.flight.api.PublicFlightApiManager
import com.android.sgcc.flightlib.bean.FlightResultBean
import com.android.sgcc.flightlib.bean.KPublicFlightListResultBean
import com.evtevia.trip.net.bean.KBaseBean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.result.ErrorResult
import app.result.RequestResult

class PublicFlightListViewModel : ViewModel() {
    /**
     * The repository is looked up lazily, so PublicFlightApiManager.instance is first read by the
     * first query, not when the ViewModel is created.
     */
    private val repository by lazy { PublicFlightApiManager.instance }

    /**
     * Each flow uses default MutableSharedFlow settings, with no replay and no buffer, so emit
     * waits until current collectors take the value, and a value emitted while nobody collects is
     * lost rather than kept for a later subscriber.
     */
    private val _flightListFlow = MutableSharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>>()
    val flightListFlow: SharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>> = _flightListFlow
    /**
     * Only queryTicketChangeList emits here.
     */
    private val _ticketChangeFlow = MutableSharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>>()
    val ticketChangeFlow: SharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>> = _ticketChangeFlow
    private val _transferListFlow = MutableSharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>>()
    val transferListFlow: SharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>> = _transferListFlow
    /**
     * Only queryChangeTransferFlight emits here, even though its payload type matches the other
     * three flows.
     */
    private val _transferChangeFlow = MutableSharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>>()
    val transferChangeFlow: SharedFlow<RequestResult<KBaseBean<KPublicFlightListResultBean>>> = _transferChangeFlow

    //查询剩余可改航段列表
    fun queryChangeTransferFlight(cabinClassCode: String?, cndSgmtOrder: String?, originalOrderNo: String?) {
        // This handler only sees throwables that get past the catch below, such as an Error or a
        // failure inside emit. Exceptions from the request itself become an ErrorResult instead.
        viewModelScope.launch(QueryChangeExceptionHandler()) {
            val result = try {
                repository.run { toResult(queryChangeTransferFlightList(cabinClassCode, cndSgmtOrder, originalOrderNo)) }
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            }
            // Success and error both go to the same flow, and collectors tell them apart by the
            // RequestResult type.
            _transferChangeFlow.emit(result)
        }
    }


    /**
     * 查询航班列表
     * @param cabinClassCode 仓位编码，如F，C，Y等
     * @param originAirport 起飞机场三字码
     * @param destinationAirport 降落机场三字码
     * @param flightDate 日期，格式：yyyy-MM-dd
     * @param noPublicFlikhtCountFlag 取值：0 公共航班 1 非公共航班
     * @param priceFlag 取值：1 显示价格 0 不显示价格
     */
    fun queryFlightList(cabinClassCode: String?, originAirport: String?, destinationAirport: String?,
                        flightDate: String?, priceFlag: Int, flightNo: String?, noPublicFlikhtCountFlag: Int) {
        // Each call starts its own coroutine, and earlier calls are not cancelled, so overlapping
        // queries emit in the order they finish; an older response can reach the flow after a
        // newer one.
        viewModelScope.launch(FlightListExceptionHandler()) {
            val result = try {
                repository.run {
                    toResult(queryFlightList(cabinClassCode, originAirport, destinationAirport, flightDate, priceFlag, flightNo, noPublicFlikhtCountFlag))
                }
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            }
            // Collectors tell a result from an error by the RequestResult type they receive.
            _flightListFlow.emit(result)

        }
    }

    /**
     * 查询转机航班列表
     * @param cabinClassCode 仓位编码，如F，C，Y等
     * @param originAirport 起飞机场三字码
     * @param destinationAirport 降落机场三字码
     * @param priceFlag 取值：1 显示价格 0 不显示价格
     */
    fun queryTransferFlightList(cabinClassCode: String?, originAirport: String?, destinationAirport: String?,
                                flightTimeFrom: String?, transferTimeLength: Int, flightNo: String?, priceFlag: Int) {
        // The parameters are passed to the repository in the order they are declared here, with
        // flightTimeFrom and transferTimeLength placed between the airports and flightNo.
        viewModelScope.launch(TransferListExceptionHandler()) {
            val result = try {
                repository.run {
                    toResult(queryTransferFlightList(cabinClassCode, originAirport,
                            destinationAirport, flightTimeFrom, transferTimeLength, flightNo, priceFlag))
                }
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            }
            _transferListFlow.emit(result)
        }


    }


    /**
     * 置空已选筛选项
     * @return 置空后的新的筛选列表
     */
    fun clearCheckedOptions(screenList: List<FlightResultBean.DataBean.ScreenListBean>): List<FlightResultBean.DataBean.ScreenListBean> {
        // The beans in the given list are changed in place, and the same list instance is
        // returned, so any other holder of that list sees the cleared state; an empty list or
        // empty optionList simply leaves nothing to change.
        for (screenListBean in screenList) {
            val optionList = screenListBean.optionList
            for (optionListBean in optionList) {
                if (optionListBean.isChecked) {
                    optionListBean.isChecked = false
                }
            }
        }
        return screenList
    }

    /**
     *
     * @param orderNo 原订单号  单程传空
     *  @param sgmtOrder 分段编号   1，2，3依次往后，单航段传空 例如：111
     *  @param sgmtOrder 直飞换转机,sgmtOrder的值11组成例如21,22   转机换直飞，转机两段但包含前一段已申请改签的// sgmtOrder的值 如 11正,12逆
     *
     * 机票改签查询非公共航班
     */
    fun queryTicketChangeList(orderNo: String?, sgmtOrder: String?, flightNo: String?) {
        // Unlike the other queries, this launch passes no exception handler, so a throwable that
        // gets past the catch goes to the default coroutine handling instead of printStackIfDebug.
        viewModelScope.launch {
            var result = try {
                repository.run { toResult(queryTicketChangeList(orderNo, sgmtOrder, flightNo)) }
            } catch (e: Exception) {
                ErrorResult(error = e.mapTimeoutError())
            }
            _ticketChangeFlow.emit(result)
        }

    }


    /**
     * Each launch builds a new instance of these handlers, and all three only print the stack.
     * When one runs, the coroutine has already failed, so nothing is emitted and collectors get no
     * result for that call.
     */
    private class QueryChangeExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackIfDebug()
        }
    }

    private class FlightListExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackIfDebug()
        }

    }

    private class TransferListExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackIfDebug()
        }

    }
}
