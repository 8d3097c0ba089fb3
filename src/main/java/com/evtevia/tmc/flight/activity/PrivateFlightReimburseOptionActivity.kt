/*
 * Lets the user choose whether a private flight booking needs reimbursement. If it does, the
 * screen collects mailing contact details, optional invoice notes, a service invoice type and one
 * invoice title, then hands them back to the caller in a Bundle. initView builds the hint text and
 * hides the three detail groups. initData applies the starting choice from the intent and asks
 * InvoiceTitleModel for the title list, whose result arrives in onSuccess or onFailure. The full
 * list is kept in invoiceTitleList, while the adapter only ever receives the subset matching the
 * checked invoice type. Adding or editing a title goes through invoiceTitleLauncher, and the save
 * button validates the input, packs the result under "reimbursementOptionResult" and finishes.
 */
package com.evtevia.tmc.flight.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.requestAndCall
import app.dialog.LoadingDialogHelper
import app.flight.contract.FlightInvoiceTitleContract
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.ext.gone
import app.ext.visible
import app.util.Logger
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.adapter.PrivateFlightInvoiceHeaderAdapter
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean
import com.evtevia.ui.dialog.IOSDialog
import app.util2.StatusBarHelper
import toast.ToastUtils2
import app.callback.ResultListener
import picture.upload.InvoiceTitleModel

/**
 * Implements ResultListener so InvoiceTitleModel can report query results back through onSuccess2
 * and onFailure2.
 */
class PrivateFlightReimburseOptionActivity : BaseActivity(), ResultListener {

    companion object

    private val backView: ImageView by lazy {
        findViewById(R.id.prf_ro_back_view)
    }

    private val hintView: TextView by lazy {
        findViewById(R.id.prf_ro_top_hint_view)
    }

    private val needCheckBox: CheckBox by lazy {
        findViewById(R.id.prf_ro_need_check_box)
    }

    private val notNeedCheckBox: CheckBox by lazy {
        findViewById(R.id.prf_ro_not_need_check_box)
    }

    private val receivingInformationAllGroup: Group by lazy {
        findViewById(R.id.prf_ro_receiving_information_all_group)
    }

    private val inputContactNameView: EditText by lazy {
        findViewById(R.id.prf_ro_input_contact_name_view)
    }

    private val inputContactPhoneView: EditText by lazy {
        findViewById(R.id.prf_ro_input_contact_number_view)
    }

    private val inputMailingAddressView: EditText by lazy {
        findViewById(R.id.prf_ro_input_mailing_address_view)
    }

    private val inputEmailView: EditText by lazy {
        findViewById(R.id.prf_ro_input_email_view)
    }

    private val invoiceNotesGroup: Group by lazy {
        findViewById(R.id.prf_ro_invoice_notes_group)
    }

    private val inputInvoiceNotesView: EditText by lazy {
        findViewById(R.id.prf_ro_invoice_notes_input_view)
    }

    private val invoiceNotesCountView: TextView by lazy {
        findViewById(R.id.prf_ro_invoice_notes_count_view)
    }

    private val invoiceGroup: Group by lazy {
        findViewById(R.id.orf_ro_invoice_group)
    }

    private val generalInvoiceCheckBox: CheckBox by lazy {
        findViewById(R.id.prf_invoice_info_invoice_type_1_check_box)
    }

    private val specialInvoiceCheckBox: CheckBox by lazy {
        findViewById(R.id.prf_invoice_info_invoice_type_2_check_box)
    }

    private val invoiceHeaderListView: RecyclerView by lazy {
        findViewById(R.id.prf_invoice_info_invoice_header_list_view)
    }

    private val addInvoiceTitleView: TextView by lazy {
        findViewById(R.id.prf_invoice_info_add_invoice_title_view)
    }

    private val saveView: TextView by lazy {
        findViewById(R.id.prf_ro_save_view)
    }

    /**
     * Holds only the titles of the currently checked invoice type; save validates against this
     * data, not against invoiceTitleList.
     */
    private val invoiceHeaderAdapter by lazy {
        PrivateFlightInvoiceHeaderAdapter()
    }

    /**
     * Built with this activity as its view; onSuccess treats task 1000 as the title list this
     * model returns.
     */
    private val invoiceTitleModel: InvoiceTitleModel by lazy {
        InvoiceTitleModel(this)
    }

    // 新增或编辑发票抬头，返回成功后重新查询抬头列表
    private val invoiceTitleLauncher = registerForActivityResult(FlightInvoiceTitleContract()) {
        if (it == RESULT_OK) {
            // The loading dialog shown here is dismissed by onSuccess or onFailure, whichever the
            // query ends in.
            LoadingDialogHelper.showInternal(this@PrivateFlightReimburseOptionActivity)
            invoiceTitleModel.queryInvoiceTitles()
        }
    }

    //是否需要报销
    private val isNeedReimbursement by lazy {
        // Defaults to false when the caller passes no extra, so the page then opens with "not
        // needed" checked and the detail groups hidden.
        intent.getBooleanExtra("isNeedReimbursement", false)
    }

    /**
     * These strings mirror the EditTexts through the TextWatchers in initListener; they stay empty
     * until the user types and are read only when saving.
     */
    private var contactName = ""

    private var contactPhone = ""

    private var mailingAddress = ""

    private var email = ""

    private var invoiceNotes = ""

    /**
     * Holds titles of both types; filter keeps the same bean objects, so isChecked set through the
     * adapter is stored on these beans too.
     */
    private val invoiceTitleList = arrayListOf<PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean>()

    override fun onSuccess2(result: Any?, taskId: Int) {
        // Dismissed before the taskId check, so any task result, handled or not, closes the
        // loading dialog.
        LoadingDialogHelper.dismissWithDelay()
        when (taskId) {
            1000 -> {
                (result as PrivateFlightInvoiceHeaderBean?).also {
                    if (it == null) {
                        Logger.logError("PrivateFlightReimburseOptionActivity", "查询发票列表，返回数据为空")
                        return
                    }

                    invoiceTitleList.clear()
                    // A missing data or list clears the stored titles, so the adapter below then
                    // receives an empty list.
                    invoiceTitleList.addAll(it.data?.list ?: listOf())

                    // The fresh list is filtered by whichever type box is checked. If neither is
                    // checked, the list is stored but the adapter keeps its old contents.
                    if (generalInvoiceCheckBox.isChecked) {
                        // 过滤出符合要求的数据，更新适配器
                        invoiceHeaderAdapter.setNewData(invoiceTitleList.filter { data ->
                            data.invoiceType == "1"
                        })
                    } else if (specialInvoiceCheckBox.isChecked) {
                        // 过滤出符合要求的数据，更新适配器
                        invoiceHeaderAdapter.setNewData(invoiceTitleList.filter { data ->
                            data.invoiceType == "2"
                        })
                    } else {
                        Logger.logError("PrivateFlightReimburseOptionActivity", "未选择服务发票类型")
                    }
                }
            }

            else -> {
                Logger.logError("PrivateFlightReimburseOptionActivity", "taskId:$taskId：未处理")
            }
        }
    }

    override fun initListener() {
        //返回
        backView.setOnClickListener {
            finish()
        }
        //需要报销单击
        needCheckBox.setOnClickListener {
            // The two boxes act as a radio pair. A click first toggles the clicked box, and this
            // line sets the other to the opposite, so after any click exactly one is checked. For
            // example, tapping an already checked "need" box unchecks it and checks "not need".
            notNeedCheckBox.isChecked = !needCheckBox.isChecked
        }
        //不需要报销单击
        notNeedCheckBox.setOnClickListener {
            needCheckBox.isChecked = !notNeedCheckBox.isChecked
        }
        //需要报销改变
        needCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Checked-change listeners also fire for the programmatic change made in the
                // partner's click listener. That is why each box only handles its own true case
                // and leaves hiding to the other box's listener.
                receivingInformationAllGroup.visible()
                invoiceNotesGroup.visible()
                invoiceGroup.visible()
            }
        }
        //不需要报销改变
        notNeedCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Reached when "not need" becomes checked, either by a direct click or by
                // unchecking "need". The entered text is kept in the fields, only hidden.
                receivingInformationAllGroup.gone()
                invoiceNotesGroup.gone()
                invoiceGroup.gone()
            }
        }
        //接收联系人修改
        inputContactNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Stored as typed, with no trimming; a value of spaces only passes the emptiness
                // check on save.
                contactName = s.toString()
            }
        })
        //接收电话号码修改
        inputContactPhoneView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                contactPhone = s.toString()
            }
        })
        //邮寄地址修改
        inputMailingAddressView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                mailingAddress = s.toString()
            }
        })
        //邮箱地址修改
        inputEmailView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                email = s.toString()
            }
        })
        //发票备注修改
        inputInvoiceNotesView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable becomes an empty string. The counter shows length against the
                // 100-character input filter from initView, so 37 characters display "37/100".
                invoiceNotes = s?.toString() ?: ""
                // 更新数量
                invoiceNotesCountView.text = "${s?.length ?: 0}/${100}"
            }

        })
        //1类型发票点击选择
        generalInvoiceCheckBox.setOnClickListener {
            // Same radio pairing as the reimbursement boxes, applied to the two invoice types.
            specialInvoiceCheckBox.isChecked = !generalInvoiceCheckBox.isChecked
        }
        //2类型发票点击选择
        specialInvoiceCheckBox.setOnClickListener {
            generalInvoiceCheckBox.isChecked = !specialInvoiceCheckBox.isChecked
        }
        //1类型发票改变
        generalInvoiceCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 过滤出符合要求的数据，更新适配器
                invoiceHeaderAdapter.setNewData(invoiceTitleList.filter {
                    // Types are compared as the strings "1" and "2". Switching types swaps the
                    // adapter data without re-querying, using the list already held.
                    it.invoiceType == "1"
                })
            }
        }
        //2类型发票改变
        specialInvoiceCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // 过滤出符合要求的数据，更新适配器
                invoiceHeaderAdapter.setNewData(invoiceTitleList.filter {
                    it.invoiceType == "2"
                })
            }
        }
        //发票抬头子项单击
        invoiceHeaderAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // Single selection: every displayed title is unchecked and then the tapped one is
                // checked. Titles of the other type are not in the adapter data, so their flags
                // are left as they were.
                R.id.item_prf_ih_check_box -> {
                    invoiceHeaderAdapter.data.forEach {
                        (it as PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean).isChecked =
                            false
                    }
                    (invoiceHeaderAdapter.data[position] as PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean).isChecked =
                        true
                    // The whole range is redrawn because the previously checked row can be
                    // anywhere in the list.
                    invoiceHeaderAdapter.notifyItemRangeChanged(0, invoiceHeaderAdapter.data.size)
                }
            }
        }
        //发票抬头单击编辑
        invoiceHeaderAdapter.setOnItemClickListener { adapter, view, position ->
            val beanData =
                invoiceHeaderAdapter.data[position] as PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean
            // Editing passes the tapped bean and its own type, with isEdit true. A RESULT_OK
            // return triggers a fresh query through invoiceTitleLauncher.
            invoiceTitleLauncher.launch(Bundle().apply {
                putString("sourceType", "reimburseOption")
                putString("invoiceType", beanData.invoiceType)
                putParcelable("invoiceTitleBean", beanData)
                putBoolean("isEdit", true)
            })
        }
        //添加发票抬头
        addInvoiceTitleView.setOnClickListener {
            // Adding needs a type to file the new title under.
            if (!generalInvoiceCheckBox.isChecked && !specialInvoiceCheckBox.isChecked) {
                ToastUtils2.show("请选择一种服务发票类型")
                return@setOnClickListener
            }

            // 最多添加5个
            val generalLimitReached = if (generalInvoiceCheckBox.isChecked) {
                // The limit is five titles per type, counted only for the checked type. With five
                // type "1" titles and three type "2" titles, adding is blocked while general is
                // checked but allowed while special is checked.
                invoiceTitleList.filter { data ->
                    data.invoiceType == "1"
                }.size >= 5
            } else false

            val specialLimitReached = if (specialInvoiceCheckBox.isChecked) {
                invoiceTitleList.filter { data ->
                    data.invoiceType == "2"
                }.size >= 5
            } else false

            if (generalLimitReached || specialLimitReached) {
                IOSDialog(this@PrivateFlightReimburseOptionActivity).apply {
                    setTitle("提示")
                    setMessageCentered("您好，您的发票抬头数量已达上限，暂不支持新增抬头，请选择现有抬头进行修改。")
                    // The negative button is hidden, so the dialog offers only the confirm button
                    // with no action.
                    negativeButton.gone()
                    setMessageTextSize(18)
                    setPositiveButtonTextColor(ContextCompat.getColor(this@PrivateFlightReimburseOptionActivity, R.color.color_16c9c5))
                    setPositiveButtonAndDismiss("确定", null)
                }.show()
                return@setOnClickListener
            }

            // A new title takes its type from the checked box and carries no bean, with isEdit
            // false.
            invoiceTitleLauncher.launch(Bundle().apply {
                putString("sourceType", "reimburseOption")
                if (generalInvoiceCheckBox.isChecked) putString("invoiceType", "1")
                else putString("invoiceType", "2")
                putBoolean("isEdit", false)
            })
        }
        //保存
        saveView.setOnClickListener {
            //需要报销的情况下，执行必要判断
            if (needCheckBox.isChecked) {
                // All four contact fields are required, while invoice notes are optional and may
                // be empty.
                if (TextUtils.isEmpty(contactName) || TextUtils.isEmpty(contactPhone) || TextUtils.isEmpty(
                        mailingAddress
                    ) || TextUtils.isEmpty(email)
                ) {
                    ToastUtils2.show("请补充收件信息")
                    return@setOnClickListener
                }

                // 无抬头信息
                if (invoiceHeaderAdapter.data.isEmpty()) {
                    // This checks only the titles of the checked type, so titles saved under the
                    // other type do not satisfy it.
                    ToastUtils2.show("请维护您的发票抬头信息")
                    return@setOnClickListener
                }

                // 如果当前存在有效的数据，则需要选择一个抬头作为本次开票抬头
                val data = invoiceHeaderAdapter.data.find {
                    it.isChecked == true
                }
                // data is null when no displayed title is checked, so this also covers a list
                // where nothing has been chosen yet.
                if (data?.isChecked != true) {
                    ToastUtils2.show("请选择本次开票使用的抬头")
                    return@setOnClickListener
                }

                // The caller reads these keys from the Bundle stored under
                // "reimbursementOptionResult". The title is identified by invoiceId, and its type
                // is taken from the chosen bean.
                val result = Bundle()
                result.putBoolean("isNeedReimbursement", true)
                if (needCheckBox.isChecked) {
                    result.putString("contactName", contactName)
                    result.putString("contactPhone", contactPhone)
                    result.putString("mailingAddress", mailingAddress)
                    result.putString("email", email)
                    result.putString("invoiceNotes", invoiceNotes)
                    result.putString("serviceInvoiceType", data.invoiceType)
                    result.putString("invoiceTitleId", data.invoiceId)
                }
                val intent = Intent()
                intent.putExtra("reimbursementOptionResult", result)
                setResult(RESULT_OK, intent)
                finish()
            } else if (notNeedCheckBox.isChecked) {
                // Declining reimbursement returns only the flag; the contact, notes and title
                // values are not sent back.
                val result = Bundle()
                result.putBoolean("isNeedReimbursement", false)
                val intent = Intent()
                intent.putExtra("reimbursementOptionResult", result)
                setResult(RESULT_OK, intent)
                finish()
            } else {
                // Reached only if neither box is checked; the screen stays open and nothing is
                // returned.
                Logger.logError("PrivateFlightReimburseOptionActivity", "无效操作")
            }
        }
    }

    override fun initData() {
        // Both boxes are set from the extra, so exactly one starts checked.
        needCheckBox.isChecked = isNeedReimbursement
        notNeedCheckBox.isChecked = !isNeedReimbursement
        // Visibility is set directly here rather than through the checked-change listeners, so it
        // matches the starting choice either way.
        if (isNeedReimbursement) {
            receivingInformationAllGroup.visible()
            invoiceNotesGroup.visible()
            invoiceGroup.visible()
        } else {
            receivingInformationAllGroup.gone()
            invoiceNotesGroup.gone()
            invoiceGroup.gone()
        }
        // General is the default type, so the first query result is filtered to type "1" titles.
        generalInvoiceCheckBox.isChecked = true

        // The title list is queried on every open, even when reimbursement is not needed and the
        // invoice group is hidden.
        LoadingDialogHelper.showInternal(this)
        invoiceTitleModel.queryInvoiceTitles()
    }

    override fun initView(savedInstanceState: Bundle?) {
        //超链接监听
        hintView.movementMethod = LinkMovementMethod.getInstance()
        hintView.highlightColor = Color.TRANSPARENT
        hintView.text = SpannedString(SpannableStringBuilder().apply {
            var sp = ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightReimburseOptionActivity, R.color.color_f86e21))
            var strSp = AbsoluteSizeSpan(14, true)
            var strSpanList: Array<Any> = arrayOf(sp, strSp)
            // Each segment follows the same pattern: record start and end at the current length,
            // add the text's length to end, append the text, then apply the spans to [start, end).
            // For the first segment that gives 0 to 5.
            var strSpanStart = length
            var strSpanEnd = length
            strSpanEnd += "温馨提示 ".length
            append("温馨提示 ")

            for ((index, span) in strSpanList.withIndex()) {
                // SPAN_INCLUSIVE_EXCLUSIVE applies each span to its own range, and sizes are in dp
                // because AbsoluteSizeSpan is created with true.
                setSpan(span, strSpanStart, strSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            strSpanStart = length
            strSpanEnd = length
            // The end offset is computed from the same literal that is appended next, so both
            // strings must be edited together or the spans will drift.
            strSpanEnd += "您好，本次提供的报销凭证为纸质客票行程单和服务费电子发票，纸质凭证寄送采用顺丰到付方式。若您对发票开具或寄送存在相关问题，请联系人工客服".length
            sp = ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightReimburseOptionActivity, R.color.color_313333))
            strSp = AbsoluteSizeSpan(12, true)
            strSpanList = arrayOf(sp, strSp)
            append("您好，本次提供的报销凭证为纸质客票行程单和服务费电子发票，纸质凭证寄送采用顺丰到付方式。若您对发票开具或寄送存在相关问题，请联系人工客服")

            for ((index, span) in strSpanList.withIndex()) {
                setSpan(span, strSpanStart, strSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            strSpanStart = length
            strSpanEnd = length
            //设置起始和终止位置
            strSpanEnd += "400-000-0000".length

            sp = ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightReimburseOptionActivity, R.color.color_16c9c5))
            strSp = AbsoluteSizeSpan(12, true)
            // Tapping the number asks requestAndCall to request the call permission and
            // dial. The trailing lambda shows a toast saying the call cannot be made without
            // permission.
            val cs: ClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    requestAndCall(
                        this@PrivateFlightReimburseOptionActivity,
                        phoneNumber = "400-000-0000",
                        type = 1
                    ) {
                        ToastUtils2.show("未获取到权限，无法拨打电话")
                    }
                }
            }

            // Only this segment gets a ClickableSpan, so the rest of the hint is plain styled
            // text.
            strSpanList = arrayOf(sp, strSp, cs)

            append("400-000-0000")

            for ((index, span) in strSpanList.withIndex()) {
                setSpan(span, strSpanStart, strSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            strSpanStart = length
            strSpanEnd = length
            strSpanEnd += "进行处理。".length
            sp = ForegroundColorSpan(ContextCompat.getColor(this@PrivateFlightReimburseOptionActivity, R.color.color_313333))
            strSp = AbsoluteSizeSpan(12, true)
            strSpanList = arrayOf(sp, strSp)
            append("进行处理。")

            for ((index, span) in strSpanList.withIndex()) {
                setSpan(span, strSpanStart, strSpanEnd, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }
        })
        // The adapter is attached empty; its data arrives from onSuccess or from the type
        // checked-change listeners.
        invoiceHeaderListView.layoutManager = LinearLayoutManager(this)
        invoiceHeaderListView.adapter = invoiceHeaderAdapter
        // All detail groups start hidden, and initData shows them when reimbursement is needed.
        receivingInformationAllGroup.gone()
        invoiceNotesGroup.gone()
        invoiceGroup.gone()

        // 设置发票备注长度限制
        inputInvoiceNotesView.filters = arrayOf(InputFilter.LengthFilter(100))
        // The starting counter matches the 100-character filter set just above; afterTextChanged
        // updates it from then on.
        invoiceNotesCountView.text = "${0}/${100}"
    }

    /**
     * Layout resource inflated by BaseActivity; every lazy findViewById above depends on ids in
     * this layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_private_flight_reimburse_option

    override fun initStatusBar() {
        // Status bar styling is delegated to StatusBarHelper for this activity.
        StatusBarHelper.setup(this)
    }

    override fun onFailure2(taskId: Int) {
        // A failed query only closes the loading dialog; the stored list and adapter keep whatever
        // they held before.
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun onDestroy() {
        // Nothing is released here beyond what the superclass does; the launcher and model are
        // tied to the activity's lifetime.
        super.onDestroy()

    }
}
