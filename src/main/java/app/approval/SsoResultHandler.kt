/*
 * Turns a business type chosen by the user into a single-sign-on ticket login and then acts on the
 * reply. Callers pick the source with resetForSource and then call handleStatus, routeBusiness or
 * startSearch. Routing may first show a tip, confirmation or verification step, then starts a
 * login through TicketApi, which is built with this handler as its callback. Replies return to
 * onData or onError3 keyed by request code, where the handler opens the matching screen, web page
 * or popup. businessType, pendingSubType and the order numbers live in fields between a request
 * and its reply, so a new flow started before a reply arrives changes what that reply acts on.
 */
package app.approval

import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import app.config.ServerConfig
import app.ctrip.ticket.TicketApi
import app.ctrip.ticket.TicketType
import app.ext.getJsonObject
import app.ext.getStringOrEmpty
import app.ext.getStringOrDefault
import app.ext.parseJsonObjectOrEmpty
import app.header.DeviceHeaders
import app.loading.LoadingDialogHelper
import navigation.ActivityJump
import app.user.UserManager
import flight.manager.CityRouteStore
import app.util.LogUtils2
import callback.DataCallback
import com.jalbevia.trip.R
import com.jalbevia.trip.checkinonline.model.FlightDynamicModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evtevia.tmc.flight.activity.PrivateFlightQueryActivity
import com.evtevia.tmc.hotel.activity.PrivateHotelHomeActivity
import com.evtevia.trip.web.CdfVipShoppingActivity
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.PopupInfoBean
import com.daltaza.fkb.saas.android.bean.SingleLoginBean
import com.daltaza.fkb.saas.android.bean.TourProduceBean
import com.daltaza.fkb.saas.android.bean.VisitingVerificationBean
import com.daltaza.fkb.saas.android.dialog.ConfirmDialogBuilder
import com.daltaza.fkb.saas.android.dialog.TrainTmcTipsPopup
import com.daltaza.fkb.saas.android.view.CountdownAlertDialog
import com.daltaza.fkb.saas.android.view.MessageDialogHelper
import com.daltaza.fkb.saas.android.view.PrivateTravelView
import flight.launch.FlightNavigator
import flight.launch.LaunchType
import app.flight.manager.AppConfig
import network.HeaderProvider
import hotel.HotelSearchParams
import tracking.EventTracker
import tracking.TrackEvent

/**
 * SSO业务结果处理器
 * 负责处理SSO登录回调和根据结果跳转到对应的业务Feature
 */
class SsoResultHandler(val activity: Activity) : DataCallback {

    /**
     * Last routed business type. launchCurrentBusiness and the login reply read this field rather
     * than a parameter, so it must be set before a login starts; routeBusiness may remap it, for
     * example 103 with sub type 1 becomes 3.
     */
    private var businessType = 0
    /**
     * Entry point code, set only by resetForSource. It decides which tracking events fire, and at
     * 10005 it makes login replies pass tripOrderNo instead of orderNo.
     */
    private var sourceType = 0
    /**
     * Order number sent with every ticket login and to the car detail screen. It is empty after
     * resetForSource until setOrderNo is called.
     */
    private var orderNo = ""
    private var tripOrderNo = ""
    /**
     * Sub type kept so the deferred re-route after the visiting verification reply, or after its
     * dialog, can call routeBusiness with the same arguments.
     */
    private var pendingSubType = 0

    /**
     * Receives the user identification from the person-info reply when it is non-empty.
     * finishCallback runs instead when it is empty or null, or when that request fails. If either
     * callback is null, nothing happens.
     */
    private var tokenCallback: ((String) -> Unit)? = null
    private var finishCallback: (() -> Unit)? = null

    /**
     * Created on first use with this handler as its DataCallback, so its replies land in onData
     * and onError3.
     */
    private val model: TicketApi by lazy {
        TicketApi(this)
    }

    /**
     * Also gets this handler as its callback; it is used only to refresh the token in the online
     * check-in login reply.
     */
    private val checkInModel: FlightDynamicModel by lazy {
        FlightDynamicModel(activity, this)
    }

    /**
     * Exposes the same lazily created instance, so requests callers make through it also report
     * back to this handler.
     */
    fun getTicketApi(): TicketApi {
        return model
    }

    fun setTokenCallback(callback: ((String) -> Unit)?) {
        this.tokenCallback = callback
    }

    fun setFinishCallback(callback: (() -> Unit)?) {
        this.finishCallback = callback
    }

    fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    fun setTripOrderNo(tripOrderNo: String) {
        this.tripOrderNo = tripOrderNo
    }

    /**
     * 根据sourceType重置内部状态
     */
    fun resetForSource(sourceType: Int) {
        // Clears the order numbers, type and sub type but keeps both callbacks. Because the order
        // numbers are cleared, setOrderNo and setTripOrderNo must be called after this, not
        // before.
        this.sourceType = sourceType
        orderNo = ""
        businessType = 0
        pendingSubType = 0
        tripOrderNo = ""
    }

    /**
     * 按当前业务类型发起登录
     */
    private fun launchCurrentBusiness() {
        // Reads the field, not a parameter. If TicketType has no match, the method returns without
        // showing loading or sending anything.
        val type = TicketType.fromValue(businessType)
        if (type != null) {
            LoadingDialogHelper.show(activity)
            model.loginByTicketType(type, 2, orderNo)
        }
    }

    /**
     * 启动仅搜索
     */
    fun startSearch(businessType: Int) {
        // Stored so the login reply can dispatch on it; orderNo is not cleared here and keeps
        // whatever value was last set.
        this.businessType = businessType

        val event = TrackEvent()
        event.eventId = "only_search"
        event.eventName = "仅查询"
        EventTracker.track(event)

        val type = TicketType.fromValue(businessType)
        if (type != null) {
            LoadingDialogHelper.show(activity)
            // Passes 1 where the booking paths pass 2.
            model.loginByTicketType(type, 1, orderNo)
        }
    }

    /**
     * 启动业务登录
     */
    private fun launchBusiness(businessType: TicketType) {
        // Takes the type directly, so the businessType field stays as routed (2004 for online
        // check-in), which is the value the login reply matches on.
        LoadingDialogHelper.show(activity)
        model.loginByTicketType(businessType, 2, orderNo)
    }

    /**
     * 处理状态
     * @param businessType 业务类型
     * @param status 状态码
     */
    fun handleStatus(businessType: Int, pendingSubType: Int, status: Int) {

        // Only status 7 with a flight type (2, 102) or a train type (1, 101) goes through visiting
        // verification first; every other combination routes at once.
        if (status == 7) {
            if (businessType == 2 || businessType == 102) {
                // 机票：2、102
                val type = TicketType.fromValue(businessType)
                if (type != null) {
                    // Stored before the request because the verification reply and its dialog call
                    // routeBusiness with these fields. If TicketType has no match, nothing is
                    // routed at all.
                    this.businessType = businessType
                    this.pendingSubType = pendingSubType

                    LoadingDialogHelper.show(activity)
                    model.visitingVerification(type, orderNo)
                }
            } else if (businessType == 1 || businessType == 101) {
                val type = TicketType.fromValue(businessType)
                if (type != null) {
                    this.businessType = businessType
                    this.pendingSubType = pendingSubType

                    LoadingDialogHelper.show(activity)
                    model.visitingVerification(type, orderNo)
                }
            } else {
                routeBusiness(businessType, pendingSubType)
            }
        } else {
            routeBusiness(businessType, pendingSubType)
        }
    }

    /**
     * 处理业务跳转
     * 根据businessType和subType路由到对应的业务Feature
     */
    fun routeBusiness(businessType: Int, pendingSubType: Int) {

        // The fields always take the raw arguments first. The when below also dispatches on the
        // parameter, while later logins read the possibly remapped field.
        this.businessType = businessType
        this.pendingSubType = pendingSubType

        // Example: routeBusiness(103, 1) still enters the 3, 103 hotel branch and tracks value
        // 103, but launchCurrentBusiness then logs in as type 3 and the login reply sees
        // businessType 3.
        if (businessType == 103 && pendingSubType == 1) {
            this.businessType = 3
        }

        // Tracked only for sources 10000 and 10001, with the unmapped parameter value.
        if (sourceType == 10000 || sourceType == 10001) {
            val event = TrackEvent()
            event.eventId = "my_travel_book"
            event.eventName = "我的行程预订"
            event.properties.putAll(mapOf("value" to businessType))
            EventTracker.track(event)
        }

        when (businessType) {

            // 火车票
            1 -> {
                if (sourceType == 10002 || sourceType == 10001) {
                    val event = TrackEvent()
                    event.pageId = "home"
                    event.moduleId = "home"
                    event.eventId = "s_home_travel_train"
                    event.elementId = "travel_train"
                    event.eventName = "首页_我的行程_订火车票点击事件"
                    EventTracker.track(event)
                }

                // The login starts only from the dialog's callback, so closing the dialog without
                // it sends nothing.
                CountdownAlertDialog.create(activity, "重要提示")
                    .showMessage(R.string.train_alert_message) {
                        launchCurrentBusiness()
                    }
            }

            // 机票：先弹出预订提示
            2, 102 -> {
                if (sourceType == 10002 || sourceType == 10001) {
                    val event = TrackEvent()
                    event.pageId = "home"
                    event.moduleId = "home"
                    event.eventId = "s_home_travel_plane"
                    event.elementId = "travel_plane"
                    event.eventName = "首页_我的行程_订机票点击事件"
                    EventTracker.track(event)
                }

                // The login runs only from the positive button; no other path in this branch
                // reaches launchCurrentBusiness.
                val alert = IOSDialog(activity).apply {
                    setTitle(activity.getString(R.string.prompt))
                    setMessageCentered(activity.getString(R.string.public_flight_tips_before_booking_tickets))
                    positiveButton.textSize = 18f
                    setPositiveButtonDismissible(activity.getString(R.string.positive), true) { _, _ ->
                        launchCurrentBusiness()
                    }
                }

                alert.show()
            }

            // 酒店
            3, 103 -> {
                if (sourceType == 10002 || sourceType == 10001) {
                    val event = TrackEvent()
                    event.pageId = "home"
                    event.moduleId = "home"
                    event.eventId = "s_home_travel_hotel"
                    event.elementId = "travel_hotel"
                    event.eventName = "首页_我的行程_订酒店点击事件"
                    EventTracker.track(event)
                }

                launchCurrentBusiness()
            }

            4 -> launchCurrentBusiness()

            6 -> ConfirmDialogBuilder.create(activity).showConfirm {
                launchCurrentBusiness()
            }

            // Opens the car detail screen directly with orderNo; this type makes no login request.
            8 -> ActivityJump.openCarComingToBJDetail(activity, orderNo)

            // 国际机票
            9 -> {
                if (sourceType == 10002 || sourceType == 10001) {
                    val event = TrackEvent()
                    event.eventId = "s_home_order_Intlplane"
                    event.eventName = "首页_快捷预订_国际机票"
                    EventTracker.track(event)
                }

                launchCurrentBusiness()
            }

            10 -> launchCurrentBusiness()

            // 火车票：先查询弹窗信息
            101 -> {
                if (sourceType == 10002 || sourceType == 10001) {
                    val event = TrackEvent()
                    event.pageId = "home"
                    event.moduleId = "home"
                    event.eventId = "s_home_travel_train"
                    event.elementId = "travel_train"
                    event.eventName = "首页_我的行程_订火车票点击事件"
                    EventTracker.track(event)
                }

                // The login is deferred here: the popup-info handling in onData and onError3 is
                // what calls launchCurrentBusiness for this type.
                model.getPopUpInfo()
            }

            200 -> {
                LoadingDialogHelper.show(activity)
                // Requests a URL link; no login follows from this branch.
                model.generateUrlLink()
            }

            202, 203, 302 -> launchCurrentBusiness()

            //爱如电入口
            402 -> {
                val event = TrackEvent()
                event.pageId = "home"
                event.moduleId = "home"
                event.eventId = "s_home_airudian"
                event.elementId = "airudian"
                event.eventName = "首页_首页_爱如电入口点击事件"
                EventTracker.track(event)

                launchCurrentBusiness()
            }

            // 在线值机
            2004 -> launchBusiness(TicketType.CHECK_IN_ONLINE)

            // 旅游产品
            4013 -> {
                val event = TrackEvent()
                event.pageId = "home"
                event.moduleId = "home"
                event.eventId = "s_home_ins_cost"
                event.elementId = "s_home_ins_cost"
                event.eventName = "首页_快捷导航_旅游产品"
                EventTracker.track(event)

                // Shows loading before asking for the travel URL; the tour-product reply then
                // chooses between a popup and opening the link.
                LoadingDialogHelper.show(activity)
                model.getTravelUrl()
            }

            else -> LogUtils2.logDebugWithTag("SsoLogicModel.TAG", "unknown business type = $businessType")
        }
    }

    override fun onData(t: Any?, requestCodeId: Int) {
        // Dismissed first for every reply, including requests such as getPopUpInfo that never
        // showed it.
        LoadingDialogHelper.dismissAfter()

        when (requestCodeId) {

            // 值机登录：保存token后打开值机
            69633 -> {
                // The cast throws ClassCastException if the reply is not a String. The token is
                // stored as the "token" device header before the check-in list opens.
                val token = (t as String).parseJsonObjectOrEmpty().getJsonObject("data").getStringOrEmpty("token")
                DeviceHeaders.getInstance().putHeader("token", token)
                ActivityJump.openCioFlightList(activity)
            }

            1048576 -> {
                val result = t as SingleLoginBean
                val data = result.data

                // Status codes 70004 and 80001 show the server message and stop; any other code
                // falls through to the channel dispatch.
                when (result.statusCode) {

                    70004 -> {
                        val dialog = IOSDialog(activity).apply {
                            setMessageCentered(result.msg)
                            setTitle("温馨提示")
                            setPositiveButtonAndDismiss(activity.getString(R.string.known)) { _, _ ->
                                dismiss()
                            }
                        }
                        dialog.show()

                        return
                    }

                    80001 -> {
                        val messageDialogHelper = MessageDialogHelper(activity)
                        messageDialogHelper.showDialog(8, result.msg)

                        return
                    }
                }

                // Without data, nothing opens and no message is shown.
                data ?: return

                // Channels 1 and 2 hand off whatever businessType is. Only other channels dispatch
                // on the businessType field, so a remapped 3 reaches the logging branch there.
                when (data.channel) {
                    1 -> {
                        // 来源为10005时使用行程单号
                        if (sourceType == 10005) {
                            // The argument order differs between the two calls: openTmcLogin takes
                            // businessType before the order number, openCtripBrowser takes it
                            // after.
                            ActivityJump.openTmcLogin(activity, data, businessType, tripOrderNo)
                        } else {
                            ActivityJump.openTmcLogin(activity, data, businessType, orderNo)
                        }
                    }

                    2 -> {
                        if (sourceType == 10005) {
                            ActivityJump.openCtripBrowser(activity, data, tripOrderNo, businessType)
                        } else {
                            ActivityJump.openCtripBrowser(activity, data, orderNo, businessType)
                        }
                    }

                    else -> when (businessType) {

                        // 国际机票
                        9 -> {
                            // Returns silently when hwTokenRs is null.
                            val hwTokenRs = data.hwTokenRs ?: return
                            ActivityJump.openInternationalAirTicket(activity, hwTokenRs.url)
                        }

                        // 航班动态: the flight lookup opens once the login has answered with a token
                        302 -> {
                            data.userInfoToken ?: return
                            FlightNavigator(LaunchType.ONLY_QUERY, activity).launch()
                        }

                        //爱如电入口
                        402 -> {
                            val userInfoToken = data.userInfoToken ?: return
                            // Example: token abc gives H5_URL +
                            // "dist/tabindex?path=shanglvYunOriginApp&token=abc"; the token is
                            // appended as it is.
                            val url = ServerConfig.H5_URL + "dist/tabindex?path=shanglvYunOriginApp&token=" +
                                    userInfoToken.token
                            ActivityJump.openAiRuDianWeb(activity, url)
                        }

                        // 在线值机
                        2004 -> {
                            val token: String = (data.userInfoToken ?: return).token
                            // Hands the token to the check-in model, whose own reply also comes
                            // back to this handler.
                            checkInModel.refreshToken(token)
                        }

                        // 因私机票
                        202 -> {
                            val userInfoToken = data.userInfoToken ?: return
                            // The private flight token goes into AppConfig, while the private
                            // hotel branch below stores its token in HeaderProvider.
                            AppConfig.getInstance().setToken(userInfoToken.token)
                            // The booking screen prefills the contact from the route store.
                            val user = UserManager.getInstance(activity)
                            CityRouteStore.getInstance().userName = user.userName2
                            CityRouteStore.getInstance().phoneNumber = user.mobile2
                            activity.startActivity(Intent(activity, PrivateFlightQueryActivity::class.java))
                        }

                        // 因私酒店
                        203 -> {
                            val userInfoToken = data.userInfoToken ?: return
                            HeaderProvider.getInstance().setToken(userInfoToken.token)
                            // The user id is converted with toString before it is stored in the
                            // search params.
                            HotelSearchParams.getInstance()
                                .setUserId(UserManager.getInstance(activity).getUserId2().toString())
                            activity.startActivity(Intent(activity, PrivateHotelHomeActivity::class.java))
                        }

                        else -> LogUtils2.logLongError("SsoLoginWrapperModel", "未知的类型请求")
                    }
                }
            }

            1048578 -> {
                // 弹窗信息
                val popUpInfoBean = t as PopupInfoBean
                // Compared as a string: only exactly "1" shows the tips popup, and any other value
                // starts the login at once.
                if (popUpInfoBean.data.isPopUp == "1") {

                    TrainTmcTipsPopup(activity, popUpInfoBean.data.content).let {
                        // Checking the box also sends updatePopUpInfo; the login starts on confirm
                        // either way.
                        it.setConfirmListener { isCheck ->
                            if (isCheck) model.updatePopUpInfo()

                            launchCurrentBusiness()

                        }
                        it
                    }.showAtLocation(activity.window.decorView, Gravity.FILL, 0, 0)
                } else {

                    launchCurrentBusiness()

                }
            }

            1048580 -> {
                // A null reply or null data counts as no restriction, and routing continues with
                // the stored type and sub type.
                if (t == null) {
                    routeBusiness(businessType, pendingSubType)
                    return
                }
                val result = t as VisitingVerificationBean
                if (result.data == null) {
                    routeBusiness(businessType, pendingSubType)
                    return
                }

                // The dialog cannot be cancelled by the back key or an outside touch, so it closes
                // only through its buttons.
                val dialog = IOSDialog(activity)
                dialog.setTitle(R.string.prompt)
                dialog.setTitleTextSize(18)
                dialog.setPositiveButtonTextSize(18)
                dialog.setMessageTextSize(14)
                dialog.setPositiveButtonTypeface(Typeface.DEFAULT_BOLD)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                dialog.setNegativeButtonTextColor(ContextCompat.getColor(activity, R.color.color_999999))
                dialog.setMessageCentered(result.data.visitingMsg)

                // Re-routing calls routeBusiness, which never checks status, so verification is
                // not requested again.
                when (result.data.visitingType) {
                    // 仅提示
                    1, 3 -> {
                        // Types 1 and 3 only inform: the single button closes the dialog and the
                        // flow ends without routing.
                        dialog.setPositiveButtonDismissible("已知晓", true, null)
                        dialog.negativeButton.visibility = View.GONE
                        dialog.show()
                    }

                    // 可继续预订
                    2, 4 -> {
                        // Types 2 and 4 continue with the stored fields on confirm; 取消 closes the
                        // dialog without routing.
                        dialog.setPositiveButtonDismissible("继续预订", true) { _, _ ->
                            routeBusiness(businessType, pendingSubType)
                        }
                        dialog.negativeButton.visibility = View.VISIBLE
                        dialog.setNegativeButton("取消", null)
                        dialog.show()
                    }

                    else -> routeBusiness(businessType, pendingSubType)
                }
            }

            1048581 -> {
                // 旅游产品链接

                val result = t as TourProduceBean
                // When pop equals 1, the popup ignores outside touches and back presses, and only
                // its view click opens the product.
                if (result.data?.pop == 1) {

                    val view = PrivateTravelView(activity).apply {
                        setOnclickListener { openTourProduct(result) }
                    }

                    val builder = XPopup.Builder(activity)
                        .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                    builder.dismissOnTouchOutside(false)
                        .dismissOnBackPressed(false)
                        .asCustom(view)
                        .show()
                } else {

                    // Without a URL, nothing opens.
                    result.data?.url?.let {
                        ActivityJump.openHomeTourProduct(activity, "旅游产品", it)
                    }
                }
            }

            1048582 -> {
                //人员信息
                val result = t as TourProduceBean
                // Null data and a null identification are both treated as empty.
                val identification = result.data?.userIdentification ?: ""
                if (identification.isEmpty()) {
                    finishCallback?.invoke()
                } else {
                    tokenCallback?.invoke(identification)
                }
            }

            1048584 -> {
                // A missing urlLink gives an empty string, and the screen still opens with it.
                val url = t.toString().parseJsonObjectOrEmpty().getJsonObject("data").getStringOrDefault("urlLink", "")
                val intent = Intent(activity, CdfVipShoppingActivity::class.java).apply {
                    // This is Intent.type, the MIME type field, set to a fixed string.
                    type = "CDF_HAINAN"
                    putExtra("url", url)
                }
                activity.startActivity(intent)
            }
        }
    }

    /**
     * Only three requests have a failure path; for any other request the loading dialog is just
     * dismissed.
     */
    override fun onError3(requestCodeId: Int) {
        LoadingDialogHelper.dismissAfter()
        when (requestCodeId) {

            1048578 -> {
                // A failed popup-info request still starts the login, as if no popup were needed.
                launchCurrentBusiness()
            }

            1048580 -> {
                // A verification failure does not block booking; routing continues with the stored
                // fields.
                routeBusiness(businessType, pendingSubType)
            }

            1048582 -> {
                //人员信息
                finishCallback?.invoke()
            }
        }
    }

    /**
     * Records the click with addPopUpInfo before opening, even when the URL is null and nothing
     * opens.
     */
    private fun openTourProduct(result: TourProduceBean) {

        //记录旅游链接产品，点击后的出现情况
        model.addPopUpInfo()

        result.data?.url?.let {
            ActivityJump.openHomeTourProduct(activity, "旅游产品", it)
        }

    }

    companion object
}
