/*
 * Runs the booking screen for a privately paid flight. It reads the route and cabin from the
 * "cabinBundle" intent extra, asks reserveModel for the base booking info, and fills the price
 * banner, family grid and agreement text from the code-200 reply. Tapping grid cells moves members
 * in and out of selectedFamilies. That list drives the passenger list, the escort hint, the pay
 * button state and the order total. Submitting checks the form, fills requestJson and calls
 * presenter.queryValidFlightStatus; the code-10 reply adds the confirmation and reimbursement fields and
 * then calls createOrder. The code-300 reply then starts payment or shows a message, and the
 * sopPay callbacks open the order detail screen by mainOrderNum.
 */
package com.evtevia.tmc.flight.activity

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import config.PassengerAgeType
import flight.files.FlightFileSpans
import app.callback.ResultListener
import app.common.MoneyFormatter
import app.util2.IdCardUtils
import app.util2.StatusBarHelper
import flight.manager.CityRouteStore
import app.flight.contract.FlightReimburseOptionContract
import app.passenger2.GuardianHelper
import app.ext.putInt
import app.ext.putObject
import app.json.toDoubleOrDefault
import app.util.Logger
import flight.PrivateFlightNavigator
import app.dialog.LoadingDialogHelper
import app.pay.SopPayUtils
import picture.upload.FlightReserveModel
import toast.ToastUtils2
import app.util.DataMasker

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.lxj.xpopup.interfaces.SimpleCallback

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.core.BasePopupView
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.adapter.FamilyGridAdapter
import com.evtevia.tmc.flight.adapter.SelectPassengerAdapter
import com.evtevia.tmc.flight.bean.FamilyBean
import com.evtevia.tmc.flight.bean.FamilyInfoBean
import com.evtevia.tmc.flight.bean.PrivateBookInfoBean
import com.evtevia.tmc.flight.bean.PrivateFlightFileBean
import com.evtevia.tmc.flight.bean.PrivatePayInfoBean
import com.evtevia.tmc.flight.window.FlightInfoWindow
import com.evtevia.tmc.flight.window.PayDetailsWindow
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.AgreementHintView
import com.evtevia.ui.window.SinglePopupView
import com.evdara.sop.sopPay

import java.math.BigDecimal

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Besides the BaseActivity request callbacks, the class implements sopPay.IPaymentCallBack, so
 * onSuccess, onCancel, onError and onDealing are declared on this same instance.
 */
class PrivateFlightBookingActivity : BaseActivity(), ResultListener,
    sopPay.IPaymentCallBack {


    /**
     * Every view below is found with findViewById on first access. Nothing may touch them before
     * the layout from getLayoutId has been set on the activity.
     */
    private val backView: View by lazy {
        findViewById(R.id.prf_booking_back_view)
    }
    private val titleView: TextView by lazy {
        findViewById(R.id.prf_booking_title_view)
    }
    private val parentContentView: NestedScrollView by lazy {
        findViewById(R.id.prf_booking_parent_content_view)
    }
    private val flightPriceInfoLayout: View by lazy {
        findViewById(R.id.prf_booking_flight_price_info_layout)
    }
    private val flagTextView: TextView by lazy {
        findViewById(R.id.prf_booking_flag_text_view)
    }
    private val dateView: TextView by lazy {
        findViewById(R.id.prf_booking_date_view)
    }
    private val adultPriceView: TextView by lazy {
        findViewById(R.id.prf_booking_adult_price_view)
    }
    private val childPriceView: TextView by lazy {
        findViewById(R.id.prf_booking_child_price_view)
    }
    /**
     * Spacer toggled opposite to childPriceView in showFlightDates. It is visible only when the
     * child price line is hidden, so the banner keeps its bottom padding either way.
     */
    private val bottomHolder: Space by lazy {
        findViewById(R.id.prf_booking_price_bottom_holder)
    }
    /**
     * Visible only while agreement equals 3, set in the code-200 branch of onSuccess2.
     */
    private val onlyStaffUseHintView: TextView by lazy {
        findViewById(R.id.prf_booking_only_staff_use_hint_view)
    }
    private val addPassengersView: ImageView by lazy {
        findViewById(R.id.prf_booking_add_passengers_view)
    }
    /**
     * Shown with a rule message by showFamilyLimitHint and hidden by hideEscortHint. Both are
     * chosen through GuardianHelper.checkEscort in showPassengerSummary.
     */
    private val escortHintView: TextView by lazy {
        findViewById(R.id.prf_booking_escort_hint_view)
    }
    private val noFamilyHintView: TextView by lazy {
        findViewById(R.id.prf_booking_no_family_hint_view)
    }
    private val familyGridView: RecyclerView by lazy {
        findViewById(R.id.prf_booking_family_grid_view)
    }
    /**
     * Prefilled with the account user name in initData when one exists. submitOrder sends its text
     * as contactName.
     */
    private val inputNameView: EditText by lazy {
        findViewById(R.id.prf_booking_input_name_view)
    }
    /**
     * Shows a masked copy of phoneNumber until first focus. The focus listener in initListener
     * then clears it and sets phoneEdited, after which submitOrder sends the typed text instead of
     * the stored number.
     */
    private val inputPhoneNumberView: EditText by lazy {
        findViewById(R.id.prf_booking_input_number_view)
    }
    private val needReimbursementVoucherLayout: LinearLayout by lazy {
        findViewById(R.id.prf_booking_need_reimbursement_voucher_layout)
    }
    private val needReimbursementVoucherStatusView: TextView by lazy {
        findViewById(R.id.prf_booking_need_reimbursement_voucher_status_view)
    }
    private val agreementCheckView: CheckedTextView by lazy {
        findViewById(R.id.prf_booking_agreement_check_view)
    }
    private val agreementContentView: TextView by lazy {
        findViewById(R.id.prf_booking_agreement_content_view)
    }
    /**
     * Anchor view that the pay-details popup in showPayDetails is attached to.
     */
    private val bottomGroupTopSpace: View by lazy {
        findViewById(R.id.prf_booking_space_2)
    }
    private val orderTotalPriceView: TextView by lazy {
        findViewById(R.id.prf_order_total_price_view)
    }
    private val detailsView: TextView by lazy {
        findViewById(R.id.prf_booking_price_details_view)
    }
    private val payView: TextView by lazy {
        findViewById(R.id.prf_booking_pay_view)
    }
    /**
     * Holds the last opened pay-details popup, so a second tap on detailsView can close it instead
     * of stacking another window. It stays null until the first open.
     */
    private var payDetailsWindow: PayDetailsWindow? = null


    /**
     * 已选择的乘机人列表适配器
     */
    private val selectPassengerAdapter: SelectPassengerAdapter by lazy { SelectPassengerAdapter(ArrayList()) }

    /**
     * 所有的乘机人列表适配器
     */
    private val familyGridAdapter: FamilyGridAdapter by lazy { FamilyGridAdapter(ArrayList()) }

    /**
     * Popup content shown anchored to agreementCheckView when submitOrder runs without the
     * agreement checked. It is created on first use and reused afterwards.
     */
    private val agreementHintView: AgreementHintView by lazy { AgreementHintView(this@PrivateFlightBookingActivity) }

    /**
     * 协议类型，为 3 时协议仅供员工使用，家属不可选择
     */
    private var agreement: Int = 0

    /**
     * 预订页基础信息
     */
    private var bookInfo: PrivateBookInfoBean? = null

    /**
     * 是否需要报销凭证
     */
    private var needReimbursement: Boolean = false
    /**
     * Runs the pre-order booking check. Its reply is handled in the code-10 branch of
     * onSuccess2, which continues to createOrder or returns to the flight list.
     */
    private val presenter: FlightReserveModel by lazy {
        FlightReserveModel(this)
    }


    /**
     * 打开报销凭证页面
     */
    private val reimburseLauncher =
        registerForActivityResult(FlightReimburseOptionContract()) { result: Bundle? ->
            val resultCode = result?.getInt("resultCode")
            // The launcher is started with the current needReimbursement flag. Only a result
            // bundle whose "resultCode" equals RESULT_OK overwrites the fields below, so closing
            // the option screen without saving keeps the earlier choices.
            if (
                resultCode == null || resultCode != RESULT_OK
            ) {
                Logger.info("PrivateBookAirTicketActivity", "未执行保存操作")
                return@registerForActivityResult
            }

            Logger.info("PrivateBookAirTicketActivity", "执行保存操作")


            // result is non-null here because a null bundle gives a null resultCode and returns
            // above. Missing string keys fall back to "", and the code-10 branch of
            // onSuccess2 later copies these fields into requestJson.
            needReimbursement = result.getBoolean("isNeedReimbursement")

            contactName = result.getString("contactName", "")
            contactPhone = result.getString("contactPhone", "")
            mailingAddress = result.getString("mailingAddress", "")
            email = result.getString("email", "")
            invoiceNotes = result.getString("invoiceNotes", "")
            serviceInvoiceType = result.getString("serviceInvoiceType", "")
            invoiceTitleId = result.getString("invoiceTitleId", "")


            Logger.info("PrivateBookAirTicketActivity", "是否需要报销凭证 = $needReimbursement")
            Logger.info("PrivateBookAirTicketActivity", "收件人姓名 = $contactName")
            Logger.info("PrivateBookAirTicketActivity", "收件人电话 = $contactPhone")
            Logger.info("PrivateBookAirTicketActivity", "行程单寄送地址 = $mailingAddress")
            Logger.info("PrivateBookAirTicketActivity", "电票接收邮箱 = $email")
            Logger.info("PrivateBookAirTicketActivity", "开票备注 = $invoiceNotes")
            Logger.info("PrivateBookAirTicketActivity", "服务发票类型 = $serviceInvoiceType")
            Logger.info("PrivateBookAirTicketActivity", "发票抬头ID = $invoiceTitleId")

            // The status row only mirrors the flag. The detailed values stay in the fields until
            // an order is submitted.
            if (needReimbursement) {
                needReimbursementVoucherStatusView.setText(R.string.prf_str_need)
            } else {
                needReimbursementVoucherStatusView.setText(R.string.prf_str_not_need)
            }
        }


    /**
     * Issues the page's loading and ordering calls: loadBookInfo, loadFamilyList and createOrder.
     * LoadingDialogHelper is shown before each call and is dismissed at the top of both
     * onSuccess2 and onFailure2.
     */
    private val reserveModel: FlightReserveModel by lazy {
        FlightReserveModel(this)
    }

    /**
     * Per-passenger fee string from cabinBundle, or "" when the bundle or key is absent. The
     * banner, calculateTotal and the pay-details window use it only when it parses to a value
     * above zero.
     */
    private val serviceFee: String by lazy {
        val bundle = intent.getBundleExtra("cabinBundle")
        bundle?.getString("serviceFee") ?: ""
    }
    /**
     * Agreement documents passed in through cabinBundle, or an empty list when absent.
     * showAgreementContent renders them into clickable text.
     */
    private val agreementList: List<PrivateFlightFileBean> by lazy {
        val bundle = intent.getBundleExtra("cabinBundle")
        bundle?.getParcelableArrayList<PrivateFlightFileBean>("agreementList") ?: emptyList()
    }

    /**
     * 已选择的乘机人列表
     */
    private val selectedFamilies: ArrayList<FamilyInfoBean> = ArrayList()
    /**
     * Empty until a bizCode "11" or "12" order reply arrives. The payment callbacks pass it to
     * Navigator.toOrderDetail, so it must be set before payment starts.
     */
    private var mainOrderNum: String = ""

    /**
     * These route keys are copied from cabinBundle in initData. flightKey and flightCode are
     * reused by presenter.queryValidFlightStatus together with departTime.
     */
    private var flightCode: String = ""
    private var flightKey: String = ""
    private var departTime: String = ""
    /**
     * Unmasked account phone number. It is sent as contactPhone unless the user has focused the
     * phone field, which sets phoneEdited.
     */
    private var phoneNumber: String = ""
    /**
     * Agreement checkbox state, flipped on each tap of agreementCheckView. submitOrder refuses to
     * continue while it is false.
     */
    private var checked = false
    /**
     * Set once on the first focus of the phone field. From then on submitOrder reads the field
     * text instead of phoneNumber.
     */
    private var phoneEdited = false

    /**
     * 服务发票类型
     */
    private var serviceInvoiceType = ""

    /**
     * 电票接收邮箱
     */
    private var email = ""

    /**
     * 开票备注
     */
    private var invoiceNotes = ""

    /**
     * 发票抬头ID
     */
    private var invoiceTitleId = ""

    /**
     * 收件人电话
     */
    private var contactPhone = ""

    /**
     * 收件人姓名
     */
    private var contactName = ""

    /**
     * 行程单寄送地址
     */
    private var mailingAddress = ""

    /**
     * 提交Json对象
     */
    private val requestJson = JSONObject()

    /**
     * register(this) here and unregister(this) in onDestroy are called on the same EventBus.getDefault() object. Together they
     * bracket the activity's lifetime, so the pair must stay together.
     */
    override fun initConfig() {
        StatusBarHelper.setStatusBar(this)
        EventBus.getDefault().register(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_private_flight_booking
    }

    /**
     * Reads everything from the "cabinBundle" extra. A missing bundle or key becomes "", so the
     * screen still opens and the request simply carries empty keys.
     */
    override fun initData() {
        val cabinBundle = intent.getBundleExtra("cabinBundle")

        //出发地到达地
        val departCityName = cabinBundle?.getString("departCityName") ?: ""
        val arriveCityName = cabinBundle?.getString("arriveCityName") ?: ""
        // For example, departure "A" and arrival "B" give the title "A-B". If both names are
        // missing, only "-" is shown.
        titleView.text = String.format("%s-%s", departCityName, arriveCityName)

        //预订时使用
        flightCode = cabinBundle?.getString("flightCode") ?: ""
        flightKey = cabinBundle?.getString("flightKey") ?: ""
        val cabinKey = cabinBundle?.getString("cabinKey") ?: ""
        departTime = cabinBundle?.getString("departTime") ?: ""

        // 预填业务相关数据
        val userName = CityRouteStore.getInstance().userName
        // The name is prefilled only when non-empty, so the field hint stays visible for accounts
        // without a name.
        if (!TextUtils.isEmpty(userName)) {
            // 默认展示用户自己的姓名
            inputNameView.setText(userName)
        }
        // The raw number is kept in phoneNumber and only the masked form is shown. This way an
        // untouched field still submits the real number.
        phoneNumber = CityRouteStore.getInstance().phoneNumber
        // 手机号打码显示
        inputPhoneNumberView.setText(DataMasker.maskPhone(phoneNumber))
        // 加载预订页基础信息
        LoadingDialogHelper.showInternal(this)
        // cabinKey is used only for this request. If the request fails with code 200,
        // onFailure2 finishes the activity.
        reserveModel.loadBookInfo(flightKey, cabinKey, flightCode)

        // Rendered right away because agreementList comes from the intent, not from the
        // booking-info reply.
        showAgreementContent()

    }


    override fun initListener() {
        //返回按钮
        backView.setOnClickListener {
            finish()
        }
        /**
         * 航班数据提示信息
         */
        flightPriceInfoLayout.setOnClickListener {
            showFlightInfo()
        }
        // 新增乘机人
        addPassengersView.setOnClickListener {
            // Empty familyId and possessively values open the editor for a new member. A reload
            // later arrives through handlerMessage.
            PrivateFlightNavigator.startAddPassenger(this@PrivateFlightBookingActivity, "", "")
        }
        // 已选择的乘机人点击，进入编辑
        selectPassengerAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = selectPassengerAdapter.data[position]
            // Passes the tapped passenger's own familyId and possessively values, so the editor
            // opens on that member.
            PrivateFlightNavigator.startAddPassenger(this@PrivateFlightBookingActivity, bean.familyId, bean.possessively)
        }
        // The toggle runs first, so showPassengerSummary counts the selection as it stands after
        // this tap.
        familyGridAdapter.setOnItemClickListener { adapter, view, position ->
            toggleFamilyMember(position)
            showPassengerSummary(selectPassengerAdapter.data)
        }
        //协议选中
        agreementCheckView.setOnClickListener {
            // The view's checked state is not toggled on its own. The flag and the view are kept
            // in step by hand here.
            checked = !checked
            agreementCheckView.isChecked = checked
        }
        //展示支付金额详情
        detailsView.setOnClickListener {
            showPayDetails()
        }
        //提交订单
        payView.setOnClickListener {
            submitOrder()
        }
        // The first focus wipes the masked text and marks the number as edited. The listener then
        // removes itself so later focus changes never clear what the user typed.
        inputPhoneNumberView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                phoneEdited = true
                inputPhoneNumberView.setText("")
                inputPhoneNumberView.onFocusChangeListener = null
            }
        }
        needReimbursementVoucherLayout.setOnClickListener {

            // The option screen receives the current flag as its starting state. The result is
            // applied in reimburseLauncher.
            reimburseLauncher.launch(needReimbursement)

        }

    }

    /**
     * 收到 65561 消息时重新加载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handlerMessage(message: Message) {
        // Other message codes are ignored. The reload answers through the code-201 branch, which
        // restores previous selections on the fresh list.
        when (message.what) {
            65561 -> {
                LoadingDialogHelper.showInternal(this@PrivateFlightBookingActivity)
                reserveModel.loadFamilyList()
            }
            else -> {}
        }
    }

    /**
     * 展示协议内容，协议名称可点击
     */
    private fun showAgreementContent() {
        // LinkMovementMethod lets clickable spans in the agreement text receive taps. A
        // highlightColor of 0 removes the tinted background a tapped link would otherwise get.
        agreementContentView.movementMethod = LinkMovementMethod.getInstance()
        agreementContentView.highlightColor = 0
        agreementContentView.text = FlightFileSpans.buildFileListText(this, agreementList)
    }

    /**
     * 处理页面中的对象，进行创建，设置适配器等
     */
    override fun initView(savedInstanceState: Bundle?) {
        titleView.paint.isFakeBoldText = true


        //初始化家庭成员列表
        familyGridView.layoutManager = GridLayoutManager(this, 3)
        // Three columns per row of family members. Tapping a cell goes through toggleFamilyMember.
        familyGridView.adapter = familyGridAdapter

        //初始化订单中所选的列表
        val selectPassengerView: RecyclerView =
            findViewById(R.id.private_flight_booking_passenger_list_view)
        // The transparent divider drawable only adds vertical spacing between passenger rows. If
        // the drawable cannot be loaded, the default divider stays.
        val divider = DividerItemDecoration(
            this, DividerItemDecoration.VERTICAL
        )
        ContextCompat.getDrawable(this, R.drawable.divider_transparent_10)?.let {
            divider.setDrawable(it)
        }
        selectPassengerView.addItemDecoration(divider)
        selectPassengerView.layoutManager = LinearLayoutManager(this)
        selectPassengerView.adapter = selectPassengerAdapter

        // The "--" placeholder stays until refreshTotalPrice computes a total above zero.
        orderTotalPriceView.text = "--"

        // The screen starts in the grey, disabled look. toggleFamilyMember switches payView and
        // detailsView to the active look once at least one passenger is selected.
        payView.setBackgroundResource(R.drawable.bg_book_pay_gery)
        detailsView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.icon_pf_up_arrow_gery, 0
        )
        detailsView.isEnabled = false
    }


    /**
     * 请求成功回调
     */
    override fun onSuccess2(result: Any?, code: Int) {
        // The loading dialog is dismissed for every reply code before dispatching, so each branch
        // can show its own dialogs or navigate.
        LoadingDialogHelper.dismissWithDelay(0L)
        when (code) {
            //200 预定页基础信息
            200 -> {
                // bookInfo is stored even when its data is null. Every later reader (submitOrder,
                // calculateTotal, showPayDetails, showFlightInfo) checks data again.
                val bookInfo = result as PrivateBookInfoBean?
                this.bookInfo = bookInfo
                // Without data the screen keeps its initial placeholders, and no flags or lists
                // are updated.
                val dataBean = bookInfo?.data ?: return

                // The adapter receives the agreement value as well. With value 3,
                // toggleFamilyMember refuses members who are not staff.
                agreement = dataBean.agreement
                familyGridAdapter.setDisplayMode(agreement)
                onlyStaffUseHintView.setVisibility(if (3 == agreement) View.VISIBLE else View.GONE)

                // bizCode "11" fills the page and "21" returns to the flight list with the server
                // message. An empty or unknown code is only logged and leaves the page as it was.
                val bizCode = dataBean.bizCode
                if (TextUtils.isEmpty(bizCode)) {
                    Logger.warn("PrivateBookAirTicketActivity", "获取预订页基础信息，bizCode为空！")
                } else if ("11" == bizCode) {
                    //展示航班日期和价格
                    showFlightDates(dataBean.flightInfoList)

                    // 家庭成员列表
                    val familyInfoList: List<FamilyInfoBean>? =
                        dataBean.familyInfoList
                    // With no family members, the grid is swapped for the hint text, and
                    // submitOrder will later stop because the grid data is empty.
                    if (familyInfoList != null && familyInfoList.size > 0) {
                        noFamilyHintView.visibility = View.GONE
                        familyGridView.visibility = View.VISIBLE
                        familyGridAdapter.setNewData(familyInfoList)
                    } else {
                        noFamilyHintView.visibility = View.VISIBLE
                        familyGridView.visibility = View.GONE
                    }

                    //是否可以新增家庭成员
                    val whetherCanIncrease = dataBean.whetherCanIncrease
                    // Only the exact value "1" shows the add-passenger button. Empty, "0" or any
                    // other value hides it.
                    if (TextUtils.isEmpty(whetherCanIncrease)) {
                        Logger.warn("PrivateBookAirTicketActivity", "whetherCanIncrease is null")
                        addPassengersView.setVisibility(View.GONE)
                    } else if ("0" == whetherCanIncrease) {
                        addPassengersView.setVisibility(View.GONE)
                    } else if ("1" == whetherCanIncrease) {
                        addPassengersView.setVisibility(View.VISIBLE)
                    } else {
                        Logger.warn("PrivateBookAirTicketActivity", "未知状态 whetherCanIncrease = $whetherCanIncrease")
                        addPassengersView.setVisibility(View.GONE)
                    }
                } else if ("21" == bizCode) {
                    // Rebuilds the search from CityRouteStore city codes and date plus the top-level
                    // intent extras for the city names. The activity then finishes so going back
                    // does not return here.
                    PrivateFlightNavigator.startFlightList(
                        this,
                        CityRouteStore.getInstance().departDate,
                        intent.getStringExtra("departCityName"),
                        CityRouteStore.getInstance().departCityCode,
                        intent.getStringExtra("arriveCityName"),
                        CityRouteStore.getInstance().arriveCityCode,
                        false
                    )
                    ToastUtils2.show(dataBean.message)
                    finish()
                } else {
                    Logger.warn("PrivateBookAirTicketActivity", "获取预订页基础信息，未知的bizCode = $bizCode")
                }
            }

            // Family-list reload, for example after a member was added or edited. A null data
            // object only switches to the empty hint and leaves the current selection untouched.
            201 -> {
                val data = (result as FamilyBean).data
                if (data == null) {
                    noFamilyHintView.visibility = View.VISIBLE
                    familyGridView.visibility = View.GONE
                    return
                }
                val familyInfoBeans: List<FamilyInfoBean>? = data.list
                val selectedBeans: MutableList<FamilyInfoBean> = ArrayList()
                if (familyInfoBeans != null && familyInfoBeans.size > 0) {
                    noFamilyHintView.visibility = View.GONE
                    familyGridView.visibility = View.VISIBLE
                    // A fetched member counts as selected if a previous pick shares its non-empty
                    // familyId, or if both have possessively "M" in any letter case. For example,
                    // with "a" selected before and a fetched list of "a" and "b", only "a" is
                    // checked and listed again.
                    for (familyInfoBean in familyInfoBeans) {
                        for (selected in selectedFamilies) {
                            if (!TextUtils.isEmpty(selected.familyId) && selected.familyId == familyInfoBean.familyId) {
                                familyInfoBean.isChecked = true
                                selectedBeans.add(familyInfoBean)
                            } else if ("M".equals(selected.possessively, true)
                                && "M".equals(familyInfoBean.possessively, true)
                            ) {
                                familyInfoBean.isChecked = true
                                selectedBeans.add(familyInfoBean)
                            }
                        }
                    }
                    // The grid, the passenger list and selectedFamilies are all replaced with the
                    // fetched objects. This keeps them holding the same instances, which
                    // toggleFamilyMember relies on when it removes by identity.
                    familyGridAdapter.setNewData(familyInfoBeans)
                    selectPassengerAdapter.setNewData(selectedBeans)
                    selectedFamilies.clear()
                    selectedFamilies.addAll(selectedBeans)
                } else {
                    noFamilyHintView.visibility = View.VISIBLE
                    familyGridView.visibility = View.GONE
                }
            }

            // Order-creation reply. A missing data object ends here silently, and a data object
            // without bizCode shows the generic retry toast.
            300 -> {
                // 300 提交订单结果
                val payData = (result as PrivatePayInfoBean).data ?: return

                val bizCode = payData.bizCode
                if (null == bizCode) {
                    ToastUtils2.show("数据异常，请稍后再试")
                    return
                }

                when (bizCode) {
                    "11" -> {
                        // mainOrderNum is stored before payment starts, because every later
                        // payment callback opens the order detail screen by this number.
                        mainOrderNum = payData.mainOrderNum
                        Logger.info("PrivateBookAirTicketActivity", "mainOrderNum = $mainOrderNum")
                        val jalbeviaPaymentInfo: PrivatePayInfoBean.DataBean.JalbeviaPaymentInfoBean = payData.jalbeviaPaymentInfo
                        val payOrderId = jalbeviaPaymentInfo.payOrderId
                        Logger.info("PrivateBookAirTicketActivity", "payOrderId = $payOrderId")
                        val totalPrice = jalbeviaPaymentInfo.totalPrice
                        Logger.info("PrivateBookAirTicketActivity", "totalPrice = $totalPrice")
                        val subject = jalbeviaPaymentInfo.subject
                        Logger.info("PrivateBookAirTicketActivity", "subject = $subject")
                        val noncestr = jalbeviaPaymentInfo.noncestr
                        // Starts the cashier with the payment id, amount, subject and nonce from
                        // the reply. The sopPay callback methods at the end of the class react to
                        // what happens next.
                        SopPayUtils.payOrder(this, payOrderId, totalPrice, subject, noncestr)
                    }

                    "12" -> {
                        // For "12" the reply already completes the order, so the screen goes
                        // straight to its detail without payment.
                        PrivateFlightNavigator.startOrderDetails(
                            this@PrivateFlightBookingActivity,
                            payData.mainOrderNum,
                            1
                        )
                    }

                    "21" -> {
                        ToastUtils2.show(payData.message)
                    }

                    "22" -> {
                        // Title and cancel button are hidden, leaving the server message and a
                        // single confirm button that only dismisses the dialog.
                        val dialog = IOSDialog(this)
                        dialog.titleView.visibility = View.GONE
                        dialog.setMessageCentered(payData.message)
                        dialog.negativeButton.visibility = View.GONE
                        dialog.setPositiveButtonAndDismiss("确定") { dialogInterface: DialogInterface, _ ->
                            dialogInterface.dismiss()
                        }
                        dialog.show()
                    }

                    "23" -> {
                        // Shows the same kind of server message through a SinglePopupView shown by
                        // XPopup.Builder. Its confirm click calls C on the popup.
                        val popupView = SinglePopupView(this)
                        popupView.setContentText(payData.message)
                        popupView.setConfirmText("确定")
                        popupView.setConfirmClickListener {
                            popupView.dismiss()

                        }
                        XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromCenter).asCustom(popupView).show()
                    }

                    else -> {
                        //数据异常
                        ToastUtils2.show("数据异常，请稍后再试")
                    }
                }
            }

            // Booking-check reply. showConfirmDialog gets two callbacks: the first receives the
            // guardian flag and finishes the request, and the second sends the user back to the
            // flight list. requestJson already holds the contact, passenger and flight fields from
            // submitOrder, so submitOrder must run before this branch.
            10 -> {
                presenter.showConfirmDialog(this, result, fun(isGuardian: Boolean) {
                    // "confirm" is written as 1 when the callback reports true and 0 otherwise.
                    requestJson.putInt("confirm", if (isGuardian) 1 else 0)

                    // With reimbursement, flag 1 is sent with invoiceTitleId and a nested
                    // "recInfoVo" object. Without it, only flag 0 is sent.
                    if (needReimbursement) {
                        requestJson.putInt("reimbursementFlag", 1)


                        requestJson.putObject(
                            "invoiceTitleId",
                            invoiceTitleId
                        )
                        // 收件信息
                        val recInfoVoJson = JSONObject()
                        // Key names differ from the field names: contactPhone goes under "phone",
                        // mailingAddress under "address", serviceInvoiceType under "invoiceType"
                        // and invoiceNotes under "remark".
                        recInfoVoJson.putObject(
                            "contactName",
                            contactName
                        )
                        recInfoVoJson.putObject(
                            "phone",
                            contactPhone
                        )
                        recInfoVoJson.putObject(
                            "address",
                            mailingAddress
                        )
                        recInfoVoJson.putObject(
                            "email",
                            email
                        )
                        recInfoVoJson.putObject(
                            "invoiceType",
                            serviceInvoiceType
                        )
                        recInfoVoJson.putObject(
                            "remark",
                            invoiceNotes
                        )
                        requestJson.putObject("recInfoVo", recInfoVoJson)
                    } else {
                        // 不需要报销凭证
                        requestJson.putInt("reimbursementFlag", 0)
                    }

                    //提交订单
                    LoadingDialogHelper.showInternal(this)
                    // The whole accumulated requestJson is sent as a string. The reply returns as
                    // code 300.
                    reserveModel.createOrder(requestJson.toString())
                }, fun() {
                    // Same search arguments as the bizCode "21" branch, but this page is not
                    // finished here.
                    PrivateFlightNavigator.startFlightList(
                        this,
                        CityRouteStore.getInstance().departDate,
                        intent.getStringExtra("departCityName"),
                        CityRouteStore.getInstance().departCityCode,
                        intent.getStringExtra("arriveCityName"),
                        CityRouteStore.getInstance().arriveCityCode,
                        false
                    )
                })
            }
            else -> {}
        }
    }

    /**
     * 显示陪同规则提示
     */
    private fun showFamilyLimitHint(message: String) {
        // The hint stays visible with the latest message until a later summary calls
        // hideEscortHint.
        escortHintView.visibility = View.VISIBLE
        escortHintView.text = message
    }

    /**
     * 按身份证号统计成人、儿童、婴儿数量，并检查陪同规则
     * @param familyList 已选择的乘机人列表
     */
    private fun showPassengerSummary(familyList: List<FamilyInfoBean>) {
        // Counts come from the ID card number through PassengerAgeTypeUtil, not from the ageType
        // field that the price methods use.
        var adultNum = 0
        var childNum = 0
        var babyNum = 0

        for (familyInfoBean in familyList) {
            // 解析身份证信息
            when (IdCardUtils.getPassengerType(familyInfoBean.cardNum)) {
                PassengerAgeType.BABY -> babyNum++
                PassengerAgeType.CHILD -> childNum++
                PassengerAgeType.ADULT -> adultNum++
                else -> {
                    // Members whose card number yields no age type are logged and counted in none
                    // of the groups, so they do not affect the escort check.
                    Logger.warn("PrivateBookAirTicketActivity", familyInfoBean.name + "的身份证号无效")
                }
            }
        }
        // The five actions are passed by array position: the first hides the hint and the rest
        // show specific rule messages. GuardianHelper decides which one runs from the three
        // counts, so reordering the array changes which message appears.
        GuardianHelper.dispatchBlock(
            babyNum,
            childNum,
            adultNum,
            *arrayOf(
                // 满足全部条件，隐藏提示
                GuardianHelper.BlockAction { hideEscortHint() },
                GuardianHelper.BlockAction { showFamilyLimitHint("1个成人最多只能陪同2位儿童乘机") },
                GuardianHelper.BlockAction { showFamilyLimitHint("1位成人最多只能陪同1位婴儿乘机") },
                GuardianHelper.BlockAction { showFamilyLimitHint("1位成人最多只能陪同1位儿童和1位婴儿乘机") },
                GuardianHelper.BlockAction { showFamilyLimitHint("儿童/婴儿须由成人陪同乘机") }
            ))
    }

    /**
     * 隐藏陪同提示
     */
    private fun hideEscortHint() {
        // GONE rather than INVISIBLE, so the hint takes no space while hidden.
        escortHintView.visibility = View.GONE
    }

    /**
     * 提交订单
     */
    private fun submitOrder() {
        //页面滑到最下面
        parentContentView.post { parentContentView.fullScroll(View.FOCUS_DOWN) }
        // 未勾选协议时弹出协议提示
        parentContentView.postDelayed({
            // The 150 ms delay lets the scroll posted just above run first. The condition is
            // evaluated when the delay ends, not when submit is tapped.
            if (!checked && !agreementHintView.isShow()) {
                XPopup.Builder(this@PrivateFlightBookingActivity)
                    .atView(agreementCheckView)
                    .popupPosition(PopupPosition.Top)
                    .hasShadowBg(false)
                    .asCustom(agreementHintView)
                    .show()
            }
        }, 150L)


        // Submission stops here while the agreement is unchecked. The popup above is only
        // scheduled, so it appears after this return.
        if (!checked) {
            return
        }
        // get name
        val ageRealName = inputNameView.text.toString()
        if (TextUtils.isEmpty(ageRealName)) {
            ToastUtils2.show("请输入联系人姓名")
            return
        }

        // get number
        val realPhone = if (phoneEdited) inputPhoneNumberView.text.toString() else phoneNumber
        if (TextUtils.isEmpty(realPhone)) {
            ToastUtils2.show("请输入联系人手机号")
            return
        }

        // familyList
        val familyList = familyGridAdapter.data
        if (selectedFamilies.size <= 0) {
            ToastUtils2.show("请选择乘机人")
            return
        }

        //航班列表
        val flightInfoList =
            bookInfo?.data?.flightInfoList ?: emptyList<PrivateBookInfoBean.DataBean.FlightInfoListBean>()
        // Without flight data the method only logs and returns, and the user sees no message.
        if (flightInfoList.isEmpty()) {
            Logger.warn("PrivateBookAirTicketActivity", "无航班数据")
            return
        }


        // requestJson is reused across taps, and put overwrites existing keys. A retry therefore
        // replaces the earlier contact, passenger and flight entries.
        try {
            // 姓名和手机号
            requestJson.put("contactName", ageRealName)
            requestJson.put("contactPhone", realPhone)
            requestJson.put("paymentChannel", "DIANEBAO_APP")
            val familyListJson = JSONArray()

            for (familyInfoBean in familyList) {
                // Only checked grid members become passengerList entries, each holding just its
                // familyId.
                if (familyInfoBean.isChecked) {
                    val familyJson = JSONObject()
                    familyJson.put("familyId", familyInfoBean.familyId)
                    familyListJson.put(familyJson)
                }
            }
            requestJson.put("passengerList", familyListJson)

            val flightListJson = JSONArray()
            // 航班列表
            for (info in flightInfoList) {
                val flightJson = JSONObject()
                // Price is the Double result of calculateTicketPrice turned into text. For
                // example, 2360.0 becomes "2360.0".
                val price = calculateTicketPrice(info).toString()
                flightJson.put("price", price)
                flightJson.put("flightCode", info.flightCode)
                flightJson.put("queryFlightKey", info.queryFlightKey)
                flightJson.put("queryCabinKey", info.queryCabinKey)
                flightListJson.put(flightJson)
            }
            requestJson.put("flightList", flightListJson)

        } catch (e: JSONException) {
            Logger.error(e)
            return
        }

        //开始下单
        LoadingDialogHelper.showInternal(this@PrivateFlightBookingActivity)
        // The loading dialog stays up until the check replies. Code 10 then continues the order in
        // onSuccess2.
        presenter.queryValidFlightStatus(departTime, flightKey, flightCode)
    }


    /**
     * Per-flight price for the request, without the service fee. The adult fare, tax and oil fee
     * are summed and multiplied by the number of checked adults; if childTicketType is "1", the
     * child parts are multiplied by the number of checked children and added. For example, 1000
     * + 50 + 130 with two adults gives 2360.0. With childTicketType "1", 500 + 0 + 60 and one
     * child and one adult give 1740.0.
     */
    private fun calculateTicketPrice(
        flightInfo: PrivateBookInfoBean.DataBean.FlightInfoListBean
    ): Double {


        // No selected passengers gives 0.0 before any fare field is parsed.
        if (selectedFamilies.size <= 0) {
            return BigDecimal("0").toDouble()
        }

        val zeroC = BigDecimal("0")
        var childTicketPriceTotal = zeroC
        var adultTicketPriceTotal = zeroC

        var adultNum = 0
        var childNum = 0
        for (familyInfoBean in selectedFamilies) {
            // Only checked members count, with ageType "1" as adult and "2" as child. Any other
            // value adds to neither count.
            if(familyInfoBean.isChecked) {
                val ageType = familyInfoBean.ageType
                if ("1" == ageType) {
                    adultNum++
                }
                if ("2" == ageType) {
                    childNum++
                }
            }
        }

        //childPrice
        if ("1" == flightInfo.childTicketType) {
            // These fields must hold numeric strings, since BigDecimal(String) throws on empty or
            // malformed text. There is no "0" fallback here, unlike in calculateTotal.
            val price = BigDecimal(flightInfo.childPrice)
            val taxPrice = BigDecimal(flightInfo.childTaxPrice)
            val oilFeePrice = BigDecimal(flightInfo.childOilFeePrice)
            childTicketPriceTotal = childTicketPriceTotal.add(price).add(taxPrice).add(oilFeePrice)
        }
        val price = BigDecimal(flightInfo.price)
        val taxPrice = BigDecimal(flightInfo.taxPrice)
        val oilFeePrice = BigDecimal(flightInfo.oilFeePrice)
        adultTicketPriceTotal = adultTicketPriceTotal.add(price).add(taxPrice).add(oilFeePrice)

        //CalculateTotal
        val sumChildTicketPrice =  if (childNum == 0) zeroC else childTicketPriceTotal.multiply(BigDecimal(childNum))
        val sumAdultTicketPrice =  if (adultNum == 0) zeroC else adultTicketPriceTotal.multiply(BigDecimal(adultNum))

        return sumChildTicketPrice.add(sumAdultTicketPrice).toDouble()
    }

    /**
     * 切换家庭成员选择状态
     * @param position 家庭成员列表中的位置
     */
    private fun toggleFamilyMember(position: Int) {
        // position indexes the grid data, which holds every family member, not just the selected
        // ones.
        val bean =
            familyGridAdapter.data[position]

        val isGwStaff = bean.isGwStaff
        // Under agreement 3, a member whose isGwStaff is empty or "0" cannot be toggled. The tap
        // is logged and nothing changes.
        if (3 == agreement && (TextUtils.isEmpty(isGwStaff) || "0" == isGwStaff)) {
            Logger.info("PrivateBookAirTicketActivity", "协议仅供员工使用，家属不可选择")
            return
        }

        // The bean flips its own checked state, and only its cell is redrawn.
        bean.toggle()
        familyGridAdapter.notifyItemChanged(position)
        if (bean.isChecked) {
            selectedFamilies.add(bean)
            selectPassengerAdapter.addData(bean)
        } else {
            // The index is read before removal so it matches the row in selectPassengerAdapter.
            // Both lists are appended in the same order, which keeps their positions aligned.
            val index = selectedFamilies.indexOf(bean)
            selectPassengerAdapter.remove(index)
            selectedFamilies.remove(bean)
        }
        // An empty selection greys out the pay button and the details arrow and disables both. Any
        // selection enables them.
        if (selectedFamilies.size <= 0) {
            payView.setBackgroundResource(R.drawable.bg_book_pay_gery)
            payView.isEnabled = false
            detailsView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.icon_pf_up_arrow_gery, 0
            )
            detailsView.isEnabled = false
        } else {
            payView.setBackgroundResource(R.drawable.bg_book_pay)
            payView.isEnabled = true
            detailsView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, R.drawable.icon_pf_up_arrow, 0
            )
            detailsView.isEnabled = true
        }
        // The total is recomputed after every toggle, including one that empties the selection,
        // which shows "--".
        refreshTotalPrice()

    }

    /**
     * A single segment gets the one-way label and more segments get the round-trip label. The date
     * and time shown come from the first segment only. A null or empty list leaves the banner
     * unchanged.
     */
    private fun showFlightDates(flightInfoList: List<PrivateBookInfoBean.DataBean.FlightInfoListBean>?) {
        if (flightInfoList.isNullOrEmpty()) {
            return
        }
        if (flightInfoList.size == 1) {
            flagTextView.text = "单程"
        } else {
            flagTextView.text = "往返"
        }
        val flightDate = flightInfoList[0].flightDate
        val departTime = flightInfoList[0].departTime

        dateView.text = String.format("%s %s", flightDate, departTime)

        // 成人价
        var adultPriceSum = BigDecimal("0")
        var adultFee = BigDecimal("0")
        // The adult line takes only the first segment that carries an adult fare (every segment
        // does, whatever its childTicketType; the loop breaks after it), and blank parts count as
        // 0. For example, price "1000", tax "50" and oil "130" show 1000 as the fare and 180 as
        // the combined fee, each formatted by DECIMAL_FORMAT.
        for (bean in flightInfoList) {
            if (!TextUtils.isEmpty(bean.price)) {
                // 只取一段
                val price = bean.price
                if (TextUtils.isEmpty(price)) {
                    adultPriceSum = adultPriceSum.add(BigDecimal("0"))
                } else {
                    adultPriceSum = adultPriceSum.add(BigDecimal(price))
                }
                // 机场建设费 + 燃油费
                val taxPrice = bean.taxPrice
                if (TextUtils.isEmpty(taxPrice)) {
                    adultFee = adultFee.add(BigDecimal("0"))
                } else {
                    adultFee = adultFee.add(BigDecimal(taxPrice))
                }
                val oilFeePrice = bean.oilFeePrice
                if (TextUtils.isEmpty(oilFeePrice)) {
                    adultFee = adultFee.add(BigDecimal("0"))
                } else {
                    adultFee = adultFee.add(BigDecimal(oilFeePrice))
                }

                break
            }
        }
        val adultPriceDouble = adultPriceSum.toDouble()
        val adultFeeDouble = adultFee.toDouble()

        val adultPriceString = StringBuilder("成人票价¥")
            .append(MoneyFormatter.DECIMAL_FORMAT.format(adultPriceDouble)).append("+ 机建燃油¥")
            .append(MoneyFormatter.DECIMAL_FORMAT.format(adultFeeDouble))
        // The service fee is appended only when the string parses to more than zero.
        if (!TextUtils.isEmpty(serviceFee)) {
            val fee = serviceFee.toDoubleOrDefault()
            if (fee > 0.0) {
                adultPriceString.append("+ 服务费¥")
                    .append(MoneyFormatter.DECIMAL_FORMAT.format(serviceFee.toDoubleOrDefault()))
            }
        }
        adultPriceView.text = adultPriceString.toString()

        var childPriceSum = BigDecimal("0")
        var childFee = BigDecimal("0")
        // The child line likewise uses only the first segment whose childTicketType is "1".
        for (bean in flightInfoList) {
            if ("1" == bean.childTicketType) {
                // 只取一段
                val price = bean.childPrice
                if (TextUtils.isEmpty(price)) {
                    childPriceSum = childPriceSum.add(BigDecimal("0"))
                } else {
                    childPriceSum = childPriceSum.add(BigDecimal(price))
                }

                //费用
                val taxPrice = bean.childTaxPrice
                if (TextUtils.isEmpty(taxPrice)) {
                    childFee = childFee.add(BigDecimal("0"))
                } else {
                    childFee = childFee.add(BigDecimal(taxPrice))
                }
                val oilFeePrice = bean.childOilFeePrice
                if (TextUtils.isEmpty(oilFeePrice)) {
                    childFee = childFee.add(BigDecimal("0"))
                } else {
                    childFee = childFee.add(BigDecimal(oilFeePrice))
                }
                break
            }
        }
        val childPriceDouble = childPriceSum.toDouble()
        //儿童价
        if (childPriceDouble == 0.0) {
            childPriceView.visibility = View.GONE
            bottomHolder.visibility = View.VISIBLE
        } else {
            childPriceView.visibility = View.VISIBLE
            bottomHolder.visibility = View.GONE
            val childPriceString =
                StringBuilder("儿童票价¥" + childPriceDouble + " + 机建燃油¥" + childFee.toDouble())
            if (!TextUtils.isEmpty(serviceFee) && serviceFee.toDoubleOrDefault() > 0.0) {
                childPriceString.append("+ 服务费¥")
                    .append(MoneyFormatter.DECIMAL_FORMAT.format(serviceFee.toDoubleOrDefault()))
            }
            childPriceView.text = childPriceString.toString()
        }
    }

    private fun refreshTotalPrice() {
        val total: Double = calculateTotal()
        // A total of zero or less shows the grey "--" placeholder instead of an amount.
        if (total <= 0.0) {
            orderTotalPriceView.text = "--"
            orderTotalPriceView.setTextColor(Color.parseColor("#ABABAB"))
            return
        }

        val priceString = MoneyFormatter.format(MoneyFormatter.DECIMAL_FORMAT, total)
        val stringBuilder = SpannableStringBuilder()
        val yuanSymbol = SpannableString("￥")
        //调整符号大小 12sp
        val symbolSizeSpan = AbsoluteSizeSpan(12, true)
        //调整字体颜色
        val symbolColorSpan = ForegroundColorSpan(Color.parseColor("#F74444"))
        // The range 0..1 covers the single currency character. It is drawn at 12sp and in red, and
        // the number after the space at 18sp in the same colour.
        yuanSymbol.setSpan(symbolSizeSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        yuanSymbol.setSpan(symbolColorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

        //调整数字大小 18sp
        val priceSpan = SpannableString(priceString)
        val numberSizeSpan = AbsoluteSizeSpan(18, true)
        priceSpan.setSpan(numberSizeSpan, 0, priceString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        priceSpan.setSpan(ForegroundColorSpan(Color.parseColor("#F74444")), 0, priceString.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        stringBuilder.append(yuanSymbol).append(" ").append(priceSpan)
        orderTotalPriceView.text = stringBuilder
    }


    /**
     * 订单总价(含税费)
     *
     * @return 总价
     */
    private fun calculateTotal(): Double {
        // Unlike calculateTicketPrice, this sums the fare parts over all flight segments, treats
        // null parts as "0", and adds the service fee once per counted passenger per order.
        if (selectedFamilies.size <= 0) {
            return 0.0
        }
        var adultNum = 0
        var childNum = 0
        for (familyInfoBean in selectedFamilies) {
            if(familyInfoBean.isChecked) {
                val ageType = familyInfoBean.ageType
                if ("1" == ageType) {
                    adultNum++
                }
                if ("2" == ageType) {
                    childNum++
                }
            }
        }
        var childTicketPriceTotal = BigDecimal("0")
        var adultTicketPriceTotal = BigDecimal("0")

        val flightInfoList =
            bookInfo?.data?.flightInfoList ?: emptyList<PrivateBookInfoBean.DataBean.FlightInfoListBean>()
        if (flightInfoList.isEmpty()) {
            Logger.warn("PrivateBookAirTicketActivity", "航班列表数据为空！")
            return 0.0
        }

        // Each segment adds to the adult total, and to the child total when childTicketType is "1"
        // (the segment sells child tickets). A round trip therefore sums both legs into one
        // per-person figure.
        for (flightInfoBean in flightInfoList) {
            if ("1" == flightInfoBean.childTicketType) {
                val price = flightInfoBean.childPrice ?: "0"
                val taxPrice = (flightInfoBean.childTaxPrice ?: "0")
                val oilFeePrice = (flightInfoBean.childOilFeePrice ?: "0")
                childTicketPriceTotal = childTicketPriceTotal.add(BigDecimal(price))
                    .add(BigDecimal(taxPrice))
                    .add(BigDecimal(oilFeePrice))
            }
            val price = flightInfoBean.price ?: "0"
            val taxPrice = (flightInfoBean.taxPrice ?: "0")
            val oilFeePrice = (flightInfoBean.oilFeePrice ?: "0")
            adultTicketPriceTotal = adultTicketPriceTotal.add(BigDecimal(price))
                .add(BigDecimal(taxPrice))
                .add(BigDecimal(oilFeePrice))
        }

        // 服务费
        val serviceFeeBigDecimal = if (TextUtils.isEmpty(serviceFee) || (serviceFee.toDoubleOrDefault() <= 0.0)) {
            BigDecimal("0")
        } else {
            BigDecimal(serviceFee)
        }

        // 儿童票价及服务费乘儿童数量
        val sumChildTicketPrice = if (childNum == 0) {
            BigDecimal("0")
        } else {
            childTicketPriceTotal.multiply(BigDecimal(childNum)).add(serviceFeeBigDecimal.multiply(BigDecimal(childNum)))
        }

        // 成人票价及服务费乘成人数量
        val sumAdultTicketPrice = if (adultNum == 0) {
            BigDecimal("0")
        } else {
            adultTicketPriceTotal.multiply(BigDecimal(adultNum)).add(serviceFeeBigDecimal.multiply(BigDecimal(adultNum)))
        }
        return sumChildTicketPrice.add(sumAdultTicketPrice).toDouble()
    }


    /**
     * 支付金额明细展示，已展示时收起
     */
    private fun showPayDetails() {


        // The same guards as showFlightInfo apply: without booking data or flights the tap is only
        // logged.
        val dataBean = bookInfo?.data
        if (dataBean == null) {
            Logger.warn("PrivateBookAirTicketActivity", "dataBean is null")
            return
        }
        val flightInfoList =
            dataBean.flightInfoList ?: emptyList<PrivateBookInfoBean.DataBean.FlightInfoListBean>()
        if (flightInfoList.isEmpty()) {
            Logger.warn("PrivateBookAirTicketActivity", "flightInfoList is null")
            return
        }

        var adultNum = 0
        var childNum = 0
        // The counts come from checked members in the whole grid, using the same ageType codes as
        // the price methods.
        for (bean in familyGridAdapter.data) {
            if (bean.isChecked) {
                val ageType = bean.ageType
                if ("1" == ageType) {
                    adultNum++
                }
                if ("2" == ageType) {
                    childNum++
                }
            }
        }

        // 弹窗关闭后恢复箭头方向
        val popupCallback: SimpleCallback = object : SimpleCallback() {
            override fun onDismiss(popupView: BasePopupView) {
                detailsView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    0, 0, R.drawable.icon_pf_up_arrow, 0
                )
            }
        }

        payDetailsWindow?.let {
            if (it.isShow()) {
                it.dismiss()
                return
            }
        }
        // A fresh window is built on every open, so its counts, fee and flight list always match
        // the current selection.
        payDetailsWindow = PayDetailsWindow(this)
        // adultNum 成人数量
        payDetailsWindow?.setAdultCount(adultNum)
        // childNum 儿童票数量
        payDetailsWindow?.setChildNumber(childNum)

        payDetailsWindow?.setServiceFee(serviceFee)

        // flightInfoList 航班列表
        payDetailsWindow?.setFlightInfoList(flightInfoList)
        // The popup is attached to bottomGroupTopSpace, and popupCallback puts the up arrow back
        // when it closes.
        XPopup.Builder(this@PrivateFlightBookingActivity)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .setPopupCallback(popupCallback)
            .atView(bottomGroupTopSpace)
            .watchView(bottomGroupTopSpace)
            .asCustom(payDetailsWindow)
            .show()

        // The down arrow marks the panel as open until the close callback restores the up arrow.
        detailsView.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0, 0, R.drawable.icon_pf_down_arrow, 0
        )
    }

    /**
     * 航班信息弹窗
     */
    private fun showFlightInfo() {


        // Shows the full flight list in a popup. Without loaded booking data or flights, the tap
        // is only logged.
        val dataBean = bookInfo?.data
        if (dataBean == null) {
            Logger.warn("PrivateBookAirTicketActivity", "dataBean is null")
            return
        }
        val flightInfoBeans =
            dataBean.flightInfoList ?: emptyList()
        if (flightInfoBeans.isEmpty()) {
            Logger.warn("PrivateBookAirTicketActivity", "flightInfoList is null")
            return
        }

        val flightInfoWindow = FlightInfoWindow(this)
        flightInfoWindow.setList(flightInfoBeans)

        XPopup.Builder(this).dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .asCustom(flightInfoWindow)
            .show()
    }

    /**
     * sopPay 支付回调结果
     */
    override fun onCancel(code: Int) {
        // Every cancel code leads to the order detail screen, because an order already exists once
        // payment has started. Only code 2 also shows a toast.
        Logger.info("PrivateBookAirTicketActivity", "onCancel() code = $code")
        when (code) {
            1 -> {
                // 收银台已关闭
                Logger.info("PrivateBookAirTicketActivity", "收银台已关闭")
                PrivateFlightNavigator.startOrderDetails(
                    this@PrivateFlightBookingActivity,
                    mainOrderNum, 1
                )
            }

            2 -> {
                ToastUtils2.show("支付已取消")
                PrivateFlightNavigator.startOrderDetails(
                    this@PrivateFlightBookingActivity,
                    mainOrderNum, 1
                )
            }

            else -> {
                Logger.warn("PrivateBookAirTicketActivity", "取消回调 未知code = $code")
                PrivateFlightNavigator.startOrderDetails(
                    this@PrivateFlightBookingActivity,
                    mainOrderNum, 1
                )
            }
        }
    }

    /**
     * Only logged. The screen stays as it is while payment is pending.
     */
    override fun onDealing() {
        Logger.warn("PrivateBookAirTicketActivity", "处理中回调")
    }

    override fun onError(code: Int, msg: String) {

        // The cashier is dismissed first. Codes 2 and 3 show a generic failure toast, 40004 shows
        // the message it carries, and any other code is only logged, leaving the user on this
        // page.
        Logger.info("PrivateBookAirTicketActivity", "onError() code = $code,msg = $msg")
        sopPay.dismiss()
        if (code == 2 || code == 3) {
            ToastUtils2.show("支付失败！")
            return
        }
        if (code == 40004) {
            ToastUtils2.show(msg)
            return
        }

        Logger.warn(
            "PrivateBookAirTicketActivity", "错误回调，未知code = $code"
        )
    }

    override fun onSuccess(code: Int) {
        Logger.info("PrivateBookAirTicketActivity", "onSuccess() code = $code")
        // Code 1 only logs. Code 2 closes the cashier and opens the order detail screen for
        // mainOrderNum.
        when (code) {
            1 -> {
                // 收银台开启成功
                Logger.info("PrivateBookAirTicketActivity", "收银台开启成功！")
            }

            2 -> {
                sopPay.dismiss()
                PrivateFlightNavigator.startOrderDetails(
                    this@PrivateFlightBookingActivity,
                    mainOrderNum, 1
                )
            }

            else -> Logger.log("成功回调，未知code = $code")
        }
    }


    /**
     * A failed booking-info request (code 200) finishes the page, since nothing can be shown
     * without it. A failed family reload (201) shows the empty hint. Other codes only dismiss the
     * loading dialog.
     */
    override fun onFailure2(code: Int) {
        // 请求失败回调
        LoadingDialogHelper.dismissWithDelay(0L)
        if (code == 200) {
            finish()
            return
        }
        if (code == 201) {
            noFamilyHintView.visibility = View.VISIBLE
            familyGridView.visibility = View.GONE
            return
        }
    }

    /**
     * Counterpart of the register(this) call in initConfig, made on the same EventBus.getDefault() object.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object


}
