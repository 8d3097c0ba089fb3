/*
 * Routes a travel-booking action, chosen by a numeric business type, through analytics tracking,
 * optional confirmation dialogs and a ticket-login request, then acts on the asynchronous results.
 * A session starts with beginSession, which sets the source and clears the rest, so setOrderNo and
 * setTripOrderNo must be called after it. dispatchBusiness (directly, or through
 * processBusinessRequest's visiting check) decides whether to prompt first. It then sends the
 * request through the lazily created TicketRequest2. Replies arrive in onSuccess2 or onFailure2 by
 * request code, and they read the same mutable fields (business type, secondary code, order
 * numbers) as they are at reply time. A successful single sign-on reply ends in
 * handleSsoLoginResponse, which opens a page by channel or business type.
 */
package app.order

import com.lxj.xpopup.enums.PopupAnimation
import analytics.EventTracker
import analytics.TrackEventBuilder
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.config.ServerConfig
import app.callback.ResultListener
import navigation.ActivityJump
import app.config.server.HotelCacheClearer
import app.dialog.LoadingDialogHelper
import app.flight.manager.AppConfig
import app.util.Logger
import cache.CacheManager
import com.jalbevia.trip.R
import com.jalbevia.trip.checkinonline.model.CheckInOnlineModel
import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.evtevia.tmc.flight.activity.PrivateFlightQueryActivity
import com.evtevia.tmc.hotel.activity.PrivateHotelHomeActivity
import com.evtevia.trip.web.CdfVipShoppingActivity
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.bean.PopupInfoBean
import com.daltaza.fkb.saas.android.bean.SingleLoginBean
import com.daltaza.fkb.saas.android.bean.TourProduceBean
import com.daltaza.fkb.saas.android.bean.VisitingVerificationBean
import com.daltaza.fkb.saas.android.dialog.ConfirmDialogBuilder
import com.daltaza.fkb.saas.android.dialog.ContentPopup
import com.daltaza.fkb.saas.android.view.ConfirmDialog
import com.daltaza.fkb.saas.android.view.CountdownDialog
import com.daltaza.fkb.saas.android.view.PrivateTravelView
import hotel.UserTokenStore
import app.json.JsonObjects
import opener.FileOpener
import ticket.TicketRequest2
import ticket.TicketType
import app.config2.UserManager

class SsoResultDispatcher(val activity: Activity) : ResultListener {

    /**
     * Built on first use and handed this dispatcher as its ResultListener, so every request it
     * makes reports back through onSuccess2 and onFailure2.
     */
    private val presenter by lazy { TicketRequest2(this) }
    /**
     * Only touched for business type 2004 after a sign-on reply, so it is never created in
     * sessions that don't reach that path.
     */
    private val checkInModel by lazy { CheckInOnlineModel(this.activity, this) }

    /**
     * Type and secondary code are stored so that deferred steps (dialog buttons, popups,
     * verification replies) can rerun or submit the same business later.
     */
    private var businessType = 0
    private var secondaryCode = 0
    /**
     * Source of the request; 10001 and 10002 gate home-page tracking, and 10005 selects
     * tripOrderNo over orderNo at sign-on.
     */
    private var sourceType = 0

    /**
     * Optional hooks for the user-identification reply; either may be null, in which case that
     * outcome does nothing.
     */
    private var userIdentificationCallback: ((String) -> Unit)? = null
    private var retryAction: (() -> Unit)? = null

    private var orderNo = ""
    private var tripOrderNo = ""

    /**
     * Resets all per-request state except the two callbacks, which persist across sessions until
     * replaced.
     */
    fun beginSession(sourceType: Int) {
        this.sourceType = sourceType
        this.orderNo = ""
        this.businessType = 0
        this.secondaryCode = 0
        this.tripOrderNo = ""
    }

    /**
     * The when below switches on the parameter, not the field, while submitCurrentBusiness reads
     * the field. For example, (103, 1) stores 3, runs the 3/103 branch, and submits
     * TicketType.fromValue(3).
     */
    fun dispatchBusiness(businessType: Int, secondaryCode: Int) {
        this.businessType = businessType
        this.secondaryCode = secondaryCode
        // type 103 with secondary code 1 is submitted as type 3
        if (businessType == 103 && secondaryCode == 1) {
            this.businessType = 3
        }

        // Sources 10000 and 10001 log the same event with the type exactly as passed in, before
        // any remapping.
        when (this.sourceType) {
            10000 -> {
                TrackEventBuilder().run {
                    this.setEventId("my_travel_book")
                    this.setEventName("我的行程预订")
                    getProperties().putAll(mapOf("value" to businessType))
                    EventTracker.track(this)
                }
            }
            10001 -> {
                TrackEventBuilder().run {
                    this.setEventId("my_travel_book")
                    this.setEventName("我的行程预订")
                    getProperties().putAll(mapOf("value" to businessType))
                    EventTracker.track(this)
                }
            }
        }

        when (businessType) {
            1 -> {
                if (this.sourceType == 10002 || this.sourceType == 10001) {
                    TrackEventBuilder().run {
                        this.setPageId("home")
                        this.setModuleId("home")
                        this.setEventId("s_home_travel_train")
                        this.setElementId("travel_train")
                        this.setEventName("首页_我的行程_订火车票点击事件")
                        EventTracker.track(this)
                    }
                }
                // Train bookings submit only from the countdown dialog's callback, so the request
                // waits for that dialog.
                CountdownDialog
                    .create(activity, "重要提示")
                    .show(R.string.train_alert_message) {
                        submitCurrentBusiness()
                    }
            }

            2,
            102 -> {
                if (this.sourceType == 10002 || this.sourceType == 10001) {
                    TrackEventBuilder().run {
                        this.setPageId("home")
                        this.setModuleId("home")
                        this.setEventId("s_home_travel_plane")
                        this.setElementId("travel_plane")
                        this.setEventName("首页_我的行程_订机票点击事件")
                        EventTracker.track(this)
                    }
                }

                // Flights submit only when the positive button is pressed; closing the dialog
                // another way sends nothing.
                IOSDialog(activity).run {
                    setTitle(activity.getString(R.string.prompt))
                    setMessage(activity.getString(R.string.public_flight_tips_before_booking_tickets))
                    messageView.setTextSize(18f)
                    setPositiveButton(activity.getString(R.string.positive), true) { dialog, which ->
                        submitCurrentBusiness()
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                    }
                    show()
                }
            }

            3,
            103 -> {
                if (this.sourceType == 10002 || this.sourceType == 10001) {
                    TrackEventBuilder().run {
                        this.setPageId("home")
                        this.setModuleId("home")
                        this.setEventId("s_home_travel_hotel")
                        this.setElementId("travel_hotel")
                        this.setEventName("首页_我的行程_订酒店点击事件")
                        EventTracker.track(this)
                    }
                }
                submitCurrentBusiness()
            }

            4 -> submitCurrentBusiness()

            6 -> {
                // The confirmation dialog is shown, and submission runs only from its positive
                // button.
                ConfirmDialogBuilder
                    .create(activity)
                    .showConfirm {
                        submitCurrentBusiness()
                    }
            }

            // The loading dialog is shown before the request and is dismissed by whichever of
            // onSuccess2 or onFailure2 receives the reply.
            200 -> {
                LoadingDialogHelper.showInternal(activity)
                presenter.requestUrlLink()
            }

            // Bypasses TicketType.fromValue and always submits CHECK_IN_ONLINE, so the stored
            // business type does not choose the ticket type here.
            2004 -> submitOrder(TicketType.CHECK_IN_ONLINE)

            202 -> submitCurrentBusiness()

            203 -> submitCurrentBusiness()

            // Opens the order page locally with the current orderNo; no request is made and no
            // loading dialog is shown.
            8 -> ActivityJump.openCarComingToBJDetail(activity, orderNo)

            9 -> {
                if (this.sourceType == 10002 || this.sourceType == 10001) {
                    TrackEventBuilder().run {
                        this.setEventId("s_home_order_Intlplane")
                        this.setEventName("首页_快捷预订_国际机票")
                        EventTracker.track(this)
                    }
                }
                submitCurrentBusiness()
            }

            10 -> submitCurrentBusiness()

            302 -> {
                submitCurrentBusiness()
            }

            402 -> {
                TrackEventBuilder().run {
                    this.setPageId("home")
                    this.setModuleId("home")
                    this.setEventId("s_home_airudian")
                    this.setElementId("airudian")
                    this.setEventName("首页_首页_爱如电入口点击事件")
                    EventTracker.track(this)
                }
                submitCurrentBusiness()
            }

            4013 -> {
                TrackEventBuilder().run {
                    this.setPageId("home")
                    this.setModuleId("home")
                    this.setEventId("s_home_ins_cost")
                    this.setElementId("s_home_ins_cost")
                    this.setEventName("首页_快捷导航_旅游产品")
                    EventTracker.track(this)
                }
                LoadingDialogHelper.showInternal(activity)
                // The tour link request is answered in onSuccess2 under its own request code,
                // which decides between a popup and opening the page directly.
                presenter.requestTourUrl()
            }

            101 -> {
                if (this.sourceType == 10002 || this.sourceType == 10001) {
                    TrackEventBuilder().run {
                        this.setPageId("home")
                        this.setModuleId("home")
                        this.setEventId("s_home_travel_train")
                        this.setElementId("travel_train")
                        this.setEventName("首页_我的行程_订火车票点击事件")
                        EventTracker.track(this)
                    }
                }
                // Type 101 first asks for popup info. The popup branch of onSuccess2 then submits
                // with the stored type 101, and so does onFailure2 if that request fails.
                presenter.requestPopupInfo()
            }

            else -> {
                // Unrecognised types are only logged; the fields set above keep the new values.
                Logger.logDebug("SsoLogicModel.TAG", "unknown business type = $businessType")
            }
        }
    }

    /**
     * Only requestType 7 with task 1, 2, 101 or 102 is checked for a visiting notice first. For
     * example, (2, 0, 7) goes to checkVisitingVerification, while (3, 0, 7) or (2, 0, 5) goes
     * straight to dispatchBusiness.
     */
    fun processBusinessRequest(taskId: Int, subTaskId: Int, requestType: Int) {
        if (requestType != 7 || (taskId != 2 && taskId != 102 && taskId != 1 && taskId != 101)) {
            dispatchBusiness(taskId, subTaskId)
            return
        }

        // If the task has no TicketType, the method returns before storing anything or showing a
        // loading dialog.
        val businessType = TicketType.fromValue(taskId) ?: return
        businessType.also {
            // Stored so the verification reply, or its failure, can call dispatchBusiness again
            // with the same pair.
            this.businessType = taskId
            this.secondaryCode = subTaskId
        }
        LoadingDialogHelper.showInternal(activity)
        presenter.checkVisitingVerification(businessType, orderNo)
    }

    /**
     * Turns the stored business type into a TicketType and sends it with mode 2 and the current
     * orderNo. An unmapped type returns before the loading dialog, so nothing is left spinning.
     */
    private fun submitCurrentBusiness() {
        val resolvedType = TicketType.fromValue(businessType) ?: return
        LoadingDialogHelper.showInternal(activity)
        presenter.loginTicketType(resolvedType, 2, orderNo)
    }

    /**
     * Same as submitCurrentBusiness but with a fixed ticket type, so it never fails on an unmapped
     * stored type.
     */
    private fun submitOrder(ticketType: TicketType) {
        LoadingDialogHelper.showInternal(activity)
        presenter.loginTicketType(ticketType, 2, orderNo)
    }

    /**
     * Query-only path: the event is always tracked, even when the task has no TicketType. The
     * request then goes out with mode 1 instead of 2.
     */
    fun searchBusiness(taskId: Int) {
        businessType = taskId
        TrackEventBuilder().run {
            this.setEventId("only_search")
            this.setEventName("仅查询")
            EventTracker.track(this)
        }
        val resolvedType = TicketType.fromValue(taskId) ?: return
        LoadingDialogHelper.showInternal(activity)
        presenter.loginTicketType(resolvedType, 1, orderNo)
    }

    override fun onSuccess2(response: Any?, requestCode: Int) {
        // Runs for every reply, including codes not handled below, so the loading dialog never
        // outlives a request.
        LoadingDialogHelper.dismissWithDelay()
        when (requestCode) {
            // token from the app cache service
            69633 -> {
                // Expects a String here. The token is cached under "token" before the app-cache
                // page opens, so the page starts with the new value in place.
                val root = JsonObjects.parseObjectWithDefault(response as String)
                val data = JsonObjects.getObjectWithDefault(root, "data")
                val token = JsonObjects.getStringWithDefault(data, "token")
                CacheManager.getInstance().put("token", token)
                ActivityJump.openCioFlightList(activity)
            }

            // single sign-on login
            1048576 -> handleSsoLoginResponse(response as SingleLoginBean)

            // message content popup
            1048578 -> {
                val data = (response as PopupInfoBean).data
                // Compares the string flag with "1"; any other value, including an empty one,
                // skips the popup and submits at once.
                if (data.isPopUp == "1") {
                    ContentPopup(activity, data.content).apply {
                        // Popup info is updated only when the popup reports it was shown. Booking
                        // continues on every close either way.
                        setOnCloseListener { hasShown ->
                            if (hasShown) {
                                presenter.updatePopupInfo()
                            }
                            submitCurrentBusiness()
                        }
                    }.showAtLocation(activity.window.decorView, 119, 0, 0)
                } else {
                    submitCurrentBusiness()
                }
            }

            // visiting verification before booking
            1048580 -> {
                // A null reply or null data lets the booking continue as if no notice applied.
                // dispatchBusiness never calls checkVisitingVerification, so this fallback cannot
                // loop.
                if (response == null) {
                    dispatchBusiness(businessType, secondaryCode)
                    return
                }
                val data = (response as VisitingVerificationBean).data
                if (data == null) {
                    dispatchBusiness(businessType, secondaryCode)
                    return
                }
                IOSDialog(activity).apply {
                    setTitle(R.string.prompt)
                    setButtonTextSize(18)
                    setTitleTextSize(18)
                    setMessageTextSize(14)
                    setTitleTypeface(Typeface.DEFAULT_BOLD)
                    setCanceledOnTouchOutside(false)
                    // Not cancellable by touch or back, so the user must choose a button.
                    setCancelable(false)
                    setNegativeButtonColor(ContextCompat.getColor(activity, R.color.color_999999))
                    setMessage(data.visitingMsg)
                    // Types 1 and 3 only acknowledge with a null action, so booking stops there.
                    // Types 2 and 4 let the user continue, and any other value continues with no
                    // dialog.
                    when (data.visitingType) {
                        1 -> {
                            setPositiveButton("已知晓", true, null)
                            dividerLine.visibility = View.GONE
                            show()
                        }
                        2, 4 -> {
                            setPositiveButton("继续预订", true) { dialog, which ->
                                dispatchBusiness(businessType, secondaryCode)
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                            }
                            dividerLine.visibility = View.VISIBLE
                            setNegativeButton("取消", null)
                            show()
                        }
                        3 -> {
                            setPositiveButton("已知晓", true, null)
                            dividerLine.visibility = View.GONE
                            show()
                        }
                        else -> {
                            dispatchBusiness(businessType, secondaryCode)
                        }
                    }
                }
            }

            // tour product link
            1048581 -> {
                val bean = response as TourProduceBean
                val data = bean.getData()
                // With pop equal to 1, the URL opens only from the view's click handler, after the
                // click is reported, and the return skips the direct open below.
                if (data != null && data.getPop() == 1) {
                    PrivateTravelView(activity).apply {
                        setOnclickListener {
                            presenter.reportTourClick()
                            val url = bean.getData()?.getUrl()
                            if (url != null) {
                                ActivityJump.openWhiteTitle(activity, "旅游产品", url)
                            }
                        }
                    }.let {
                        XPopup.Builder(activity)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .dismissOnTouchOutside(false)
                            .dismissOnBackPressed(false)
                            .asCustom(it)
                            .show()
                    }
                    return
                }

                // With no data or no URL, nothing opens and no message is shown.
                val url = bean.getData()?.getUrl()
                if (url != null) {
                    ActivityJump.openWhiteTitle(activity, "旅游产品", url)
                }
            }

            // user identification
            1048582 -> {
                // A missing identification counts as empty. Empty runs retryAction, otherwise the
                // value goes to userIdentificationCallback, and an unset hook makes either outcome
                // a no-op.
                val userIdentification = (response as TourProduceBean).getData()?.getUserIdentification() ?: ""
                if (userIdentification.isEmpty()) {
                    val action = retryAction
                    if (action != null) {
                        action()
                    }
                } else {
                    val callback = userIdentificationCallback
                    if (callback != null) {
                        callback(userIdentification)
                    }
                }
            }

            // CDF shopping link
            1048584 -> {
                // A missing urlLink yields an empty string, and the shopping activity is started
                // regardless.
                val root = JsonObjects.parseObjectWithDefault(response.toString())
                val data = JsonObjects.getObjectWithDefault(root, "data")
                val intentUrl = JsonObjects.getStringOrDefault(data, "urlLink", "")
                Intent(activity, CdfVipShoppingActivity::class.java).apply {
                    type = "CDF_HAINAN"
                    putExtra("url", intentUrl)
                    activity.startActivity(this)
                }
            }
        }
    }

    /**
     * Each failure falls back to the success path's next step: the popup failure submits anyway,
     * the verification failure dispatches anyway, and the identification failure runs retryAction.
     * Other codes only dismiss the loading dialog.
     */
    override fun onFailure2(requestFailure: Int) {
        LoadingDialogHelper.dismissWithDelay()
        when (requestFailure) {
            1048578 -> submitCurrentBusiness()
            1048580 -> dispatchBusiness(businessType, secondaryCode)
            1048582 -> {
                val action = retryAction
                if (action != null) {
                    action()
                }
            }
        }
    }

    /**
     * Status codes are checked before the data, so 80001 or 70004 shows a message even when data
     * is present, and no page opens.
     */
    private fun handleSsoLoginResponse(response: SingleLoginBean) {
        val loginData = response.data
        if (response.statusCode == 80001) {
            ConfirmDialog(activity).show(8, response.msg)
            return
        }
        if (response.statusCode == 70004) {
            IOSDialog(activity).run {
                setMessage(response.msg)
                setTitle("温馨提示")
                setSingleButton(activity.getString(R.string.known)) { dialog, which ->
                    dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                show()
            }
            return
        }
        // With no data and no special status, the reply is dropped silently.
        if (loginData == null) {
            return
        }

        // Channels 1 and 2 hand the whole login data to the navigator, with tripOrderNo when the
        // source is 10005 and orderNo otherwise. The two navigator calls take the order number and
        // business type in opposite order.
        when (loginData.channel) {
            1 -> {
                if (sourceType == 10005) {
                    ActivityJump.openTmcLogin(activity, loginData, businessType, tripOrderNo)
                } else {
                    ActivityJump.openTmcLogin(activity, loginData, businessType, orderNo)
                }
            }

            2 -> {
                if (sourceType == 10005) {
                    ActivityJump.openCtripBrowser(activity, loginData, tripOrderNo, businessType)
                } else {
                    ActivityJump.openCtripBrowser(activity, loginData, orderNo, businessType)
                }
            }

            else -> when (businessType) {
                // In the remaining cases the stored business type picks the target, and each
                // branch returns quietly if its token object is missing.
                9 -> {
                    val tokenBean = loginData.hwTokenRs ?: return
                    ActivityJump.openWebPage(activity, "", tokenBean.url)
                }

                302 -> {
                    val tokenBean = loginData.userInfoToken ?: return
                    FileOpener.open(activity, tokenBean.token)
                }

                402 -> {
                    val tokenBean = loginData.userInfoToken ?: return
                    // The token is appended as given to the web base URL and fixed path.
                    val url = "${ServerConfig.WEB_BASE_URL}dist/tabindex?path=shanglvYunOriginApp&token=${tokenBean.token}"
                    ActivityJump.openWebPage(activity, url)
                }

                2004 -> {
                    val tokenBean = loginData.userInfoToken ?: return
                    // The lazy check-in model is created here on its first use and started with
                    // the sign-on token.
                    checkInModel.startCheckIn(tokenBean.token)
                }

                202 -> {
                    val tokenBean = loginData.userInfoToken ?: return
                    // The token is stored in AppConfig before the flight query screen starts, so
                    // the screen starts with it already set.
                    AppConfig.getInstance().setToken(tokenBean.token)
                    activity.startActivity(Intent(activity, PrivateFlightQueryActivity::class.java))
                }

                203 -> {
                    val tokenBean = loginData.userInfoToken ?: return
                    // Both the hotel token and the current user id are set before the hotel home
                    // screen is launched.
                    UserTokenStore.getInstance().setToken(tokenBean.token)
                    HotelCacheClearer.getInstance().setUserId(UserManager.getInstance(activity).userId.toString())
                    Intent(activity, PrivateHotelHomeActivity::class.java).also {
                        activity.startActivity(it)
                    }
                }

                else -> Logger.logError(TAG, "未知的类型请求")
            }
        }
    }

    /**
     * Calling this creates the presenter if it does not exist yet.
     */
    fun getTicketRequest(): TicketRequest2 = presenter

    fun setUserIdentificationCallback(callback: ((String) -> Unit)?) {
        userIdentificationCallback = callback
    }

    fun setRetryAction(action: (() -> Unit)?) {
        retryAction = action
    }

    /**
     * Call after beginSession, which clears this value.
     */
    fun setOrderNo(orderNo: String) {
        this.orderNo = orderNo
    }

    /**
     * Used at sign-on instead of orderNo only when the source type is 10005.
     */
    fun setTripOrderNo(tripOrderNo: String) {
        this.tripOrderNo = tripOrderNo
    }

    companion object {
        private const val TAG = "SsoLoginWrapperModel"
    }
}
