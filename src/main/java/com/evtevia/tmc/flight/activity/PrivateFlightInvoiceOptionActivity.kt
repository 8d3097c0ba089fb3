/*
 * Lets the user choose whether a refund-fee invoice is needed for a private flight booking,
 * collect recipient contact details, notes and a selected invoice title, and return them to the
 * caller. The starting choice comes from the launch intent. initData sets the two checkboxes and
 * section visibility, then starts a title query whose reply arrives in onSuccess2 and
 * fills the adapter. Adding or editing a title goes through resultLauncher, and an OK result
 * re-runs the query. Typed text is mirrored into string fields, and the save handler validates
 * those fields and the adapter's selection before packing a result bundle and finishing.
 */
package com.evtevia.tmc.flight.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import app.callback.ResultListener

import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.adapter.PrivateFlightInvoiceHeaderAdapter
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean
import com.evtevia.ui.dialog.IOSDialog

import app.flight.contract.FlightInvoiceTitleContract

import app.dialog.LoadingDialogHelper
import app.dialog.requestAndCall

import app.ext.gone
import app.ext.visible

import app.util.Logger

import picture.upload.InvoiceTitleModel

import app.util2.StatusBarHelper

import toast.ToastUtils2

/**
 * 发票选项 - 因私机票预订
 */
class PrivateFlightInvoiceOptionActivity : BaseActivity(), ResultListener {
    /**
     * Views are looked up lazily on first access, so none of them may be touched before the layout
     * is set.
     */
    private val backView by lazy { findViewById<ImageView>(R.id.prf_io_back_view) }
    private val hintView by lazy { findViewById<TextView>(R.id.prf_io_top_hint_view) }
    private val needCheckBox by lazy { findViewById<CheckBox>(R.id.prf_io_need_check_box) }
    private val notNeedCheckBox by lazy { findViewById<CheckBox>(R.id.prf_io_not_need_check_box) }
    private val receivingInformationGroup by lazy { findViewById<Group>(R.id.prf_io_receiving_information_group) }
    private val inputContactNameView by lazy { findViewById<EditText>(R.id.prf_io_input_contact_name_view) }
    private val inputContactPhoneView by lazy { findViewById<EditText>(R.id.prf_io_input_contact_number_view) }
    private val inputEmailView by lazy { findViewById<EditText>(R.id.prf_io_input_email_view) }
    private val invoiceNotesGroup by lazy { findViewById<Group>(R.id.prf_io_invoice_notes_group) }
    private val inputInvoiceNotesView by lazy { findViewById<EditText>(R.id.prf_io_invoice_notes_input_view) }
    private val invoiceNotesCountView by lazy { findViewById<TextView>(R.id.prf_io_invoice_notes_count_view) }
    private val invoiceTitleGroup by lazy { findViewById<Group>(R.id.prf_io_invoice_title_group) }
    private val invoiceTitleListView by lazy { findViewById<RecyclerView>(R.id.prf_io_invoice_header_list_view) }
    private val addInvoiceTitleView by lazy { findViewById<TextView>(R.id.prf_invoice_info_add_invoice_title_view) }
    private val saveView by lazy { findViewById<TextView>(R.id.prf_io_save_view) }

    private val invoiceHeaderAdapter by lazy { PrivateFlightInvoiceHeaderAdapter() }
    /**
     * Built with this activity, which implements the ResultListener callbacks
     * onSuccess2 and onFailure2.
     */
    private val progressHelper by lazy { InvoiceTitleModel(this) }

    /**
     * Read once from the launch intent. A missing extra means false, so "no" is selected and the
     * detail sections start hidden.
     */
    private val isNeedRefundTicketInvoice by lazy {
        intent.getBooleanExtra(
            "isNeedRefundTicketInvoice", false
        )
    }
    /**
     * These mirror the input fields through doAfterTextChanged. They stay empty until the user
     * types, and save treats empty as missing.
     */
    private var contactName = ""
    private var contactPhone = ""
    private var email = ""
    private var invoiceNotes = ""
    /**
     * Holds the full list from the last query, all types included. The adapter shows only the type
     * "1" entries, and the add limit is also counted from this list.
     */
    private val invoiceTitleList = mutableListOf<PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean>()

    /**
     * 跳转到添加/编辑抬头页面
     */
    private val resultLauncher =
        registerForActivityResult(FlightInvoiceTitleContract(), ::onInvoiceListResult)

    override fun getLayoutId() = R.layout.activity_private_flight_invoice_option

    override fun injectDependencies() {
        StatusBarHelper.initStatusBar(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 发票提示
        hintView.movementMethod = LinkMovementMethod.getInstance()
        // The LinkMovementMethod set above is what lets the ClickableSpan receive taps. A
        // transparent highlight avoids a coloured block on the tapped text.
        hintView.highlightColor = Color.TRANSPARENT
        // The spans are appended in order: a 14sp orange heading, 12sp body text, the tappable
        // teal number, then closing text in the body colour.
        hintView.text = buildSpannedString {
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightInvoiceOptionActivity, R.color.color_f86e21)),
                AbsoluteSizeSpan(14, true)
            ) {
                append("温馨提示 ")
            }
            val textColor = ContextCompat.getColor(this@PrivateFlightInvoiceOptionActivity, R.color.color_313333)
            inSpans(ForegroundColorSpan(textColor), AbsoluteSizeSpan(12, true)) {
                append("您好，本次提供的退票费发票为电子普票，若您对发票开具存在相关问题，请联系人工客服")
            }
            inSpans(
                ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightInvoiceOptionActivity, R.color.color_16c9c5)),
                AbsoluteSizeSpan(12, true),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // The number is handed to requestAndCall with type 1, along with a
                        // denial callback that shows a toast.
                        requestAndCall(
                            this@PrivateFlightInvoiceOptionActivity, "400-00-00000", type = 1, denied = {
                                ToastUtils2.show("未获取到权限，无法拨打电话")
                            })
                    }
                }
            ) {
                append("400-00-00000")
            }
            inSpans(ForegroundColorSpan(textColor), AbsoluteSizeSpan(12, true)) {
                append("进行处理。")
            }
        }
        // 发票抬头列表
        invoiceTitleListView.layoutManager = LinearLayoutManager(this)
        invoiceTitleListView.adapter = invoiceHeaderAdapter
        // 发票备注信息输入框最大长度100
        inputInvoiceNotesView.filters = arrayOf(InputFilter.LengthFilter(maxInvoiceNotesCount))
        // 发票备注信息已输入字数
        invoiceNotesCountView.text = "0" + "/" + maxInvoiceNotesCount
    }

    override fun initData() {
        // 是否需要退票费发票
        needCheckBox.isChecked = isNeedRefundTicketInvoice
        // The boxes always start as opposites. The branch below applies the same visibility that
        // the checked-change listeners apply later.
        notNeedCheckBox.isChecked = !isNeedRefundTicketInvoice
        // 是否需要退票费发票，控制接收信息、发票备注信息、发票抬头信息显隐
        if (isNeedRefundTicketInvoice) {
            // 接收信息显示
            receivingInformationGroup.visible()
            // 发票备注信息显示
            invoiceNotesGroup.visible()
            // 发票抬头信息显示
            invoiceTitleGroup.visible()
        } else {
            // 接收信息隐藏
            receivingInformationGroup.gone()
            // 发票备注信息隐藏
            invoiceNotesGroup.gone()
            // 发票抬头信息隐藏
            invoiceTitleGroup.gone()
        }
        // 显示蒙层
        LoadingDialogHelper.showInternal(this)
        // 查询发票抬头
        progressHelper.queryInvoiceTitles()
    }

    /**
     * Each click listener forces the other box to the opposite state, so the pair acts like a
     * radio choice. For example, unchecking "yes" checks "no", and the "no" checked-change
     * listener then hides the three groups. Neither checked-change listener reacts to its own box
     * turning off, so showing and hiding always come from whichever box turned on. The child-click
     * handler keeps at most one title checked by clearing all rows before checking the tapped one
     * and redrawing the whole range.
     */
    override fun bindListeners() {
        // 返回
        backView.setOnClickListener { finish() }
        // 是
        needCheckBox.setOnClickListener { notNeedCheckBox.isChecked = !needCheckBox.isChecked }
        // 否
        notNeedCheckBox.setOnClickListener { needCheckBox.isChecked = !notNeedCheckBox.isChecked }
        // 是
        needCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 接收信息显示
                receivingInformationGroup.visible()
                // 发票备注信息显示
                invoiceNotesGroup.visible()
                // 发票抬头信息显示
                invoiceTitleGroup.visible()
            }
        }
        // 否
        notNeedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 接收信息隐藏
                receivingInformationGroup.gone()
                // 发票备注信息隐藏
                invoiceNotesGroup.gone()
                // 发票抬头信息隐藏
                invoiceTitleGroup.gone()
            }
        }
        // 输入联系人姓名
        inputContactNameView.doAfterTextChanged { contactName = it.toString() }
        // 输入联系电话
        inputContactPhoneView.doAfterTextChanged { contactPhone = it.toString() }
        // 输入邮箱地址
        inputEmailView.doAfterTextChanged { email = it.toString() }
        // 输入发票备注信息
        inputInvoiceNotesView.doAfterTextChanged {
            // A null Editable becomes an empty string. The counter reads the current length, so 37
            // characters shows "37/100", and the LengthFilter keeps typing from going past the
            // limit.
            invoiceNotes = it?.toString() ?: ""
            // 发票备注信息已输入字数
            invoiceNotesCountView.text = "${it?.length ?: 0}/${maxInvoiceNotesCount}"
        }
        // 选择发票抬头信息
        invoiceHeaderAdapter.setOnItemChildClickListener { _, view, itemPosition ->
            if (view.id == R.id.item_prf_ih_check_box) {
                // 将全部条目选中状态设置为false
                invoiceHeaderAdapter.data.forEach { it.isChecked = false }
                // 选中当前点击的条目
                invoiceHeaderAdapter.data[itemPosition].isChecked = true
                // 刷新状态
                invoiceHeaderAdapter.notifyItemRangeChanged(
                    0, invoiceHeaderAdapter.data.size
                )
            }
        }
        // A tap on the row body, not its checkbox, opens the editor in edit mode with the bean
        // parcelled in. An OK result from there triggers a fresh query.
        invoiceHeaderAdapter.setOnItemClickListener { _, _, itemPosition ->
            val invoiceTitleBean = invoiceHeaderAdapter.data[itemPosition]
            // 启动发票抬头设置页面
            resultLauncher.launch(Bundle().apply {
                putString("sourceType", "invoiceOption")
                putString("invoiceType", invoiceTitleBean.invoiceType)
                putParcelable("invoiceTitleBean", invoiceTitleBean)
                putBoolean("isEdit", true)
            })
        }
        // 添加发票抬头
        addInvoiceTitleView.setOnClickListener {
            // Only type "1" titles count toward the limit. With 5 existing the dialog is shown;
            // with 4 the editor opens in add mode for type "1".
            val size = invoiceTitleList.filter { it.invoiceType == "1" }.size
            if (size >= invoiceTitleMaxCount) {
                // 抬头数量已达上限
                IOSDialog(this).apply {
                    setTitle("提示")
                    setMessageCentered("您好，您的发票抬头数量已达上限，暂不支持新增抬头，请选择现有抬头进行修改。")
                    // Hiding the negative button leaves the single confirm button.
                    negativeButton.gone()
                    setPositiveButtonTextSize(18)
                    setPositiveButtonTextColor(ContextCompat.getColor(this@PrivateFlightInvoiceOptionActivity, R.color.color_16c9c5))
                    setPositiveButtonAndDismiss("确定", null)
                }.show()
            } else {
                // 启动发票抬头设置页面
                resultLauncher.launch(Bundle().apply {
                    putString("sourceType", "invoiceOption")
                    putString("invoiceType", "1")
                    putBoolean("isEdit", false)
                })
            }
        }
        // 保存
        saveView.setOnClickListener {
            // Conditions are tested in order, and the first match shows its toast, returns nothing
            // and keeps the page open. All three contact fields share the same message.
            when {
                // 联系人姓名、联系人电话、邮箱地址为必填项
                needCheckBox.isChecked && contactName.isEmpty() -> ToastUtils2.show("请补充收件信息")
                needCheckBox.isChecked && contactPhone.isEmpty() -> ToastUtils2.show("请补充收件信息")
                needCheckBox.isChecked && email.isEmpty() -> ToastUtils2.show("请补充收件信息")
                // 发票抬头信息
                needCheckBox.isChecked && invoiceHeaderAdapter.data.isEmpty() -> ToastUtils2.show("请维护您的发票抬头信息")
                // firstOrNull yields null when no row is checked, so the comparison with true
                // fails and the user is asked to pick a title.
                needCheckBox.isChecked && invoiceHeaderAdapter.data.firstOrNull { it.isChecked }?.isChecked != true -> ToastUtils2.show("请选择本次开票使用的抬头")
                else -> {
                    // 返回数据
                    val bundle = Bundle().apply {
                        // 返回是否需要退票费发票，true为“是”，false为“否”
                        putBoolean("isNeedRefundTicketInvoice", needCheckBox.isChecked)
                        // Contact details, notes and the title id are added only when "yes" is
                        // checked. Otherwise the bundle carries just the flag.
                        if (needCheckBox.isChecked) {
                            // 联系人姓名
                            putString("contactName", contactName)
                            // 联系人电话
                            putString("contactPhone", contactPhone)
                            // 邮箱地址
                            putString("email", email)
                            // 发票备注信息
                            putString("invoiceNotes", invoiceNotes)
                            // 选择的发票抬头id
                            val data = invoiceHeaderAdapter.data
                            val bean = data.firstOrNull { it.isChecked }
                            // Takes the id of the first checked row, which is the only one, given
                            // the single-selection handling in the child-click listener.
                            putString("invoiceTitleId", bean?.invoiceId)
                        }
                    }
                    // 返回数据
                    setResult(RESULT_OK, Intent().apply {
                        // The caller receives everything nested in one bundle under
                        // "invoiceOptionResult" rather than as separate extras.
                        putExtra("invoiceOptionResult", bundle)
                    })
                    finish()
                }
            }
        }
    }

    /**
     * A failed request only removes the loading overlay, and the list keeps its previous contents.
     */
    override fun onFailure2(requestCode: Int) {
        // 失败，取消蒙层
        LoadingDialogHelper.dismiss()
    }

    override fun onSuccess2(data: Any?, requestCode: Int) {
        // 隐藏蒙层
        LoadingDialogHelper.dismiss()
        // The overlay is dismissed for every response, but only request code 1000, the title list,
        // is acted on.
        when (requestCode) {
            1000 -> {
                // 发票抬头获取成功，刷新发票抬头列表
                if (data == null) {
                    Logger.logError("PrivateFlightReimburseOptionActivity", "查询发票列表，返回数据为空")
                    // Null data leaves invoiceTitleList and the adapter unchanged.
                    return
                }
                // The cast assumes code 1000 always carries this bean. A null inner list becomes
                // empty, which clears the adapter.
                val invoiceData = data as PrivateFlightInvoiceHeaderBean
                // 清空原始数据
                invoiceTitleList.clear()
                // 添加数据
                invoiceTitleList.addAll(invoiceData.data?.list.orEmpty())
                // 填充数据
                invoiceHeaderAdapter.setNewData(invoiceTitleList.filter { it.invoiceType == "1" })
            }
        }
    }

    /**
     * 发票抬头列表
     */
    private fun onInvoiceListResult(size: Int?) {
        // Only RESULT_OK reloads the titles, so backing out of the editor leaves the current list
        // and selection as they are.
        if (size == RESULT_OK) {
            // 显示蒙层
            LoadingDialogHelper.showInternal(this)
            // 查询发票抬头
            progressHelper.queryInvoiceTitles()
        }
    }

    /**
     * maxInvoiceNotesCount drives both the notes LengthFilter and the counter text.
     * invoiceTitleMaxCount is compared against the number of type "1" titles before adding one.
     */
    companion object {
        /**
         * 最大录入字数
         */
        private const val maxInvoiceNotesCount = 100

        /**
         * 最大录入的发票抬头信息
         */
        private const val invoiceTitleMaxCount = 5
    }
}
