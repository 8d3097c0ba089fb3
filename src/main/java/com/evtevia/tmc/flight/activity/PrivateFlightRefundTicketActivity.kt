/*
 * Runs the private-flight refund screen. It loads the refund details and lets the user pick a
 * refund cause. It collects proof pictures in five categories and uploads each picked picture
 * straight away. Finally it submits the refund with the cause, the invoice details and the
 * uploaded URLs. Picture state lives in two maps keyed by category strings: selectedFilesMap holds
 * the picked media used to skip repeat picks, and pictureBeansMap holds the beans that the grids
 * show and that confirmRefund sends. Request results come back through onSuccess2 and onFailure2,
 * switched on codes 100, 200 and 300. Upload results go to uploadCallback, which finds the grid
 * cell by picture id, and each cause change clears the airline list and, except when moving to
 * cause 2, the four disease lists.
 */
package com.evtevia.tmc.flight.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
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
import android.text.style.StyleSpan
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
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
import app.dialog.LoadingDialogHelper
import app.flight.contract.FlightInvoiceOptionContract
import app.flight.upload.PrivateFlightPictureViewHolder
import app.flight6.PictureListAdapter
import flight.PrivateFlightNavigator
import flight.manager.CityRouteStore
import ext.addValue
import app.ext.gone
import ext.optBooleanValue
import ext.optIntValue
import ext.optJsonObjectValue
import ext.optStringValue
import ext.putIntValue
import app.ext.putObject
import ext.safeGet
import ext.toJsonObject
import ext.toPx
import ext.toResColor
import app.ext.visible
import org.json.JSONArray
import org.json.JSONObject
import picture.upload.PictureUploadModel
import picture.upload.RefundPresenter
import toast.FileUtil
import toast.ToastUtils2
import app.util2.StatusBarHelper
import app.util.LogUtils2
import kotlin.math.max
import kotlin.math.min

/**
 * Implements ResultListener for the request results handled in onSuccess2 and onFailure2 (codes
 * 100, 200 and 300). Picture uploads report to uploadCallback instead, and there the tag is a
 * picture id, not a result code.
 */
class PrivateFlightRefundTicketActivity : BaseActivity(), ResultListener {
    /**
     * Every view is found lazily on first use, so none may be touched before the layout is
     * inflated; a missing view would fail when it is cast to its non-null type.
     */
    private val backView: ImageView by lazy { findViewById(R.id.prf_rt_back_view) }
    private val flightInfoView: PrivateFlightInfoView by lazy { findViewById(R.id.prf_rt_flight_info_view_1) }
    private val passengerListLayout: LinearLayout by lazy { findViewById(R.id.prt_passenger_list_layout) }
    private val reasonValueView by lazy { findViewById<TextView>(R.id.item_prf_crr_reason_value_view) }
    private val modifyView by lazy { findViewById<TextView>(R.id.item_prf_crr_modify_view) }
    /**
     * Made visible only by switchToAirlineProve. resetAirlineProve hides it again, and
     * resizeAirlineProveRecyclerView replaces its layout params.
     */
    private val uploadAirlineProveLayout: View by lazy { findViewById(R.id.item_prf_upload_airline_prove_layout) }
    private val uploadAirlineProveTitleView: TextView by lazy { findViewById(R.id.item_prf_upload_upload_airline_prove_title_view) }
    private val airlineProveRecyclerView: RecyclerView by lazy { findViewById(R.id.item_prf_upload_airline_prove_recycler_view) }
    /**
     * Holds the four disease-proof grids. It is visible only after the cause-2 prompt is confirmed
     * and is hidden by initView, switchToAirlineProve and showVoluntaryRefund.
     */
    private val uploadDiseaseProveLayout: LinearLayout by lazy { findViewById(R.id.prf_rt_upload_disease_prove_layout) }
    private val idTitleView: TextView by lazy { findViewById(R.id.ui_rt_upload_id_card_title_view) }
    private val idPhotoRecyclerView: RecyclerView by lazy { findViewById(R.id.ui_rt_upload_id_card_recycler_view) }
    private val medicalRecordTitleView: TextView by lazy { findViewById(R.id.ui_rt_upload_medical_record_title_view) }
    private val medicalRecordRecyclerView: RecyclerView by lazy { findViewById(R.id.ui_rt_upload_medical_record_recycler_view) }
    private val medicalInvoiceTitleView: TextView by lazy { findViewById(R.id.ui_rt_upload_medical_invoice_title_view) }
    private val medicalInvoiceRecyclerView: RecyclerView by lazy { findViewById(R.id.ui_rt_upload_medical_invoice_recycler_view) }
    private val registrationVoucherTitleView: TextView by lazy { findViewById(R.id.ui_rt_upload_registration_voucher_title_view) }
    private val registrationVoucherRecyclerView: RecyclerView by lazy { findViewById(R.id.ui_rt_upload_registration_voucher_recycler_view) }
    private val costDetailsBottomLineView: View by lazy { findViewById(R.id.prf_crt_cost_details_line_view) }
    /**
     * Shown by showInvoluntaryRefundFee for the airline-proof and disease causes, and hidden again
     * by showVoluntaryRefund.
     */
    private val involuntaryRefundFeeHintLayout: RelativeLayout by lazy { findViewById(R.id.prf_crt_era_layout) }
    /**
     * Which of lineSpace, priceListLayout and priceHintView is visible depends on
     * priceInfo.priceType and on the current cause; showPriceInfo, showInvoluntaryRefundFee and
     * showVoluntaryRefund all switch them.
     */
    private val lineSpace: Space by lazy { findViewById(R.id.prt_price_line_space) }
    /**
     * Tapping this row opens the invoice option screen through invoiceLauncher; its label is
     * rewritten only by handleInvoiceResult.
     */
    private val isNeedInvoiceLayout: RelativeLayout by lazy { findViewById(R.id.prf_confirm_refund_is_need_invoice_layout) }
    private val isNeedInvoiceContentView: TextView by lazy { findViewById(R.id.prf_confirm_refund_is_need_invoice_content_view) }
    private val priceListLayout: LinearLayout by lazy { findViewById(R.id.prt_price_list_layout) }
    private val priceHintView: TextView by lazy { findViewById(R.id.prt_price_hint_view) }
    private val confirmView: TextView by lazy { findViewById(R.id.prt_confirm_refund_ticket_view) }

    /**
     * Starts at 0 and is reset to 0 in initView. The confirm button checks it against 2 for the
     * disease-proof gate. confirmRefund sends it as causeCode and adds airline pictures for 1 and
     * disease pictures for 2.
     */
    private var selectedCauseCode = 0 //选中的原因类型
    /**
     * Each category has its own adapter, and initListeners wires each one with the same key string
     * that it uses in both maps.
     */
    private val airlineAdapter by lazy { PictureListAdapter() } //航司证明适配器
    private val idAdapter by lazy { PictureListAdapter() } //身份证图像适配器
    private val medicalInvoiceAdapter by lazy { PictureListAdapter() } //医疗费用图像适配器
    private val medicalRecordAdapter by lazy { PictureListAdapter() } //病例图像适配器
    private val registrationAdapter by lazy { PictureListAdapter() } //挂号凭证图像适配器
    /**
     * Sends the refund-info, refund-check and submit requests. It is built with this activity.
     */
    private val uploadPresenter by lazy { RefundPresenter(this) }
    /**
     * Upload progress is shown on the cell whose picture id equals the tag, searched in every
     * category.
     */
    private val pictureUploader by lazy {
        // uploadCallback is already initialized when this lazy block first runs, because that only
        // happens on a picture action long after construction.
        PictureUploadModel(uploadCallback).apply {
            setListener { progress: Float, tag: Int ->
                findUploadViewHolderById(tag)?.showUploadProgress(progress)
            }
        }
    }

    /**
     * One counter serves all categories. It is incremented for each new picture and never reset,
     * so ids stay unique even after lists are cleared. For example, the first picture gets 100 and
     * the next, in any category, gets 101. findUploadViewHolderById relies on this uniqueness.
     */
    private var nextPictureId = 100 //本次的图片id起始点
    /**
     * Set to false by showInvoluntaryRefundFee and to true by showVoluntaryRefund.
     */
    private var showPriceDetail = true//展示费用价格还是费用说明
    /**
     * Sent as invoiceFlag "1" or "0" and passed to the invoice screen when it opens. Only
     * handleInvoiceResult writes it, and only after a saved result.
     */
    private var isNeedRefundTicketInvoice = false //是否需要报销凭证
    /**
     * Filled from the loaded refund info, so it stays empty until the code-100 result arrives.
     * Both the refund-rule link and checkRefundCause read it.
     */
    private var orderNum = "" //订单号
    /**
     * The category whose picker was opened last; onActivityResult adds the picked pictures to it.
     */
    private var currentPictureType = "ID" //当前操作的图片类别

    /**
     * These invoice fields are copied from the invoice screen's result bundle. confirmRefund sends
     * them only while isNeedRefundTicketInvoice is true.
     */
    private var invoiceTitleId = "" //发票抬头id
    private var contactName = "" //报销联系人
    private var contactPhone = "" //报销联系人电话
    private var email = "" //报销邮箱
    private var invoiceNotes = "" //报销备注
    /**
     * Stays null until a cause is applied, so the cause window first opens at position 0; initView
     * shows the first cause's text without setting this field.
     */
    private var selectedRefundCause: KPrivateRefundCauseItemBean? = null
    /**
     * Kept so that showVoluntaryRefund can later restore the price views from priceType without
     * reloading.
     */
    private var refundTicketInfo: PrivateRefundTicketInfoBean? = null

    /**
     * Read once from the launching intent's "refundCause" list, using the typed getter on API 33
     * and later; a missing extra gives an empty list. Index 0 labels the starting cause, and index
     * 1 is the cause that switchToAirlineProve applies.
     */
    private val refundCauseList: List<KPrivateRefundCauseItemBean> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("refundCause", KPrivateRefundCauseItemBean::class.java)
        else
            intent.getParcelableArrayListExtra<KPrivateRefundCauseItemBean>("refundCause"))
            ?: emptyList()
    }
    
    /**
     * Read the same way from the "errorRefundFile" extra. Only the window opened for cause 5 uses
     * it.
     */
    private val errorRefundFileList: List<KPrivateFlightErrorRefundFileBean> by lazy {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableArrayListExtra("errorRefundFile", KPrivateFlightErrorRefundFileBean::class.java)
        else
            intent.getParcelableArrayListExtra<KPrivateFlightErrorRefundFileBean>("errorRefundFile"))
            ?: emptyList()
    }

    /**
     * Resolved lazily because looking up a color needs the activity's context. redColor styles the
     * star and missing titles, and blackColor styles normal title text.
     */
    private val redColor by lazy {
        R.color.color_ff4f4f.toResColor(this)
    }

    private val blackColor by lazy {
        R.color.color_313333.toResColor(this)
    }

    /**
     * Holds, per category, the LocalMedia picked so far. It is used only to skip repeat picks by
     * path and is kept in step with deletions. Keys are compared as exact strings, so every lookup
     * must spell " medicalInvoice" with its leading space, as written here.
     */
    private val selectedFilesMap: MutableMap<String, MutableList<LocalMedia>> by lazy {
        mutableMapOf(
            "airlineProve" to mutableListOf(),
            "ID" to mutableListOf(),
            "medicalRecord" to mutableListOf(),
            " medicalInvoice" to mutableListOf(),
            "registrationVoucher" to mutableListOf()
        )
    }

    /**
     * Holds, per category, the picture beans that the grids show and that isDiseaseProveIncomplete
     * and confirmRefund read. The reset methods put new empty lists in place instead of clearing
     * the old ones.
     */
    private val pictureBeansMap: MutableMap<String, MutableList<PrivateFlightPictureBean>> by lazy {
        mutableMapOf(
            "airlineProve" to mutableListOf(),
            "ID" to mutableListOf(),
            "medicalRecord" to mutableListOf(),
            " medicalInvoice" to mutableListOf(),
            "registrationVoucher" to mutableListOf()
        )
    }

    companion object {
        /**
         * Tag for every LogUtils2 call in this screen.
         */
        private const val TAB = "PrivateFlightConfirmRefundTicketActivity"
    }

    /**
     * Only configures the status bar through StatusBarHelper.
     */
    override fun injectDependencies() {
        StatusBarHelper.setup(this)
    }

    /**
     * Wires the back, cause, confirm and invoice rows. Then each of the five adapters gets a
     * delete, an add and a retry handler; these differ only in the category key, the adapter and
     * the grid.
     */
    override fun initListeners() {
        backView.setOnClickListener { finish() }
        modifyView.setOnClickListener { showRefundCauseWindow() }
        // For cause 2 with any disease category empty, all four titles are redrawn: empty ones
        // become fully redColor, filled ones go back to the normal style. No dialog opens in that
        // case. Every other case goes to the confirmation popup.
        confirmView.setOnClickListener {
            if (selectedCauseCode == 2 && isDiseaseProveIncomplete()) {
                if (pictureBeansMap["ID"].isNullOrEmpty()) {
                    idTitleView.text = buildMissingTitle(R.string.ui_str_id_card_photo)
                } else {
                    idTitleView.text = buildNormalTitle(R.string.ui_str_id_card_photo)
                }
                if (pictureBeansMap["medicalRecord"].isNullOrEmpty()) {
                    medicalRecordTitleView.text = buildMissingTitle(R.string.ui_str_medical_record)
                } else {
                    medicalRecordTitleView.text = buildNormalTitle(R.string.ui_str_medical_record)
                }
                if (pictureBeansMap[" medicalInvoice"].isNullOrEmpty()) {
                    medicalInvoiceTitleView.text = buildMissingTitle(R.string.ui_str_medical_invoice)
                } else {
                    medicalInvoiceTitleView.text = buildNormalTitle(R.string.ui_str_medical_invoice)
                }
                if (pictureBeansMap["registrationVoucher"].isNullOrEmpty()) {
                    registrationVoucherTitleView.text = buildMissingTitle(R.string.ui_str_registration_voucher)
                } else {
                    registrationVoucherTitleView.text = buildNormalTitle(R.string.ui_str_registration_voucher)
                }
                return@setOnClickListener
            }
            // The refund is submitted only from the right button. The left button, the back key
            // and outside taps just close the popup.
            NormalActionWindow(this).apply {
                setTitle("退票确认")
                setContent("确认退票不可变更，是否确认退票")
                setLeftText("取消")
                setLeftClickListener {
                    dismiss()
                }
                setRightText("确认")
                setRightClickListener {
                    dismiss()
                    confirmRefund()
                }
                XPopup.Builder(this@PrivateFlightRefundTicketActivity)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .asCustom(this)
                    .show()
            }
        }
        // The current flag is passed into FlightInvoiceOptionContract, and the reply comes back in
        // handleInvoiceResult.
        isNeedInvoiceLayout.setOnClickListener {
            invoiceLauncher.launch(isNeedRefundTicketInvoice)
        }
        // Acts only on taps on the delete area. The position is checked against the bean list, so
        // a position outside it does nothing. The media entry is dropped by path first, because
        // that path is read from the bean that is removed next.
        airlineAdapter.setListener { view: View?, position: Int ->
            if (view!!.id == R.id.item_prf_upload_normal_delete_layout) {
                val fileList =
                    pictureBeansMap["airlineProve"]
                        ?: mutableListOf()
                if (position in 0 until fileList.size) {
                    val filePath: String = fileList[position].path.orEmpty()
                    if (filePath.isNotEmpty()) {
                        // removeSelectedFile searches the list for this adapter's category.
                        removeSelectedFile("airlineProve", filePath)
                    }
                    // fileList is the list stored in the map, so removing from it here changes
                    // what confirmRefund will send.
                    fileList.removeAt(position)
                    airlineAdapter.removePicture(position) //通知删除成功
                    // The grid is resized after the adapter has removed the cell, so the row count
                    // follows the new itemCount.
                    resizePictureRecyclerView(airlineProveRecyclerView, airlineAdapter.itemCount)
                }
            }
        }
        // currentPictureType is set first because onActivityResult files the pick under it. The
        // picker limit is the adapter's remaining room, capped at 9. For example, maxCount 6 with
        // 4 pictures already present allows 2 more.
        airlineAdapter.setAddPictureListener { list: List<LocalMedia> ->
            currentPictureType = "airlineProve"
            val fileList =
                pictureBeansMap[currentPictureType] ?: mutableListOf()
            val windowView = SelectPictureMenuWindow(this)
            windowView.setMaxSelect(
                min(9, airlineAdapter.maxCount - fileList.size)
            )
            XPopup.Builder(this)
                .asCustom(windowView)
                .show()
        }
        // A failed cell hands back its file string and its position, and both go straight back to
        // uploadPicture. The reply again arrives through uploadCallback.
        airlineAdapter.setErrorListener { i: String, position: Int, status: Int ->
            pictureUploader
                .uploadPicture(this, i, position)
        }
        // The other four categories repeat the airline handlers with their own key, adapter and
        // grid. Adding a category needs all three handlers, plus entries in both maps, in
        // findUploadViewHolder and in handleSelectedPictures.
        idAdapter.setListener { view: View?, position: Int ->
            if (view!!.id == R.id.item_prf_upload_normal_delete_layout) {
                val fileList = pictureBeansMap["ID"] ?: mutableListOf()
                if (position in 0 until fileList.size) {
                    val filePath: String = fileList[position].path.orEmpty()
                    if (filePath.isNotEmpty()) {
                        removeSelectedFile("ID", filePath)
                    }
                    fileList.removeAt(position)
                    idAdapter.removePicture(position) //通知删除成功
                    resizePictureRecyclerView(idPhotoRecyclerView, idAdapter.itemCount)
                }
            }
        }
        idAdapter.setAddPictureListener { list: List<LocalMedia> ->
            currentPictureType = "ID"
            val fileList =
                pictureBeansMap[currentPictureType] ?: mutableListOf()
            val windowView = SelectPictureMenuWindow(this)
            windowView.setMaxSelect(
                min(9, idAdapter.maxCount - fileList.size)
            )
            XPopup.Builder(this)
                .asCustom(windowView)
                .show()
        }
        idAdapter.setErrorListener { i: String, position: Int, status: Int ->
            pictureUploader.uploadPicture(this, i, position)
        }
        medicalRecordAdapter.setListener { view: View?, position: Int ->
            if (view!!.id == R.id.item_prf_upload_normal_delete_layout) {
                val fileList =
                    pictureBeansMap["medicalRecord"] ?: mutableListOf()
                if (position in 0 until fileList.size) {
                    val filePath: String = fileList[position].path.orEmpty()
                    if (filePath.isNotEmpty()) {
                        removeSelectedFile("medicalRecord", filePath)
                    }
                    fileList.removeAt(position)
                    medicalRecordAdapter.removePicture(position) //通知删除成功
                    resizePictureRecyclerView(medicalRecordRecyclerView, medicalRecordAdapter.itemCount)
                }
            }
        }
        medicalRecordAdapter.setAddPictureListener { list: List<LocalMedia> ->
            currentPictureType = "medicalRecord"
            val fileList =
                pictureBeansMap[currentPictureType] ?: mutableListOf()
            val windowView = SelectPictureMenuWindow(this)
            windowView.setMaxSelect(
                min(9, medicalRecordAdapter.maxCount - fileList.size)
            )
            XPopup.Builder(this)
                .asCustom(windowView)
                .show()
        }
        medicalRecordAdapter.setErrorListener { i: String, position: Int, status: Int ->
            pictureUploader
                .uploadPicture(
                    this,
                    i,
                    position
                )
        }
        // The key " medicalInvoice", with its leading space, is the same string used in both maps
        // and in every other lookup, so they match.
        medicalInvoiceAdapter.setListener { view: View?, position: Int ->
            if (view!!.id == R.id.item_prf_upload_normal_delete_layout) {
                val fileList =
                    pictureBeansMap[" medicalInvoice"] ?: mutableListOf()
                if (position in 0 until fileList.size) {
                    val filePath: String = fileList[position].path.orEmpty()
                    if (filePath.isNotEmpty()) {
                        removeSelectedFile(" medicalInvoice", filePath)
                    }
                    fileList.removeAt(position)
                    medicalInvoiceAdapter.removePicture(position) //通知删除成功
                    resizePictureRecyclerView(medicalInvoiceRecyclerView, medicalInvoiceAdapter.itemCount)
                }
            }
        }
        medicalInvoiceAdapter.setAddPictureListener { list: List<LocalMedia> ->
            currentPictureType = " medicalInvoice"
            val fileList =
                pictureBeansMap[currentPictureType] ?: mutableListOf()
            val windowView = SelectPictureMenuWindow(this)
            windowView.setMaxSelect(
                min(9, medicalInvoiceAdapter.maxCount - fileList.size)
            )
            XPopup.Builder(this)
                .asCustom(windowView)
                .show()
        }
        medicalInvoiceAdapter.setErrorListener { i: String, position: Int, status: Int ->
            pictureUploader
                .uploadPicture(
                    this,
                    i,
                    position
                )
        }
        registrationAdapter.setListener { view: View?, position: Int ->
            if (view!!.id == R.id.item_prf_upload_normal_delete_layout) {
                val fileList =
                    pictureBeansMap["registrationVoucher"] ?: mutableListOf()
                if (position in 0 until fileList.size) {
                    val filePath: String = fileList[position].path.orEmpty()
                    if (filePath.isNotEmpty()) {
                        removeSelectedFile("registrationVoucher", filePath)
                    }
                    fileList.removeAt(position)
                    registrationAdapter.removePicture(position) //通知删除成功
                    resizePictureRecyclerView(registrationVoucherRecyclerView, registrationAdapter.itemCount)
                }
            }
        }
        registrationAdapter.setAddPictureListener { list: List<LocalMedia> ->
            currentPictureType = "registrationVoucher"
            val fileList =
                pictureBeansMap[currentPictureType] ?: mutableListOf()
            val windowView = SelectPictureMenuWindow(this)
            windowView.setMaxSelect(
                min(9, registrationAdapter.maxCount - fileList.size)
            )
            XPopup.Builder(this)
                .asCustom(windowView)
                .show()
        }
        registrationAdapter.setErrorListener { i: String, position: Int, status: Int ->
            pictureUploader.uploadPicture(this, i, position)
        }
    }

    /**
     * Removes only the first LocalMedia whose path equals the given path; break stops the scan
     * there. An unknown type reads a fresh empty list, so nothing changes.
     */
    private fun removeSelectedFile(type: String, path: String) {
        val selectedList = selectedFilesMap[type] ?: mutableListOf()
        val itemIterator = selectedList.iterator()
        while (itemIterator.hasNext()) {
            val selectedPath = itemIterator.next().path
            if ((path == selectedPath)) {
                itemIterator.remove()
                break
            }
        }
    }

    /**
     * Appends one passenger view per passenger, each followed by a spacer 1.toPx() high, after
     * whatever the layout already holds. A null or empty list adds nothing.
     */
    private fun showPassengerInfo(data: PrivateRefundTicketInfoBean.DataBean) {
        val passengerList = data.passengerList
        if (passengerList.isNullOrEmpty()) {
            return
        }
        passengerList.forEach {
            val passengerInfoView = PrivatePassengerInfoView(this)
            passengerInfoView.bindData(it)
            passengerListLayout.addView(passengerInfoView)
            val space = Space(this)
            space.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1.toPx()
                )
            passengerListLayout.addView(space)
        }
    }

    /**
     * Binds only the first flight of the list. A null or empty list leaves the view unbound.
     */
    private fun showFlightInfo(data: PrivateRefundTicketInfoBean.DataBean) {
        val flightInfoList = data.flightInfoList
        if (flightInfoList.isNullOrEmpty()) {
            return
        }
        val flightInfoBean = flightInfoList.first()
        flightInfoView.bindData(flightInfoBean)
    }

    /**
     * priceType 1 shows only the hint text. Any other value shows the itemized list built from
     * priceList, followed by a total row.
     */
    private fun showPriceInfo(data: PrivateRefundTicketInfoBean.DataBean) {
        val priceInfoBean = data.priceInfo
        if (1 == priceInfoBean.priceType) {
            lineSpace.gone()
            priceListLayout.gone()
            priceHintView.visible()
        } else {
            lineSpace.visible()
            priceListLayout.visible()
            priceHintView.gone()
            val layoutInflater = LayoutInflater.from(this)
            (priceInfoBean.priceList ?: emptyList()).forEach {
                val priceItemView = layoutInflater.inflate(
                    R.layout.item_details_price_layout,
                    priceListLayout,
                    false
                )
                val priceNameView =
                    priceItemView.findViewById<TextView>(R.id.tv_item_dp_price_desc_view)
                val priceChildView =
                    priceItemView.findViewById<TextView>(R.id.tv_item_dp_child_flag_view)
                val priceValueView =
                    priceItemView.findViewById<TextView>(R.id.tv_item_dp_price_view)
                priceNameView.text = it.name
                // Each row shows "¥ " followed by the value, so a value of 50 reads "¥ 50".
                priceValueView.text = String.format("¥ %s", it.value)
                // Type "2" shows the row's tv_item_dp_child_flag_view; every other type hides it.
                if ("2" == it.type) {
                    priceChildView.visibility = View.VISIBLE
                } else {
                    priceChildView.visibility = View.GONE
                }
                priceListLayout.addView(priceItemView)
            }
            val priceBottomView = layoutInflater.inflate(
                R.layout.layout_pf_price_details_bottom,
                priceListLayout,
                false
            )
            val priceBottomNameView =
                priceBottomView.findViewById<TextView>(R.id.tv_pf_pdb_total_price_desc_view)
            val priceBottomValueView =
                priceBottomView.findViewById<TextView>(R.id.tv_pf_pdb_total_price_view)
            val priceBottomNameValue = priceInfoBean.priceTypeDesc
            val priceBottomValueValue = priceInfoBean.totalPrice
            priceBottomNameView.text = priceBottomNameValue
            // An empty total leaves the value blank. Otherwise the text is "¥" at 11dp followed by
            // the amount at 18dp, both in #F74444, so "1280" shows a small ¥ and a large 1280.
            if (TextUtils.isEmpty(priceBottomValueValue)) {
                priceBottomValueView.text = ""
            } else {
                val s = "¥"
                val spanColor = Color.parseColor("#F74444")
                val spanSizeN = 11
                val spanSizeB = 18
                val spannableStringBuilder = SpannableStringBuilder()
                val spans = arrayOf<Any>(
                    ForegroundColorSpan(spanColor),
                    AbsoluteSizeSpan(spanSizeN, true)
                )
                // spanStart is taken before each append, so each pair of spans covers only the
                // text just added.
                var spanStart = spannableStringBuilder.length
                spannableStringBuilder.append(s)
                for (i in spans.indices) {
                    spannableStringBuilder.setSpan(
                        spans[i], spanStart, spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                val spans1 = arrayOf<Any>(
                    ForegroundColorSpan(spanColor),
                    AbsoluteSizeSpan(spanSizeB, true)
                )
                spanStart = spannableStringBuilder.length
                spannableStringBuilder.append(priceBottomValueValue)
                for (i in spans1.indices) {
                    spannableStringBuilder.setSpan(
                        spans1[i], spanStart, spannableStringBuilder.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                // The builder is copied into an immutable SpannedString before it goes to the
                // view.
                priceBottomValueView.text = SpannedString(spannableStringBuilder)
            }
            priceListLayout.addView(priceBottomView)
        }
    }

    /**
     * Shows the loading dialog and asks for refund info using CityRouteStore's ticket parameter.
     * This is the same string that confirmRefund later parses as the base of its JSON body.
     * onSuccess2 or onFailure2 dismisses the dialog.
     */
    override fun initData() {
        LoadingDialogHelper.showLoading(this)
        val orderNum =
            CityRouteStore.getInstance().getTicketParameter()
        uploadPresenter.loadRefundInfo(orderNum)
    }

    /**
     * Sets up the five grids and the starting state: cause code 0, the first cause's text, normal
     * titles and a hidden disease section. The airline section is not hidden here, so its starting
     * visibility comes from the layout.
     */
    override fun initView(savedInstanceState: Bundle?) {
        val titleView = findViewById<TextView>(R.id.prt_title_view)
        val paint = titleView.paint
        paint.isFakeBoldText = true
        flightInfoView.setShowRule(true)
        // Four columns match the row arithmetic in resizePictureRecyclerView and
        // resizeAirlineProveRecyclerView.
        airlineProveRecyclerView.layoutManager = GridLayoutManager(this, 4)
        airlineProveRecyclerView.adapter = airlineAdapter
        idPhotoRecyclerView.layoutManager = GridLayoutManager(this, 4)
        idPhotoRecyclerView.adapter = idAdapter
        medicalRecordRecyclerView.layoutManager = GridLayoutManager(this, 4)
        medicalRecordRecyclerView.adapter = medicalRecordAdapter
        medicalInvoiceRecyclerView.layoutManager = GridLayoutManager(this, 4)
        medicalInvoiceRecyclerView.adapter = medicalInvoiceAdapter
        registrationVoucherRecyclerView.layoutManager = GridLayoutManager(this, 4)
        registrationVoucherRecyclerView.adapter = registrationAdapter
        selectedCauseCode = 0
        reasonValueView.text = refundCauseList.safeGet(0)?.causeMessage ?: ""
        idTitleView.text = buildNormalTitle(R.string.ui_str_id_card_photo)
        medicalRecordTitleView.text = buildNormalTitle(R.string.ui_str_medical_record)
        medicalInvoiceTitleView.text = buildNormalTitle(R.string.ui_str_medical_invoice)
        registrationVoucherTitleView.text = buildNormalTitle(R.string.ui_str_registration_voucher)
        uploadDiseaseProveLayout.gone()
    }

    /**
     * The tag is the picture id that was passed to uploadPicture. A bean with statusCode 200 hands
     * data.result to the cell, while any other status, or a failure, puts the cell into its retry
     * state. A 200 bean with null data, or a result of another type, changes nothing.
     */
    private val uploadCallback: ResultListener = object : ResultListener {
        override fun onSuccess2(result: Any?, tag: Int) {
            (result as? PrivateFlightPictureUploadBean)?.let { bean ->
                if (bean.statusCode == 200) {
                    val data = bean.data ?: return
                    findUploadViewHolderById(tag)?.onUploadSucceeded(data.result)
                } else {
                    findUploadViewHolderById(tag)?.showRetryState()
                }
            }
        }

        override fun onFailure2(tag: Int) {
            findUploadViewHolderById(tag)?.showRetryState()
        }
    }

    /**
     * Maps the category to its grid and adapter, then scans the adapter's pictures for the given
     * id. It returns null for an unknown type, a grid without a layout manager, no matching id, or
     * no attached child view at the matched index.
     */
    private fun findUploadViewHolder(type: String, tag: Int): PrivateFlightPictureViewHolder? {
        LogUtils2.logInfoWithTag(
            TAB,
            "本次ViewHolder查找操作类型是：$type"
        )
        val targetContainerPair: Pair<RecyclerView, PictureListAdapter>? = when (type) {
            "ID" -> Pair.create(
               idPhotoRecyclerView, idAdapter
            )

            " medicalInvoice" -> Pair.create(
               medicalInvoiceRecyclerView, medicalInvoiceAdapter
            )

            "medicalRecord" -> Pair.create(
               medicalRecordRecyclerView, medicalRecordAdapter
            )

            "registrationVoucher" -> Pair.create(
               registrationVoucherRecyclerView, registrationAdapter
            )

            "airlineProve" -> Pair.create(
               airlineProveRecyclerView, airlineAdapter
            )

            else -> null
        }
        targetContainerPair?.let {
            val targetContainer: RecyclerView = it.first
            val layoutManager = targetContainer.layoutManager
            if (layoutManager != null) {
                val selectedList = it.second.getList()
                selectedList.forEachIndexed { index, _ ->
                    if (it.second.getPicture(index).id == tag) {
                        // The adapter index is used as a child index of the layout manager, which
                        // counts only attached views. The cell is found only while the grid lays
                        // out its items from the first one.
                        val childView = layoutManager.getChildAt(index)
                        if (childView != null) {
                            val viewHolder = targetContainerPair.first?.getChildViewHolder(childView)
                            if (viewHolder is PrivateFlightPictureViewHolder) {
                                return viewHolder
                            }
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * Tries each category in map order and stops at the first cell it finds. Since ids come from
     * one shared counter, at most one bean carries a given id.
     */
    private fun findUploadViewHolderById(tag: Int): PrivateFlightPictureViewHolder? =
        pictureBeansMap.keys.asSequence().mapNotNull { findUploadViewHolder(it, tag) }.firstOrNull()

    /**
     * Dismisses loading first for every code. Code 100 fills the page from the refund info, 200
     * interprets the submit result, and 300 reads a JSON string whose data decides between
     * applying the airline-proof cause at once and asking first.
     */
    override fun onSuccess2(result: Any?, resultCode: Int) {
        LoadingDialogHelper.dismiss()
        when (resultCode) {
            100 -> {
                // result must be a PrivateRefundTicketInfoBean here, because the as cast has no
                // fallback.
                refundTicketInfo = result as PrivateRefundTicketInfoBean
                val data = refundTicketInfo?.data
                if (data == null) {
                    ToastUtils2.show("返回数据为空！")
                    return
                }
                orderNum = data.orderNum.orEmpty()
                // The rule link is set here rather than in initView because it needs orderNum from
                // this response.
                flightInfoView.setRuleClickListener {
                    PrivateFlightNavigator.openRefundRule(
                        this,
                        CityRouteStore.getInstance().getRuleCode(),
                        CityRouteStore.getInstance().getRuleType(),
                        orderNum
                    )
                }
                showFlightInfo(data)
                showPassengerInfo(data)
                showPriceInfo(data)
            }

            200 -> {
                val refundResultBean = result as PrivateConfirmRefundTicketBean
                val data = refundResultBean.data
                if (data == null) {
                    ToastUtils2.show("退票失败，请稍后再试")
                    return
                }
                // Success needs statusCode 200 and a non-empty bizCode. "11" opens the order
                // details for mainOrderNum and closes this screen, and "23" shows the server
                // message in a popup and keeps the screen. Any other bizCode just shows the server
                // message as a toast.
                if (refundResultBean.statusCode == 200) {
                    val bizCode = data.bizCode
                    if (TextUtils.isEmpty(bizCode)) {
                        ToastUtils2.show("退票失败，请稍后再试")
                    } else {
                        if ("11" == bizCode) {
                            ToastUtils2.show("退票成功！")
                            PrivateFlightNavigator.startOrderDetails(
                                this,
                                data.mainOrderNum,
                                1
                            )
                            finish()
                        } else if ("23" == bizCode) {
                            val message = data.message
                            val popupView = SinglePopupView(this)
                            popupView.setContentText(message)
                            popupView.setConfirmText("确定")
                            popupView.setConfirmClickListener {
                                popupView.dismiss()
                            }
                            XPopup.Builder(this@PrivateFlightRefundTicketActivity)
                                .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
                                .asCustom(popupView)
                                .show()
                        } else {
                            ToastUtils2.show(data.message)
                        }
                    }
                } else {
                    ToastUtils2.show("退票失败，请稍后再试")
                }
            }
            // A true hasAirChange applies the airline-proof cause and the fee hint at once. A
            // false value shows airChangeMessage in a prompt whose left button does the same.
            300 -> {
                val jsonObject = (result as? String).orEmpty().toJsonObject().optJsonObjectValue("data")
                if (jsonObject.optBooleanValue("hasAirChange")) {
                    switchToAirlineProve()
                    showInvoluntaryRefundFee()
                } else {
                    showAirChangeWindow(jsonObject)
                }
            }
        }
    }

    /**
     * Every failure dismisses loading, but only code 300 opens a prompt, with a fixed message and
     * time 3. Its left button applies the airline-proof cause anyway, and other failure codes show
     * nothing.
     */
    override fun onFailure2(resultCode: Int) {
        LoadingDialogHelper.dismiss()
        if (resultCode == 300) {
            val countDownWindow = CountDownWindow(this)
            countDownWindow.title = "提示"
            countDownWindow.message = "未检测本航班发生延误或取消，如继续选择此原因退票，未通过航司审核，您的订单将根据航司规则，扣除一定手续费。"
            countDownWindow.leftButtonText = "确认更改"
            countDownWindow.time = 3
            countDownWindow.rightButtonText = "取消"
            // Same action as the left button in showAirChangeWindow and the code-300 success
            // branch.
            countDownWindow.leftViewOnClickListener = View.OnClickListener {
                countDownWindow.dismiss()
                switchToAirlineProve()
                showInvoluntaryRefundFee()
            }
            countDownWindow.rightViewOnClickListener = View.OnClickListener {
                countDownWindow.dismiss()
            }
            XPopup.Builder(this@PrivateFlightRefundTicketActivity)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(countDownWindow)
                .show()
        }
    }

    /**
     * The back key and outside taps cannot close this prompt, so the user has to choose one of its
     * two buttons.
     */
    private fun showAirChangeWindow(jsonObject: JSONObject) {
        val countDownWindow = CountDownWindow(this)
        countDownWindow.title = "提示"
        countDownWindow.message = jsonObject.optStringValue("airChangeMessage")
        // The time is at least 3 whatever countdownTime holds, so 1 becomes 3 and 5 stays 5.
        countDownWindow.time = max(jsonObject.optIntValue("countdownTime", 3), 3)
        countDownWindow.rightButtonText = "取消"
        countDownWindow.leftButtonText = "确认更改"
        countDownWindow.leftViewOnClickListener = View.OnClickListener {
            countDownWindow.dismiss()
            switchToAirlineProve()
            showInvoluntaryRefundFee()
        }
        countDownWindow.rightViewOnClickListener = View.OnClickListener {
            countDownWindow.dismiss()
        }
        XPopup.Builder(this@PrivateFlightRefundTicketActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(countDownWindow)
            .show()
    }

    /**
     * 切换为需上传航司证明的退票原因
     */
    private fun switchToAirlineProve() {
        // Applies the cause at index 1 of refundCauseList; with no such entry the text clears and
        // the code falls back to 1. Both airline lists get new empty lists and the adapter is
        // cleared, so proof starts empty. Then the disease section is hidden and emptied. Every
        // caller follows it with showInvoluntaryRefundFee.
        val list = refundCauseList
        selectedRefundCause = list.safeGet(1)
        reasonValueView.text = selectedRefundCause?.causeMessage ?: ""
        selectedCauseCode = selectedRefundCause?.causeCode ?: 1
        uploadAirlineProveLayout.visible()
        uploadAirlineProveTitleView.text = "上传航司证明"
        selectedFilesMap["airlineProve"] = mutableListOf()
        pictureBeansMap["airlineProve"] = mutableListOf()
        airlineAdapter.clearPictures()
        resizePictureRecyclerView(airlineProveRecyclerView, airlineAdapter.itemCount)
        uploadDiseaseProveLayout.gone()
        resetDiseaseProve()
    }

    /**
     * 展示非自愿退票费用说明
     */
    private fun showInvoluntaryRefundFee() {
        // Replaces the price area with the involuntary-fee hint whatever priceType is.
        // showVoluntaryRefund is the only method that brings the price area back.
        showPriceDetail = false
        costDetailsBottomLineView.visible()
        involuntaryRefundFeeHintLayout.visible()
        lineSpace.gone()
        priceListLayout.gone()
        priceHintView.gone()
    }


    /**
     * 根据原因修改展示数据
     */
    private fun showVoluntaryRefund() {
        // Clears and hides both proof sections, hides the fee hint and restores the price area
        // from the stored info. priceType 2 shows the list and the space, 1 shows the hint, and
        // any other value or missing info shows neither.
        showPriceDetail = true
        resetAirlineProve()
        uploadDiseaseProveLayout.gone()
        resetDiseaseProve()
        costDetailsBottomLineView.gone()
        involuntaryRefundFeeHintLayout.gone()
        lineSpace.visibility =
            if (2 ==
                refundTicketInfo?.data?.priceInfo?.priceType
            ) View.VISIBLE else View.GONE
        priceListLayout.visibility =
            if (2 ==
                refundTicketInfo?.data?.priceInfo?.priceType
            ) View.VISIBLE else View.GONE
        priceHintView.visibility =
            if (1 ==
                refundTicketInfo?.data?.priceInfo?.priceType
            ) View.VISIBLE else View.GONE
    }

    /**
     * 清空因病退票的证明图片
     */
    private fun resetDiseaseProve() {
        // Clears the four disease adapters and gives both maps new empty lists for those keys. It
        // neither hides the section nor resizes the grids; callers do that themselves.
        idAdapter.clearPictures()
        medicalRecordAdapter.clearPictures()
        medicalInvoiceAdapter.clearPictures()
        registrationAdapter.clearPictures()
        selectedFilesMap["ID"] = mutableListOf()
        selectedFilesMap["medicalRecord"] = mutableListOf()
        selectedFilesMap[" medicalInvoice"] = mutableListOf()
        selectedFilesMap["registrationVoucher"] = mutableListOf()
        pictureBeansMap["ID"] = mutableListOf()
        pictureBeansMap["medicalRecord"] = mutableListOf()
        pictureBeansMap[" medicalInvoice"] = mutableListOf()
        pictureBeansMap["registrationVoucher"] = mutableListOf()
    }

    /**
     * 隐藏并清空航司证明
     */
    private fun resetAirlineProve() {
        // Hides the section and empties the adapter and both lists. The grid itself is not resized
        // here.
        uploadAirlineProveLayout.gone()
        airlineAdapter.clearPictures()
        selectedFilesMap["airlineProve"] = mutableListOf()
        pictureBeansMap["airlineProve"] = mutableListOf()
    }

    /**
     * The window opens at the selected cause's index: 0 when none is selected, or -1 from indexOf
     * when the list does not contain it. The back key and outside taps are disabled.
     */
    private fun showRefundCauseWindow() {
        val dataList = refundCauseList
        val refundCauseWindow = SelectTheReasonForRefundWindow(this)
        refundCauseWindow.setList(dataList)
        refundCauseWindow.currentSelectedPosition = selectedRefundCause?.let {
            dataList.indexOf(it)
        } ?: 0
        refundCauseWindow.onSelectViewClickAction = RefundCauseSelectListener(this, refundCauseWindow)
        val builder = XPopup.Builder(this@PrivateFlightRefundTicketActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
        builder.asCustom(refundCauseWindow).show()
    }

    /**
     * A null bundle, or a resultCode other than RESULT_OK, leaves every invoice field as it was.
     * getInt returns 0 for a missing key, which differs from RESULT_OK (-1), so a bundle without
     * resultCode counts as not saved. On success all six fields are overwritten, with missing
     * strings becoming empty.
     */
    private fun handleInvoiceResult(activity: PrivateFlightRefundTicketActivity, it: Bundle?) {
        val result = it?.getInt("resultCode")
        if (it == null || result != Activity.RESULT_OK) {
            LogUtils2.logLongError(
                TAB,
                "未执行保存操作"
            )
        } else {
            LogUtils2.logInfoWithTag(
                TAB,
                "执行保存操作"
            )
            activity.isNeedRefundTicketInvoice =
                it.getBoolean("isNeedRefundTicketInvoice")
            activity.invoiceTitleId =
                it.getString("invoiceTitleId").orEmpty()
            activity.contactName =
                it.getString("contactName").orEmpty()
            activity.contactPhone = it.getString("contactPhone").orEmpty()
            activity.email = it.getString("email").orEmpty()
            activity.invoiceNotes =
                it.getString("invoiceNotes").orEmpty()
            LogUtils2.logInfoWithTag(
                TAB,
                "isNeedRefundTicketInvoice = ${activity.isNeedRefundTicketInvoice}"
            )
            LogUtils2.logInfoWithTag(
                TAB,
                "invoiceTitleId = ${activity.invoiceTitleId}"
            )
            LogUtils2.logInfoWithTag(
                TAB,
                "contactName = ${activity.contactName}"
            )
            LogUtils2.logInfoWithTag(
                TAB,
                "phone = ${activity.contactPhone}"
            )
            LogUtils2.logInfoWithTag(
                TAB,
                "email = ${activity.email}"
            )
            // The row label is switched from the newly saved flag, so it always shows the last
            // saved choice.
            if (activity.isNeedRefundTicketInvoice) {
                activity.isNeedInvoiceContentView.setText(R.string.prf_str_need)
            } else {
                activity.isNeedInvoiceContentView.setText(R.string.prf_str_not_need)
            }
        }
    }

    /**
     * Starts from CityRouteStore's ticket parameter parsed as JSON and adds causeCode and
     * invoiceFlag. With an invoice it also adds invoiceTitleId and a recInfoVo object holding
     * contactName, phone, email and remark. Every branch shows loading and submits the same way;
     * only the picture fields differ by cause.
     */
    private fun confirmRefund() {
        val paramsJson: JSONObject = CityRouteStore.getInstance().getTicketParameter().toJsonObject()
        paramsJson.putIntValue("causeCode", selectedCauseCode)
        if (isNeedRefundTicketInvoice){
            paramsJson.putObject("invoiceFlag","1")
            paramsJson.putObject("invoiceTitleId",invoiceTitleId)
            val jsonObject = JSONObject()
            jsonObject.putObject("contactName",contactName)
            jsonObject.putObject("phone",contactPhone)
            jsonObject.putObject("email",email)
            jsonObject.putObject("remark",invoiceNotes)
            //报销信息
            paramsJson.putObject("recInfoVo",jsonObject)
        }else{
            paramsJson.putObject("invoiceFlag","0")
        }
        when (selectedCauseCode) {
            // Cause 1 sends pictureUrl as a flat array of airline bean URLs and skips null or
            // empty ones. For example, beans with URLs "a", "" and null give ["a"].
            1 -> { //需上传航司证明
                val jsonArray = JSONArray()
                (pictureBeansMap["airlineProve"] ?: emptyList<PrivateFlightPictureBean>()).forEach {
                    it.url?.let { url ->
                        if (url.isNotEmpty()) jsonArray.addValue(
                            url
                        )
                    }
                }
                paramsJson.putObject(
                    "pictureUrl",
                    jsonArray
                )
                LoadingDialogHelper.showLoading(this)
                uploadPresenter.submitRefundRequest(paramsJson.toString())
            }
            // Cause 2 sends pictureUrlNew as objects holding pictureType and pictureUrl, typed "1"
            // for ID, "2" for medical record, "3" for medical invoice and "4" for registration
            // voucher. They are listed in that category order, and URLs are not filtered here.
            2 -> { //因病
                val jiBingjsonArray = JSONArray()
                pictureBeansMap["ID"]?.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.putObject("pictureType","1")
                    jsonObject.putObject("pictureUrl",it.url)
                    jiBingjsonArray.addValue(jsonObject)
                }
                pictureBeansMap["medicalRecord"]?.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.putObject("pictureType","2")
                    jsonObject.putObject("pictureUrl",it.url)
                    jiBingjsonArray.addValue(jsonObject)
                }
                pictureBeansMap[" medicalInvoice"]?.forEach{
                    val jsonObject = JSONObject()
                    jsonObject.putObject("pictureType","3")
                    jsonObject.putObject("pictureUrl",it.url)
                    jiBingjsonArray.addValue(jsonObject)
                }
                pictureBeansMap["registrationVoucher"]?.forEach {
                    val jsonObject = JSONObject()
                    jsonObject.putObject("pictureType","4")
                    jsonObject.putObject("pictureUrl",it.url)
                    jiBingjsonArray.addValue(jsonObject)
                }
                paramsJson.putObject("pictureUrlNew",jiBingjsonArray)
                LoadingDialogHelper.showLoading(this)
                uploadPresenter.submitRefundRequest(paramsJson.toString())
            }
            else -> {
                // Any other cause, such as 0, is submitted without picture fields.
                LoadingDialogHelper.showLoading(this)
                uploadPresenter.submitRefundRequest(paramsJson.toString())
            }
        }
    }

    /**
     * Acts on causeCode, not on the list position. 0 applies at once. 1 only starts the server
     * check, and switchToAirlineProve applies it later from a code-300 path. 2 applies only after
     * the prompt's left button. 5 shows the wrong-purchase window and leaves both the selection
     * and the cause window as they are. Any other code does nothing.
     */
    internal fun onRefundCauseSelected(refundCauseItem: KPrivateRefundCauseItemBean, refundCauseWindow: SelectTheReasonForRefundWindow) {
        when (refundCauseItem.causeCode) {
            0 -> {//自愿退票
                selectedRefundCause = refundCauseItem
                selectedCauseCode = 0
                reasonValueView.text = refundCauseItem.causeMessage
                showVoluntaryRefund()
                refundCauseWindow.dismiss()
            }
            1 -> {
                // The cause window closes even though the cause has not been applied yet.
                checkRefundCause(refundCauseItem)
                refundCauseWindow.dismiss()
            }
            2 -> {
                // Confirming clears the airline proof but keeps the disease lists as they are;
                // every other route that leaves cause 2 empties them.
                val countDownWindow = CountDownWindow(this)
                countDownWindow.title = "提示"
                countDownWindow.message = "您确认选择此原因退票吗？如继续选择此原因退票，未通过航司审核，您的订单将根据航司规定，扣除一定手续费"
                countDownWindow.time = 3
                countDownWindow.rightButtonText = "取消"
                countDownWindow.leftButtonText = "确认更改"
                countDownWindow.leftViewOnClickListener = View.OnClickListener {
                    countDownWindow.dismiss()
                    selectedRefundCause = refundCauseItem
                    selectedCauseCode = 2
                    reasonValueView.text = refundCauseItem.causeMessage
                    resetAirlineProve()
                    uploadDiseaseProveLayout.visible()
                    // The grids are resized to their current counts because they were measured
                    // while the section was hidden.
                    resizePictureRecyclerView(idPhotoRecyclerView, idAdapter.itemCount)
                    resizePictureRecyclerView(medicalRecordRecyclerView, medicalRecordAdapter.itemCount)
                    resizePictureRecyclerView(medicalInvoiceRecyclerView, medicalInvoiceAdapter.itemCount)
                    resizePictureRecyclerView(registrationVoucherRecyclerView, registrationAdapter.itemCount)
                    showInvoluntaryRefundFee()
                }
                countDownWindow.rightViewOnClickListener = View.OnClickListener { countDownWindow.dismiss() }
                XPopup.Builder(this@PrivateFlightRefundTicketActivity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(countDownWindow)
                    .show()
                // The cause window closes at once. Cancelling the prompt leaves the previous cause
                // in place.
                refundCauseWindow.dismiss()
            }
            // The cause window is not dismissed here, so it stays open behind the wrong-purchase
            // window.
            5 -> {
                val windowView = WrongTicketPurchaseHintWindow(this)
                windowView.setFileList(errorRefundFileList)
                XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .dismissOnBackPressed(false)
                    .asCustom(windowView)
                    .show()
            }
        }
    }

    /**
     * A null causeCode is sent as 1. Loading stays on until onSuccess2 or onFailure2 dismisses it.
     */
    private fun checkRefundCause(refundCauseItem: KPrivateRefundCauseItemBean){
        LoadingDialogHelper.showLoading(this)
        uploadPresenter.checkRefund(orderNum, refundCauseItem.causeCode ?: 1)
    }

    //每行4张图片，按行数计算列表高度
    private fun resizePictureRecyclerView(view: View, itemCount: Int) {
        // Posted to the view so it runs after the current layout pass. Each row is 6 + 75 + 6
        // units converted through toPx: 1–4 items give one row and 5–8 give two, so 7 items give
        // two rows.
        view.post {
            val height = when (itemCount) {
                1, 2, 3, 4 -> 6.toPx() + 75.toPx() + 6.toPx()
                5, 6, 7, 8 -> (6.toPx() + 75.toPx() + 6.toPx()) * 2
                9, 10, 11, 12 -> (6.toPx() + 75.toPx() + 6.toPx()) * 3
                13, 14, 15, 16 -> (6.toPx() + 75.toPx() + 6.toPx()) * 4
                17, 18, 19, 20 -> (6.toPx() + 75.toPx() + 6.toPx()) * 5
                else -> {
                    // Counts above 20 round up to whole rows, so 21 gives (21 − 1) / 4 + 1 = 6
                    // rows. A count of 0 gives height 0.
                    val modNumber = itemCount % 4
                    (if (modNumber == 0) itemCount / 4 else (itemCount - modNumber) / 4 + 1) *
                            (6.toPx() + 75.toPx() + 6.toPx())
                }
            }
            // Setting the params again makes the view request a new layout with the new height.
            val layoutParams = view.layoutParams
            layoutParams.height = height
            view.layoutParams = layoutParams
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_private_flight_refund_ticket
    }

    /**
     * Results without data are ignored. Request code 188 is read through PictureSelector and filed
     * under currentPictureType, which is whichever category opened its menu last.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (requestCode == 188) {
            val selectedPictureList: List<LocalMedia> =
                PictureSelector.obtainMultipleResult(data)
            handleSelectedPictures(currentPictureType, selectedPictureList)
        }
    }

    /**
     * Drops any pick whose path matches a media entry this category already holds. Each remaining
     * pick gets a bean with a new id and starts uploading; then the picks are recorded and the
     * category's grid is refreshed. For example, with A held and A and B picked, only B is added,
     * getting id 100 if it is the screen's first picture.
     */
    private fun handleSelectedPictures(
        type: String,
        selectedList: List<LocalMedia>
    ) {
        LogUtils2.logInfoWithTag(TAB, "本次压缩操作类型是：$type")
        if (selectedList.isEmpty()) {
            LogUtils2.logLongError(TAB, "本次未选择图片")
            return
        }
        // Every picked file goes through FileUtil.checkFile before anything is added; compressPath
        // takes precedence over path when it is present.
        selectedList.forEach {
            val filePath = if (it.compressPath != null) it.compressPath else it.path
            FileUtil.checkFile(filePath)
        }
        // existList is the map's own list for the five known keys, so entries added to it later
        // persist.
        val existList = selectedFilesMap[type] ?: mutableListOf()
        val newPictures = selectedList.toMutableList()
        existList.forEach {
            val iterator = newPictures.iterator()
            while (iterator.hasNext()) {
                val path = iterator.next().path
                if (path == it.path) {
                    iterator.remove()
                }
            }
        }
        newPictures.forEach {
            val pictureBean = PrivateFlightPictureBean()
            pictureBean.path = it.path
            pictureBean.compressPath = it.compressPath
            pictureBean.id = nextPictureId
            pictureBean.fileType = it.chooseModel
            // fileName is the last path segment of the compressed file, or of the original when
            // there is no compressed one.
            pictureBean.fileName =
                (it.compressPath ?: it.path).substringAfterLast("/")

            // The counter advances before the next pick in this loop, so each new bean in one
            // selection gets its own consecutive id.
            nextPictureId++

            pictureBeansMap[type]?.add(pictureBean)

            // The upload is tagged with the bean's id so that uploadCallback and the progress
            // listener can find this cell.
            val path = if (it.compressPath == null) it.path else it.compressPath
            pictureUploader.uploadPicture(this, path, pictureBean.id)
        }

        existList.addAll(newPictures)
        // The adapter receives the whole category list, not just the new beans, and then the grid
        // is resized to the new count.
        when (type) {
            "ID" -> {
                idAdapter.setPictures(pictureBeansMap["ID"] ?: mutableListOf())
                resizePictureRecyclerView(idPhotoRecyclerView, idAdapter.itemCount)
            }

            " medicalInvoice" -> {
                medicalInvoiceAdapter.setPictures(pictureBeansMap[" medicalInvoice"] ?: mutableListOf())
                resizePictureRecyclerView(medicalInvoiceRecyclerView, medicalInvoiceAdapter.itemCount)
            }

            "medicalRecord" -> {
                medicalRecordAdapter.setPictures(pictureBeansMap["medicalRecord"] ?: mutableListOf())
                resizePictureRecyclerView(medicalRecordRecyclerView, medicalRecordAdapter.itemCount)
            }

            "registrationVoucher" -> {
                registrationAdapter.setPictures(pictureBeansMap["registrationVoucher"] ?: mutableListOf())
                resizePictureRecyclerView(registrationVoucherRecyclerView, registrationAdapter.itemCount)
            }

            "airlineProve" -> {
                airlineAdapter.setPictures(pictureBeansMap["airlineProve"] ?: mutableListOf())
                // The airline grid is sized by resizeAirlineProveRecyclerView on a later main-loop
                // turn, while delete and switch use resizePictureRecyclerView for the same grid.
                mainHandler.post { resizeAirlineProveRecyclerView(this) }
            }
        }
    }

    /**
     * Replaces the layout params of both the airline section and its grid. The section gets full
     * width, wrap height and a bottom margin of 10.toPx().
     */
    private fun resizeAirlineProveRecyclerView(activity: PrivateFlightRefundTicketActivity) {
        val layoutParams =
            LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, 0, 0, 10.toPx())
        activity.uploadAirlineProveLayout.layoutParams = layoutParams
        // The height is 90 units per row of four, or wrap content when the category is empty. For
        // example, 5 pictures give 1 full row plus 1 partial, so 2 × 90 = 180 units.
        val rView = if (activity.pictureBeansMap["airlineProve"].isNullOrEmpty()) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            //最多4列
            val modNumber = activity.airlineAdapter.itemCount % 4 //图片不够一行的个数
            val lineNumber = activity.airlineAdapter.itemCount / 4 //总共有几行
            LogUtils2.logInfoWithTag(TAB, "modNumber:$modNumber")
            LogUtils2.logInfoWithTag(TAB, "lineNumber:$lineNumber")
            if (modNumber == 0) {
                //是4的整数倍
                (lineNumber * 90.toPx())
            } else {
                //不是4的整数倍
                (lineNumber + 1) * 90.toPx()
            }
        }
        LogUtils2.logInfoWithTag(TAB, "height:$rView")
        // These new ConstraintLayout params pin the grid to the parent's sides and bottom and
        // below the title, with margins of 12 and 16 units, so they replace whatever the layout
        // file set.
        val constraintLayoutParams1 = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            rView
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            topToBottom = R.id.item_prf_upload_upload_airline_prove_title_view
            setMargins(
                12.toPx(), 16.toPx(),
                12.toPx(), 16.toPx()
            )
        }
        activity.airlineProveRecyclerView.layoutParams = constraintLayoutParams1
    }

    /**
     * Clears CityRouteStore's refunding flag on every destroy, whether or not a refund was sent.
     */
    override fun onDestroy() {
        super.onDestroy()
        CityRouteStore.getInstance().setRefunding(false)
    }

    /**
     * Returns true when any of the four disease categories is empty or missing. It is checked only
     * for cause 2 when confirming.
     */
    private fun isDiseaseProveIncomplete(): Boolean {
        if (pictureBeansMap["ID"].isNullOrEmpty()) {
            return true
        }
        if (pictureBeansMap["medicalRecord"].isNullOrEmpty()) {
            return true
        }
        if (pictureBeansMap[" medicalInvoice"].isNullOrEmpty()) {
            return true
        }
        return pictureBeansMap["registrationVoucher"].isNullOrEmpty()
    }

    /**
     * Builds "* " followed by the title and puts one redColor, 16dp, bold style over the whole
     * text, so the entire line marks a missing category.
     */
    private fun buildMissingTitle(@StringRes idRes: Int): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val spans = arrayOf<Any>(
            ForegroundColorSpan(redColor),
            AbsoluteSizeSpan(
                16, true
            ),
            StyleSpan(Typeface.BOLD)
        )
        val spanStart = spannableStringBuilder.length
        spannableStringBuilder.append("*")
        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(getString(idRes))
        for (i in spans.indices) {
            spannableStringBuilder.setSpan(
                spans[i], spanStart, spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return SpannedString(spannableStringBuilder)
    }

    /**
     * Produces the same text as buildMissingTitle, but only the star uses redColor and the title
     * uses blackColor; both parts are 16dp and bold.
     */
    private fun buildNormalTitle(@StringRes idRes: Int): SpannedString {
        val spannableStringBuilder = SpannableStringBuilder()
        val spans = arrayOf<Any>(
            ForegroundColorSpan(redColor),
            AbsoluteSizeSpan(
                16, true
            ),
            StyleSpan(Typeface.BOLD)
        )
        var spanStart = spannableStringBuilder.length
        spannableStringBuilder.append("*")
        for (i in spans.indices) {
            spannableStringBuilder.setSpan(
                spans[i], spanStart, spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        // The space between the star and the title carries no span.
        spannableStringBuilder.append(" ")
        val spans1 = arrayOf<Any>(
            ForegroundColorSpan(blackColor),
            AbsoluteSizeSpan(
                16, true
            ),
            StyleSpan(Typeface.BOLD)
        )
        spanStart = spannableStringBuilder.length
        spannableStringBuilder.append(getString(idRes))
        for (i in spans1.indices) {
            spannableStringBuilder.setSpan(
                spans1[i], spanStart, spannableStringBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        return SpannedString(spannableStringBuilder)
    }

    /**
     * Posts to the main looper and is used to defer the airline grid sizing.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Registered as a property, so registration runs during construction, before the activity
     * starts, as registerForActivityResult requires. The returned bundle goes to
     * handleInvoiceResult.
     */
    private val invoiceLauncher: ActivityResultLauncher<Boolean> = registerForActivityResult(FlightInvoiceOptionContract()) {
        handleInvoiceResult(this, it)
    }

}
