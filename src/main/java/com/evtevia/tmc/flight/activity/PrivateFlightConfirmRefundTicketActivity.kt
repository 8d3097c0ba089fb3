/*
 * Drives the screen where a user confirms a private flight refund. It loads refund details through
 * RefundPresenter, fills the flight, passenger and price sections, lets the user pick a refund
 * cause, attach proof pictures and choose an invoice, then posts the refund. Every server reply
 * comes back through onSuccess2 or onFailure2 with a message number (100 for the initial load,
 * 200 for the refund submit, 300 for the cause check), and a branch handles each one. Picked
 * pictures flow from onActivityResult through syncPictureList into pictureBeans and the grid
 * adapter, and each bean's id tags its upload so that progress and results reach the matching
 * cell. The chosen cause, causeCode, the pictures and the invoice fields are shared state that
 * submitRefund reads when it builds the request payload.
 */
package com.evtevia.tmc.flight.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.tools.PictureFileUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.KPrivateFlightErrorRefundFileBean
import com.evtevia.tmc.flight.bean.KPrivateRefundCauseItemBean
import com.evtevia.tmc.flight.bean.PrivateConfirmRefundTicketBean
import com.evtevia.tmc.flight.bean.PrivateFlightPictureBean
import com.evtevia.tmc.flight.bean.PrivateFlightPictureUploadBean
import com.evtevia.tmc.flight.bean.PrivateRefundTicketInfoBean
import com.evtevia.tmc.flight.view.PrivateFlightInfoView
import com.evtevia.tmc.flight.view.PrivatePassengerInfoView
import com.evtevia.tmc.flight.window.NormalActionWindow
import com.evtevia.tmc.flight.window.SelectPictureMenuWindow
import com.evtevia.tmc.flight.window.SelectTheReasonForRefundWindow
import com.evtevia.tmc.flight.window.WrongTicketPurchaseHintWindow
import com.evtevia.ui.window.CountDownWindow
import com.evtevia.ui.window.SinglePopupView
import app.config.ApiConfig
import app.flight.contract.FlightInvoiceOptionContract
import ext.DimenUtils
import app.json.JsonArrays
import app.json.JsonObjects
import app.json.ListUtils
import ext.ViewUtils
import app.flight.upload.PrivateFlightPictureViewHolder
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import flight.manager.CityRouteStore
import org.json.JSONArray
import org.json.JSONObject
import app.flight6.PictureListAdapter
import picture.upload.PictureUploadModel
import picture.upload.RefundPresenter
import app.util.Logger
import flight.PrivateFlightNavigator
import app.util2.StatusBarHelper
import tool.DebugLogUtils
import toast.ToastUtils2
import app.util.ScreenUtils

@Suppress("UNCHECKED_CAST")
class PrivateFlightConfirmRefundTicketActivity : BaseActivity(), ResultListener {
    companion object {
        private const val TAG = "PrivateFlightConfirmRefundTicketActivity"
        /**
         * Request code that onActivityResult matches to treat the returned Intent as a
         * picture-picker result; any other code is ignored there.
         */
        private const val REQUEST_CHOOSE = 188
        /**
         * These constants are compared with each item's causeCode, and two of them also serve as
         * list indices into refundCause: index 0 is read as the initial cause and index 1 as the
         * voluntary cause. The order of the list passed in the Intent must therefore match this
         * numbering.
         */
        private const val CAUSE_CHECK = 0
        private const val CAUSE_VOLUNTARY_REFUND = 1
        private const val CAUSE_MEDICAL_REASON = 2
        private const val CAUSE_INCORRECT_TICKET_PURCHASE = 5

        /**
         * First id handed to a picture bean. Each new picture takes the next value (100, 101, 102,
         * …), so every upload gets a tag unique within this screen.
         */
        private const val NEXT_PICTURE_ID = 100
    }

    private val backView: ImageView by lazy { findViewById<ImageView>(R.id.prt_back_view) }
    private val flightInfoView: PrivateFlightInfoView by lazy { findViewById<PrivateFlightInfoView>(R.id.prt_flight_info_view_1) }
    private val passengerListLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.prt_passenger_list_layout) }
    private val reasonValueView: TextView by lazy { findViewById<TextView>(R.id.item_prf_crr_reason_value_view) }
    private val modifyView: TextView by lazy { findViewById<TextView>(R.id.item_prf_crr_modify_view) }
    private val confirmationLayout: View by lazy { findViewById<View>(R.id.item_prf_upload_confirmation_layout) }
    private val uploadConfirmationTitleView: TextView by lazy { findViewById<TextView>(R.id.item_prf_upload_confirmation_title_view) }
    private val requiredView: TextView by lazy { findViewById<TextView>(R.id.item_prf_upload_confirmation_required_view) }
    private val legendView: TextView by lazy { findViewById<TextView>(R.id.item_prf_upload_confirmation_legend_view) }
    private val confirmationListView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.item_prf_upload_confirmation_list_view) }
    private val costDetailsBottomLineView: View by lazy { findViewById<View>(R.id.prf_crt_cost_details_line_view) }
    private val involuntaryRefundFeeHintLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.prf_crt_era_layout) }
    private val lineSpace: Space by lazy { findViewById<Space>(R.id.prt_price_line_space) }
    private val isNeedInvoiceLayout: RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.prf_confirm_refund_is_need_invoice_layout) }
    private val isNeedInvoiceContentView: TextView by lazy { findViewById<TextView>(R.id.prf_confirm_refund_is_need_invoice_content_view) }
    private val priceListLayout: LinearLayout by lazy { findViewById<LinearLayout>(R.id.prt_price_list_layout) }
    private val priceHintView: TextView by lazy { findViewById<TextView>(R.id.prt_price_hint_view) }
    private val confirmView: TextView by lazy { findViewById<TextView>(R.id.prt_confirm_refund_ticket_view) }

    private val adapter: PictureListAdapter by lazy { PictureListAdapter() } // 底部图片适配器
    private val refundPresenter: RefundPresenter by lazy { RefundPresenter(this) }
    /**
     * Created on first use. Its progress listener maps the upload's tag back to the grid cell and
     * pushes the progress count into it. Uploads that finish or fail report through
     * pictureUploadCallback instead.
     */
    private val uploadPresenter: PictureUploadModel
            by lazy {
                PictureUploadModel(pictureUploadCallback).apply {
                    setListener { proCount, msgTag -> findPictureViewHolder(msgTag)?.showUploadProgress(proCount) }
                }
            }

    // 当前选中的退票原因
    private var selectedRefundCause: KPrivateRefundCauseItemBean? = null
    /**
     * Kept from the load response so that updateViewVisibility can later read priceType and
     * restore the price section.
     */
    private var refundTicketInfo: PrivateRefundTicketInfoBean? = null
    /**
     * Cause code sent as "causeCode" when the refund is submitted. It starts at CAUSE_CHECK and
     * changes only after a cause is confirmed.
     */
    private var causeCode = CAUSE_CHECK

    private var nextPictureId = NEXT_PICTURE_ID
    /**
     * Set to false when the upload section is shown and back to true when it is reset.
     */
    private var isInitialState = true

    /**
     * Order number from the load response, used for the cause check and the rule page. It stays
     * empty until the load succeeds.
     */
    private var orderNum = ""

    // 是否需要退票发票
    private var isNeedRefundTicketInvoice = false

    // 发票抬头id
    private var invoiceTitleId = ""

    // 联系人
    private var contactName = ""

    // 联系人手机号
    private var contactPhone = ""

    // 邮箱地址
    private var email = ""

    // 备注
    private var invoiceNotes = ""

    /**
     * Refund causes passed in the "refundCause" extra. API 33 and later use the typed overload and
     * older releases the deprecated one. A missing extra becomes an empty list.
     */
    private val refundCauseList: List<KPrivateRefundCauseItemBean> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("refundCause", KPrivateRefundCauseItemBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<KPrivateRefundCauseItemBean>("refundCause")
        }.orEmpty()
    }

    /**
     * Files passed in the "errorRefundFile" extra, shown only by the wrong-purchase hint window. A
     * missing extra becomes an empty list.
     */
    private val errorRefundFileList: List<KPrivateFlightErrorRefundFileBean> by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableArrayListExtra("errorRefundFile", KPrivateFlightErrorRefundFileBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableArrayListExtra<KPrivateFlightErrorRefundFileBean>("errorRefundFile")
        }.orEmpty()
    }

    /**
     * selectedMedia holds every media item already turned into a bean and sent for upload.
     * pickedMedia holds the latest picker result and is trimmed to new files by syncPictureList.
     * pictureBeans is the adapter's data, and each bean's id is its upload tag.
     */
    private val selectedMedia = mutableListOf<LocalMedia>()
    private val pickedMedia = mutableListOf<LocalMedia>()
    private val pictureBeans = mutableListOf<PrivateFlightPictureBean>()

    // 主线程Handler，用于刷新图片列表高度
    private val mainHandler = Handler(Looper.getMainLooper())

    // 图片上传回调
    private val pictureUploadCallback = object : ResultListener {
        // A result counts as a success only when it is a PrivateFlightPictureUploadBean with
        // statusCode 200 and non-null data. Any other status marks the cell failed. A result of
        // another type, or success with null data, leaves the cell unchanged.
        override fun onSuccess2(result: Any?, msgTag: Int) {
            val uploadBean = result as? PrivateFlightPictureUploadBean ?: return

            if (uploadBean.statusCode == 200) {
                val data = uploadBean.data ?: return
                findPictureViewHolder(msgTag)?.apply { onUploadSucceeded(data.result) }
            } else {
                findPictureViewHolder(msgTag)?.showRetryState()
            }
        }

        // A transport-level error marks the tagged cell failed so the user can retry it.
        override fun onFailure2(msgTag: Int) {
            findPictureViewHolder(msgTag)?.showRetryState()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_private_flight_confirm_refund_ticket
    }

    override fun injectDependencies() {
        StatusBarHelper.setup(this)
    }

    // 图片选择结果回调
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is handed to onPicturesSelected.
        when (requestCode) {
            REQUEST_CHOOSE -> {
                // 结果回调
                val resultMedia = PictureSelector.obtainMultipleResult(data)
                onPicturesSelected(resultMedia)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared refunding flag in CityRouteStore whenever this screen is destroyed, whether
        // or not a refund was submitted.
        CityRouteStore.getInstance().setRefunding(false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Draws the title in bold through its paint instead of a typeface change.
        findViewById<TextView>(R.id.prt_title_view).paint.isFakeBoldText = true

        flightInfoView.setShowRule(true)

        // 初始化底部图片列表
        val layoutManager = GridLayoutManager(this@PrivateFlightConfirmRefundTicketActivity, 4)
        confirmationListView.layoutManager = layoutManager
        confirmationListView.adapter = adapter

        causeCode = CAUSE_CHECK
        // Shows the cause at index 0 but leaves selectedRefundCause null, so the reason picker
        // first opens at position 0.
        reasonValueView.text = ListUtils.getSafely(refundCauseList, CAUSE_CHECK)?.causeMessage.orEmpty()
    }

    override fun initData() {
        // This loading dialog is hidden by onSuccess2 or onFailure2 when message 100 comes
        // back.
        LoadingDialogHelper.showLoading(this)
        // 加载数据
        refundPresenter.loadRefundInfo(CityRouteStore.getInstance().getTicketParameter())
    }

    override fun initListeners() {
        backView.setOnClickListener(::onBackClick)
        modifyView.setOnClickListener(::onReasonClick) // 点击选择退票原因
        legendView.setOnClickListener(::onRuleLinkClick) // 点击查看规则
        confirmView.setOnClickListener(::onSubmitClick)

        adapter.setListener(::onPictureDeleteClick) // 点击删除图片
        adapter.setAddPictureListener(::onPictureAddClick) // 点击添加图片
        adapter.setErrorListener(::onPictureRetryClick)

        isNeedInvoiceLayout.setOnClickListener(::onResultLauncherClick)
    }

    /**
     * Maps an upload tag back to its on-screen holder. It finds the adapter index whose item id
     * equals the tag, then takes the layout manager's child at that same index. It returns null
     * when no item matches or no child is attached there, and callers then skip the update.
     */
    private fun findPictureViewHolder(msgTag: Int): PrivateFlightPictureViewHolder? {
        val layoutManager = confirmationListView.layoutManager ?: return null
        for (index in adapter.getList().indices) {
            val item = adapter.getPicture(index)
            if (item.id == msgTag) {
                val child = layoutManager.getChildAt(index) ?: continue
                return confirmationListView.getChildViewHolder(child) as? PrivateFlightPictureViewHolder
            }
        }
        return null
    }

    /**
     * Message 100 is the initial load, 200 the refund submit and 300 the check of the voluntary
     * cause.
     */
    override fun onSuccess2(data: Any?, pageMsg: Int) {
        LoadingDialogHelper.dismiss()
        when (pageMsg) {
            100 -> {
                refundTicketInfo = data as PrivateRefundTicketInfoBean
                // With null data it only logs and returns, so the flight, passenger and price
                // sections stay unbound.
                val bean = refundTicketInfo?.data ?: let {
                    Logger.log("返回数据为空！")
                    return
                }
                orderNum = bean.orderNum.orEmpty()
                // 点击查看规则
                flightInfoView.setRuleClickListener(::onRuleClick)
                bindFlightInfo(bean) // 航班信息
                bindPassengers(bean) // 乘客信息
                bindPriceInfo(bean) // 价格信息
            }

            200 -> {
                val confirmBean = data as PrivateConfirmRefundTicketBean
                val confirmData = confirmBean.data
                if (confirmData == null) {
                    ToastUtils2.show("退票失败，请稍后再试")
                    return
                }
                // Outcomes: a non-200 status or an empty bizCode shows the generic failure toast.
                // bizCode "11" shows success, opens the order detail for mainOrderNum and closes
                // this screen. "23" shows the server message in a modal popup. Any other code
                // shows the server message as a toast.
                if (confirmBean.statusCode == 200) {
                    val bizCode = confirmData.bizCode
                    if (TextUtils.isEmpty(bizCode)) {
                        ToastUtils2.show("退票失败，请稍后再试")
                    } else if (bizCode == "11") {
                        ToastUtils2.show("退票成功！")
                        PrivateFlightNavigator.startOrderDetails(this, confirmData.mainOrderNum, 1)
                        finish()
                    } else if (bizCode == "23") {
                        val message = confirmData.message
                        val popupView = SinglePopupView(this)
                        popupView.setContentText(message)
                        popupView.setConfirmText("确定")
                        popupView.setConfirmClickListener { view -> onPopupConfirmClick(popupView, view) }
                        XPopup.Builder(this)
                            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                            .asCustom(popupView)
                            .show()
                    } else {
                        ToastUtils2.show(confirmData.message)
                    }
                } else {
                    ToastUtils2.show("退票失败，请稍后再试")
                }
            }

            300 -> {
                val response = data as? String
                // A null response is parsed as an empty string, and the "data" object is read from
                // the result.
                val dataObject = JsonObjects.getJSONObject(JsonObjects.parse(response ?: ""), "data")
                // When hasAirChange is true, the cause switches to the entry at index 1 at once
                // without asking. Otherwise a countdown dialog shows the server's message, and the
                // switch happens only if the user confirms.
                if (JsonObjects.getBoolean(dataObject, "hasAirChange")) {
                    selectedRefundCause = ListUtils.getSafely(refundCauseList, CAUSE_VOLUNTARY_REFUND)
                    reasonValueView.text = selectedRefundCause?.causeMessage.orEmpty()
                    // Falls back to the constant when the entry has no causeCode or index 1 is
                    // missing.
                    causeCode = selectedRefundCause?.causeCode ?: CAUSE_VOLUNTARY_REFUND
                    uploadConfirmationTitleView.text = "上传航司证明"
                    refreshUploadViews()
                } else {
                    showAirChangeDialog(dataObject)
                }
            }
        }
    }

    override fun onFailure2(pageMsg: Int) {
        LoadingDialogHelper.dismiss()
        // Only a failed cause check (message 300) opens this warning. Other failures just hide the
        // loading dialog.
        if (pageMsg == 300) {
            CountDownWindow(this).apply {
                title = "提示"
                message = "未检测本航班发生延误或取消，如继续选择此原因退票，未通过航司审核，您的订单将根据航司规则，扣除一定手续费。"
                leftButtonText = "确认更改"
                // The dialog counts down from 3.
                time = 3
                rightButtonText = "取消"
                leftViewOnClickListener = View.OnClickListener {
                    dismiss()
                    selectedRefundCause = ListUtils.getSafely(refundCauseList, CAUSE_VOLUNTARY_REFUND)
                    reasonValueView.text = selectedRefundCause?.causeMessage.orEmpty()
                    // If index 1 is missing or has no code, causeCode becomes -1. No cause branch
                    // matches -1, so submitRefund then sends it without pictures.
                    causeCode = selectedRefundCause?.causeCode ?: -1
                    uploadConfirmationTitleView.text = "上传航司证明"
                    refreshUploadViews()
                }
                rightViewOnClickListener = View.OnClickListener {
                    dismiss()
                }

                // Touching outside cannot close it, so the user must pick one of the two buttons.
                XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                    .hasShadowBg(false).dismissOnTouchOutside(false)
                    .asCustom(this)
                    .show()
            }
        }
    }

    @SensorsDataInstrumented
    private fun onPopupConfirmClick(singlePopupView: SinglePopupView, view: View) {
        singlePopupView.dismiss()
    }

    @SensorsDataInstrumented
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Only the first flight is shown. A null or empty list leaves the view untouched.
     */
    private fun bindFlightInfo(bean: PrivateRefundTicketInfoBean.DataBean) {
        val flightInfoList = bean.flightInfoList
        if (flightInfoList.isNullOrEmpty()) return
        val flightInfo = flightInfoList[0]
        flightInfoView.bindData(flightInfo)
    }

    private fun showAirChangeDialog(data: JSONObject) {
        CountDownWindow(this).apply {
            title = "提示"
            message = JsonObjects.getString(data, "airChangeMessage")
            leftButtonText = "确认更改"
            rightButtonText = "取消"
            // The countdown is at least 3 seconds: a server countdownTime of 1 becomes 3, 5 stays
            // 5, and a missing value uses the default 3.
            time = Math.max(JsonObjects.getInt(data, "countdownTime", 3), 3)
            leftViewOnClickListener = View.OnClickListener { view -> onAirChangeConfirmed(this, view) }
            rightViewOnClickListener = View.OnClickListener { view -> onAirChangeCancelClick(this, view) }
            XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .asCustom(this)
                .show()
        }
    }

    @SensorsDataInstrumented
    private fun onAirChangeConfirmed(window: CountDownWindow, view: View) {
        window.dismiss()
        selectedRefundCause = ListUtils.getSafely(refundCauseList, CAUSE_VOLUNTARY_REFUND)
        reasonValueView.text = selectedRefundCause?.causeMessage.orEmpty()
        causeCode = selectedRefundCause?.causeCode ?: CAUSE_VOLUNTARY_REFUND
        uploadConfirmationTitleView.text = "上传航司证明"
        refreshUploadViews()
    }

    @SensorsDataInstrumented
    private fun onAirChangeCancelClick(window: CountDownWindow, view: View) {
        window.dismiss()
    }

    /**
     * Each passenger view is followed by a 1dp Space, including after the last passenger. Rows are
     * appended without clearing the layout first.
     */
    private fun bindPassengers(bean: PrivateRefundTicketInfoBean.DataBean) {
        // 循环线性布局添加乘机人信息
        val passengerList = bean.passengerList
        if (passengerList.isNullOrEmpty()) return

        for (passenger in passengerList) {
            val passengerInfoView = PrivatePassengerInfoView(this)
            passengerInfoView.bindData(passenger)
            passengerListLayout.addView(passengerInfoView)

            // 乘机人之间添加分割线
            val space = Space(this)
            val space1 = ScreenUtils.dpToPx(this, 1F)
            space.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, space1)
            passengerListLayout.addView(space)
        }
    }

    /**
     * 绑定价格信息
     */
    private fun bindPriceInfo(bean: PrivateRefundTicketInfoBean.DataBean) {
        val priceInfo = bean.priceInfo
        // priceType 1 shows only the hint text. Every other value shows the itemised list with a
        // total row.
        if (1 != priceInfo.priceType) {
            ViewUtils.visible(lineSpace)
            ViewUtils.visible(priceListLayout)
            ViewUtils.gone(priceHintView)

            val priceList = priceInfo.priceList.orEmpty()
            val inflater = LayoutInflater.from(this)
            // 价格明细
            priceList.forEach {
                val view = inflater.inflate(
                        R.layout.item_details_price_layout, priceListLayout, false)
                // 描述
                val priceDescView = view.findViewById<TextView>(R.id.tv_item_dp_price_desc_view)
                // 儿童标志
                val childFlagView = view.findViewById<TextView>(R.id.tv_item_dp_child_flag_view)
                val priceView = view.findViewById<TextView>(R.id.tv_item_dp_price_view)

                priceDescView.text = it.name
                // For example, a value "120" is shown as "¥ 120".
                priceView.text = String.format("¥ %s", it.value)
                // Type "2" shows the child marker on that row. All other types hide it.
                if ("2" == it.type) {
                    childFlagView.visibility = View.VISIBLE
                } else {
                    childFlagView.visibility = View.GONE
                }

                priceListLayout.addView(view)
            }

            // 明细下方
            val temp = inflater.inflate(
                    R.layout.layout_pf_price_details_bottom, priceListLayout, false)
            // 总价描述
            val totalPriceDescView = temp.findViewById<TextView>(R.id.tv_pf_pdb_total_price_desc_view)
            // 总价
            val totalPriceView = temp.findViewById<TextView>(R.id.tv_pf_pdb_total_price_view)

            // The total row is appended after all item rows.
            totalPriceDescView.text = priceInfo.priceTypeDesc

            val price = priceInfo.totalPrice.orEmpty()
            // An empty total leaves the total text blank instead of showing a lone currency sign.
            if (price.isEmpty()) {
                totalPriceView.text = ""
            } else {
                // 价格颜色 F74444
                val color = Color.parseColor("#F74444")
                // Builds the total as a red currency sign at 11dp followed by the amount at 18dp.
                // For "350" the text is "¥350", with the sign spans on [0,1) and the amount spans
                // on [1,4). The true argument makes the sizes dip-based.
                val builder = SpannableStringBuilder()
                val spanCny = arrayOf(
                        ForegroundColorSpan(color),
                        AbsoluteSizeSpan(11, true)
                )
                val startCny = builder.length
                builder.append("¥")
                for (cny in spanCny) {
                    // Each span covers exactly the text appended just before it, so the two sizes
                    // never overlap.
                    builder.setSpan(cny, startCny, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }

                val spanPrice = arrayOf(
                        ForegroundColorSpan(color),
                        AbsoluteSizeSpan(18, true)
                )
                val startPrice = builder.length
                builder.append(price)
                for (it in spanPrice) {
                    builder.setSpan(it, startPrice, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                }
                // A SpannedString copy is set, so later changes to the builder cannot reach the
                // view.
                totalPriceView.text = SpannedString(builder)
            }

            priceListLayout.addView(temp)
        } else {
            ViewUtils.gone(lineSpace)
            ViewUtils.gone(priceListLayout)
            ViewUtils.visible(priceHintView)
        }
    }

    // 图片选择结果回调
    private fun onPicturesSelected(resultMedia: MutableList<LocalMedia>) {
        // 结果回调
        for (media in resultMedia) {
            DebugLogUtils.log(media.compressPath ?: media.path)
        }

        // pickedMedia is replaced by the newest result each time. syncPictureList then turns only
        // the new files into beans.
        pickedMedia.clear()
        if (resultMedia.isNotEmpty()) {
            pickedMedia.addAll(resultMedia)
        }
        syncPictureList()
        // The adapter gets the whole bean list. The height update is posted to run on the main
        // loop after this callback returns.
        adapter.setPictures(pictureBeans)
        // 更新上传列表高度
        mainHandler.post { updateUploadListHeight() }
    }

    /**
     * 图片列表高度根据当前显示的图片数目确定
     */
    private fun updateUploadListHeight() {
        // Resets the outer section to full width and wrap-content height before the grid gets its
        // new size.
        confirmationLayout.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        // Height is 90dp per row of four cells. With itemCount 5, 5/4 = 1 remainder 1, so 2 rows
        // give 180dp; with itemCount 8 there are 2 full rows and also 180dp. With no pictures the
        // grid wraps its content.
        val height = if (pictureBeans.isNotEmpty()) {
            // 添加图片按钮也需要占位
            val mod = adapter.itemCount % 4
            var lineNumber = (adapter.itemCount / 4)
            Logger.info(TAG, "modNumber:$mod")
            Logger.info(TAG, "lineNumber:$lineNumber")
            if (mod == 0) {
                lineNumber * DimenUtils.dp2px(90)
            } else {
                (lineNumber + 1) * DimenUtils.dp2px(90)
            }
        } else {
            LinearLayout.LayoutParams.WRAP_CONTENT
        }
        Logger.info(TAG, "height:$height")
        // 左右及底部约束为父控件，顶部位于标题下方
        val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, height)
            .apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToBottom = R.id.item_prf_upload_confirmation_title_view

                // Margins are 12dp left and right and 16dp top and bottom.
                setMargins(DimenUtils.dp2px(12), DimenUtils.dp2px(16), DimenUtils.dp2px(12), DimenUtils.dp2px(16))
            }
        confirmationListView.layoutParams = layoutParams
    }

    // 删除图片
    private fun onPictureDeleteClick(view: View, position: Int) {
        // Only taps on the delete area count, and the position is checked against pictureBeans so
        // an out-of-range index does nothing.
        if (view.id == R.id.item_prf_upload_normal_delete_layout) {
            if (position < 0 || position >= pictureBeans.size) return
            // 删除文件
            val path = pictureBeans[position].path.orEmpty()
            if (path.isNotEmpty()) {
                // Removes the file from selectedMedia and pickedMedia too, so picking the same
                // file again later is treated as new.
                removePictureByPath(path)
            }
            pictureBeans.removeAt(position)

            // The bean list and the adapter are both updated at the same position so they stay
            // aligned.
            adapter.removePicture(position)
        }
    }

    // 添加图片
    private fun onPictureAddClick(pictures: MutableList<LocalMedia>) {
        // Caps one pick at 9 pictures and the total at 20: with 15 already present the limit is 5,
        // with 0 it is 9, and with 20 it is 0.
        val selectImageCount = Math.min(9, 20 - pictureBeans.size)
        SelectPictureMenuWindow(this).apply {
            setMaxSelect(selectImageCount)
            XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                .asCustom(this)
                .show()
        }
    }

    // 重新上传图片
    private fun onPictureRetryClick(path: String, msgTag: Int, position: Int) {
        // A retry reuses the original tag, so its progress and result land on the same cell.
        uploadPresenter.uploadPicture(this, path, msgTag)
    }

    // 选择退票类型
    @SensorsDataInstrumented
    private fun onReasonClick(view: View) {
        SelectTheReasonForRefundWindow(this).apply {
            setList(refundCauseList)
            // Opens at the current cause's index, or at 0 when no cause has been chosen yet.
            // indexOf gives -1 if the cause is not in the list.
            currentSelectedPosition =
                    selectedRefundCause?.let { refundCauseList.indexOf(it) } ?: 0

            // 选择某类型
            onSelectViewClickAction = { item, _ ->
                handleCauseSelection(item, this)
            }

            XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                .hasShadowBg(false).dismissOnTouchOutside(false)
                .asCustom(this).show()
        }
    }

    /**
     * 选择退票类型时会显示不同的处理
     */
    private fun handleCauseSelection(item: KPrivateRefundCauseItemBean, window: SelectTheReasonForRefundWindow) {
        // Codes not listed here do nothing and leave the picker open.
        when(item.causeCode) {
            // Going back to the initial cause hides the upload section and drops every attached
            // picture.
            CAUSE_CHECK -> {
                selectedRefundCause = item
                causeCode = CAUSE_CHECK

                reasonValueView.text = selectedRefundCause?.causeMessage.orEmpty()
                updateViewVisibility()
                window.dismiss()
            }

            CAUSE_VOLUNTARY_REFUND -> {
                // 先校验所选原因，结果在页面回调中处理
                submitCauseCode(item)
                window.dismiss()
            }

            // The cause changes only if the user confirms the countdown warning. The picker itself
            // closes right away.
            CAUSE_MEDICAL_REASON -> {
                // 患病退票
                CountDownWindow(this@PrivateFlightConfirmRefundTicketActivity).apply {
                    title = "提示"
                    message = "您确认选择此原因退票吗？如继续选择此原因退票，未通过航司审核，您的订单将根据航司规定，扣除一定手续费"
                    leftButtonText = "确认更改"
                    rightButtonText = "取消"
                    time = 3
                    leftViewOnClickListener = View.OnClickListener {
                        dismiss()
                        selectedRefundCause = item
                        causeCode = CAUSE_MEDICAL_REASON
                        uploadConfirmationTitleView.text = "上传医院证明"
                        reasonValueView.text = selectedRefundCause?.causeMessage.orEmpty()
                        refreshUploadViews()
                    }
                    rightViewOnClickListener = View.OnClickListener {
                        dismiss()
                    }

                    XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                        .hasShadowBg(false).dismissOnTouchOutside(false)
                        .asCustom(this)
                        .show()
                }
                window.dismiss()
            }

            // Opens the hint window listing the errorRefundFile entries. It neither changes the
            // cause nor closes the picker.
            CAUSE_INCORRECT_TICKET_PURCHASE -> {
                // 错买机票
                WrongTicketPurchaseHintWindow(this@PrivateFlightConfirmRefundTicketActivity).apply {
                    setFileList(errorRefundFileList)
                    XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                        .dismissOnTouchOutside(false).hasShadowBg(false)
                        .asCustom(this).show()
                }
            }
        }
    }

    private fun submitCauseCode(item: KPrivateRefundCauseItemBean) {
        // 提交选择的类型
        LoadingDialogHelper.showLoading(this)
        // A cause without a code is checked as 1. The loading dialog is hidden when message 300
        // returns.
        refundPresenter.checkRefund(orderNum, item.causeCode ?: 1)
    }

    // 点击退票规则
    @SensorsDataInstrumented
    private fun onRuleLinkClick(view: View) {
        PrivateFlightNavigator.startWebWithUrl(this, ApiConfig.h5Url + "pdfPreview?pdfStatus=true", "")
    }

    // 点击航班信息规则
    @SensorsDataInstrumented
    private fun onRuleClick(view: View) {
        // The rule code and rule type come from shared CityRouteStore, and orderNum from the load
        // response.
        PrivateFlightNavigator.openRefundRule(this, CityRouteStore.getInstance().getRuleCode(),
                CityRouteStore.getInstance().getRuleType(), orderNum)
    }

    @SensorsDataInstrumented
    private fun onSubmitClick(view: View) {
        // The medical cause needs at least one picture in the list, whether or not its upload has
        // finished. The other causes need none.
        if (causeCode == CAUSE_MEDICAL_REASON && pictureBeans.isEmpty()) {
            ToastUtils2.show("请上传医院证明")
            return
        }

        // The confirm label lets the listener lambdas refer to the window rather than the
        // activity.
        NormalActionWindow(this@PrivateFlightConfirmRefundTicketActivity).apply confirm@ {
            setTitle("退票确认")
            setContent("确认退票不可变更，是否确认退票")
            setLeftText("取消")
            setLeftClickListener { target -> onCancelDialogClick(this@confirm, target) }
            setRightText("确认")
            setRightClickListener {
                this@confirm.dismiss()
                submitRefund()
            }

            XPopup.Builder(this@PrivateFlightConfirmRefundTicketActivity)
                .hasShadowBg(true).dismissOnTouchOutside(true)
                .asCustom(this)
                .show()
        }
    }

    // 提交退票
    private fun submitRefund() {
        // The payload starts from the same refund params used for the initial load, and the cause
        // and invoice fields are added on top.
        val payload = JsonObjects.parse(CityRouteStore.getInstance().getTicketParameter())

        JsonObjects.putInt(payload, "causeCode", causeCode)

        // 退票申请发票
        if (isNeedRefundTicketInvoice) {
            JsonObjects.put(payload, "invoiceFlag", "1")
            JsonObjects.put(payload, "invoiceTitleId", invoiceTitleId)
            val recInfoVo = JSONObject().apply {
                JsonObjects.put(this, "contactName", contactName)
                JsonObjects.put(this, "phone", contactPhone)
                JsonObjects.put(this, "email", email)
                JsonObjects.put(this, "remark", invoiceNotes)
            }
            JsonObjects.put(payload, "recInfoVo", recInfoVo)
        } else {
            JsonObjects.put(payload, "invoiceFlag", "0")
        }

        // Only the voluntary and medical causes send "pictureUrl". It lists the url of every bean
        // whose url is non-empty, so pictures without a url are left out.
        if (causeCode == CAUSE_VOLUNTARY_REFUND || causeCode == CAUSE_MEDICAL_REASON) {
            val imageArray = JSONArray()
            for (item in pictureBeans) {
                val url = item.url?.takeIf { it.isNotEmpty() }
                if (url != null) {
                    JsonArrays.add(imageArray, url)
                }
            }
            JsonObjects.put(payload, "pictureUrl", imageArray)
            LoadingDialogHelper.showLoading(this)
            refundPresenter.submitRefundRequest(payload.toString())
        } else {
            LoadingDialogHelper.showLoading(this)
            refundPresenter.submitRefundRequest(payload.toString())
        }
    }

    private fun onCancelDialogClick(window: NormalActionWindow, view: View) {
        window.dismiss()
    }

    /**
     * Turns picker results into beans and starts their uploads. On the first pick every file is
     * taken. Later picks drop files whose path is already in selectedMedia; for example, with A
     * and B selected and B and C picked, only C is added. Each new bean takes the next id, which
     * is also passed as the upload tag.
     */
    private fun syncPictureList() {
        if (selectedMedia.isEmpty()) {
            selectedMedia.addAll(pickedMedia)
            selectedMedia.forEach { media ->
                val bean = PrivateFlightPictureBean()
                bean.id = nextPictureId
                bean.path = media.path
                bean.compressPath = media.compressPath
                bean.fileType = media.chooseModel
                // The file name is the text after the last "/" in compressPath, or in path when
                // compressPath is null. With no slash, the index is -1 and the whole path is used.
                val fileName = media.compressPath ?: media.path ?: ""
                val separatorIndex = fileName.lastIndexOf("/")
                bean.fileName = fileName.substring(separatorIndex + 1)

                nextPictureId++
                pictureBeans.add(bean)
                val cachePath = PictureFileUtils.getDiskCacheDir(this)
                // Uploads the compressed file when compressPath is non-null and the disk cache
                // directory is non-empty. Otherwise it uploads the original path.
                val targetPath = media.compressPath.takeIf { it != null && !TextUtils.isEmpty(cachePath) } ?: media.path
                uploadPresenter.uploadPicture(this, targetPath, bean.id)
            }
        } else {
            // An empty pick leaves everything as it is.
            if (pickedMedia.isEmpty()) return
            selectedMedia.forEach {
                with(pickedMedia.iterator()) {
                    while (hasNext()) {
                        val item = next()
                        if (item.path == it.path) {
                            remove()
                        }
                    }
                }
            }
            pickedMedia.forEach { media ->
                val bean = PrivateFlightPictureBean()
                bean.path = media.path
                bean.compressPath = media.compressPath
                bean.id = nextPictureId
                bean.fileType = media.chooseModel
                val fileName = media.compressPath ?: media.path ?: ""
                val separatorIndex = fileName.lastIndexOf("/")
                bean.fileName = fileName.substring(separatorIndex + 1)

                nextPictureId++
                pictureBeans.add(bean)
                // 获取压缩路径，若路径为空则使用原路径
                val targetPath = media.compressPath ?: media.path ?: ""
                uploadPresenter.uploadPicture(this, targetPath, bean.id)
            }
            // After filtering, pickedMedia holds only new files, so appending keeps selectedMedia
            // free of duplicate paths.
            selectedMedia.addAll(pickedMedia)
        }
    }

    /**
     * Removes at most the first media item with this path from each list. return@with ends only
     * the current loop, so both lists are searched.
     */
    private fun removePictureByPath(path: String) {
        with(selectedMedia.iterator()) {
            while (hasNext()) {
                val next = next()
                if (path == next.path) {
                    remove()
                    return@with
                }
            }
        }

        with(pickedMedia.iterator()) {
            while (hasNext()) {
                val next = next()
                if (path == next.path) {
                    remove()
                    return@with
                }
            }
        }
    }

    /**
     * Shows the upload section, its divider and the fee hint, and hides all price views. For the
     * voluntary cause the rule link and the required marker are hidden; the other causes show
     * both.
     */
    private fun refreshUploadViews() {
        isInitialState = false
        legendView.visibility = if (causeCode == CAUSE_VOLUNTARY_REFUND) View.GONE else View.VISIBLE
        requiredView.visibility = if (causeCode == CAUSE_VOLUNTARY_REFUND) View.GONE else View.VISIBLE

        ViewUtils.visible(confirmationLayout)
        ViewUtils.visible(costDetailsBottomLineView)
        ViewUtils.visible(involuntaryRefundFeeHintLayout)
        ViewUtils.gone(lineSpace)
        ViewUtils.gone(priceListLayout)
        ViewUtils.gone(priceHintView)
    }

    /**
     * 更新View的显示情况
     */
    private fun updateViewVisibility() {
        // Hides the upload section and clears the adapter, the beans and selectedMedia. It then
        // restores the price views from the loaded priceType: 1 shows the hint and any other type
        // shows the list.
        isInitialState = true
        ViewUtils.gone(confirmationLayout)
        ViewUtils.gone(costDetailsBottomLineView)
        ViewUtils.gone(involuntaryRefundFeeHintLayout)
        adapter.clearPictures()
        pictureBeans.clear()
        selectedMedia.clear()
        lineSpace.visibility = if (refundTicketInfo?.data?.priceInfo?.let { it.priceType != 1 } == true) View.VISIBLE else View.GONE
        priceListLayout.visibility = if (refundTicketInfo?.data?.priceInfo?.let { it.priceType != 1 } == true) View.VISIBLE else View.GONE
        priceHintView.visibility = if (refundTicketInfo?.data?.priceInfo?.priceType == 1) View.VISIBLE else View.GONE
    }

    // 选择退票发票点击事件
    @SensorsDataInstrumented
    private fun onResultLauncherClick(view: View) {
        // Passes the current invoice choice to the invoice screen, which returns its result
        // through onInvoiceResult.
        resultLauncher.launch(isNeedRefundTicketInvoice)
    }

    // 选择退票发票结果回调
    private fun onInvoiceResult(bundle: Bundle?) {
        // A null bundle or a result code other than RESULT_OK leaves all invoice fields unchanged.
        val resultCode = bundle?.getInt("resultCode")
        if (resultCode == Activity.RESULT_OK && bundle != null) {
            Logger.info(TAG, "执行保存操作")

            // Every field is overwritten on save, and missing strings become empty strings.
            isNeedRefundTicketInvoice = bundle.getBoolean("isNeedRefundTicketInvoice")
            invoiceTitleId = bundle.getString("invoiceTitleId") ?: ""
            contactName = bundle.getString("contactName") ?: ""
            contactPhone = bundle.getString("contactPhone") ?: ""
            email = bundle.getString("email") ?: ""
            invoiceNotes = bundle.getString("invoiceNotes") ?: ""

            Logger.info(TAG, "isNeedRefundTicketInvoice = $isNeedRefundTicketInvoice")
            Logger.info(TAG, "invoiceTitleId = $invoiceTitleId")
            Logger.info(TAG, "contactName = $contactName")
            Logger.info(TAG, "phone = $contactPhone")
            Logger.info(TAG, "email = $email")

            if (isNeedRefundTicketInvoice) {
                isNeedInvoiceContentView.setText(R.string.prf_str_need)
            } else {
                isNeedInvoiceContentView.setText(R.string.prf_str_not_need)
            }
        } else {
            Logger.debug(TAG, "未执行保存操作")
        }
    }

    /**
     * Registered as a field initializer, so registration happens while the activity is being
     * constructed; the Activity Result API requires this before the activity is started.
     */
    private val resultLauncher = registerForActivityResult(FlightInvoiceOptionContract()) { bundle ->
        onInvoiceResult(bundle)
    }
}
