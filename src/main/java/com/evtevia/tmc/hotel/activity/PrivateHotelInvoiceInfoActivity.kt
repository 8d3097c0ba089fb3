/*
 * Lets the user pick an electronic general or special invoice, choose one saved invoice title of
 * that type, enter a receiving email and a note, and submit them for the order named in the
 * intent. initView sets the default type and, when an existing invoice detail is passed in, fills
 * in the email, the note and the type. initData shows a loading dialog and asks the presenter for
 * the title list. Replies come back through onSuccess2, keyed by code. invoiceHeaders keeps every
 * title of both types, while the adapter only shows the titles of the checked type.
 */
package com.evtevia.tmc.hotel.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evtevia.tmc.hotel.R
import com.evtevia.tmc.hotel.adapter.PrivateHotelInvoiceHeaderAdapter
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceDetailBean
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean
import com.evtevia.ui.dialog.IOSDialog
import app.hotel.PrivateHotelAddInvoiceContract
import app.hotel.invoice.HotelInvoiceTitleManager
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import app.ext.gone
import app.ext.toEditable
import app.util.Logger
import app.util2.StatusBarHelper
import toast.ToastUtils2
import androidx.activity.result.ActivityResultLauncher

// 酒店-发票信息
class PrivateHotelInvoiceInfoActivity : BaseHotelActivity(),
    ResultListener {

    /**
     * Empty string when the extra is missing; it is passed as is to submitInvoice.
     */
    private val orderNum: String by lazy {
        intent.getStringExtra("orderNum") ?: ""
    }

    /**
     * When present, it fills the form in initView and marks its matching title as checked after
     * every list load.
     */
    private val invoiceDetailBean: PrivateHotelInvoiceDetailBean.DataBean? by lazy {
        intent.getParcelableExtra("invoiceDetailBean")
    }
    // 顶部返回按钮
    private val backView: ImageView by lazy {
        findViewById(R.id.prh_action_bar_back_view)
    }
    // 标题
    private val titleView: TextView by lazy {
        findViewById(R.id.prh_action_bar_title_view)
    }
    // 接收电子邮件视图
    private val inputEmailView: EditText by lazy {
        findViewById(R.id.prh_invoice_info_input_web_mail_address_view)
    }
    // 备注输入视图
    private val inputInvoiceNotesView: EditText by lazy {
        findViewById(R.id.prh_order_details_invoice_notes_input_view)
    }
    // 备注字数
    private val invoiceNotesCountView: TextView by lazy {
        findViewById(R.id.prh_order_details_invoice_notes_count_view)
    }
    // 电子普票单选框
    private val generalInvoiceCheckBox: CheckBox by lazy {
        findViewById(R.id.prh_invoice_info_general_invoice_check_box)
    }
    // 电子普票标签
    private val generalInvoiceLabelView: TextView by lazy {
        findViewById(R.id.prh_invoice_info_general_invoice_label_view)
    }
    // 电子专票单选框
    private val specialInvoiceCheckBox: CheckBox by lazy {
        findViewById(R.id.prh_invoice_info_special_invoice_check_box)
    }
    // 电子专票标签
    private val specialInvoiceLabelView: TextView by lazy {
        findViewById(R.id.prh_invoice_info_special_invoice_label_view)
    }
    // 发票抬头列表
    private val invoiceHeaderListView: RecyclerView by lazy {
        findViewById(R.id.prh_invoice_info_invoice_header_list_view)
    }
    // 发票抬头新增按钮
    private val addInvoiceHeaderView: TextView by lazy {
        findViewById(R.id.prh_invoice_info_add_invoice_header_view)
    }
    // 保存发票按钮
    private val saveView: TextView by lazy {
        findViewById(R.id.prh_invoice_info_save_view)
    }

    private val headerAdapter: PrivateHotelInvoiceHeaderAdapter by lazy {
        PrivateHotelInvoiceHeaderAdapter()
    }

    /**
     * Built with this activity, whose ResultListener overrides below handle its replies.
     */
    private val presenter: HotelInvoiceTitleManager by lazy {
        HotelInvoiceTitleManager(this, this)
    }

    /**
     * Set up as a property initializer because registerForActivityResult must be called before the
     * activity is started. Only RESULT_OK reloads the title list; any other result is only logged.
     */
    private val headerResultLauncher: ActivityResultLauncher<Bundle> =
        registerForActivityResult(PrivateHotelAddInvoiceContract()) { integer ->
            if (integer == RESULT_OK) {
                Logger.logDebug("PrivateHotelInvoiceInfoActivity", "新增、编辑发票抬头后返回")
                LoadingDialogHelper.showInternal(this)
                presenter.queryTitleList()
            } else {
                Logger.logDebug("PrivateHotelInvoiceInfoActivity", "未处理发票抬头后返回")
            }
        }

    /**
     * Copies of the two text fields that onSaveClick reads instead of the views; the TextWatchers
     * keep them current, and initView also sets them directly.
     */
    private var email: String = ""
    private var invoiceNotes: String = ""

    /**
     * Holds titles of both types: "1" is the general invoice and "2" is the special invoice.
     */
    private val invoiceHeaders = ArrayList<PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean>()

    override fun setListeners() {
        backView.setOnClickListener(::onBackClick)
        inputEmailView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                email = s?.toString() ?: ""
            }
        })
        inputInvoiceNotesView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                invoiceNotes = s?.toString() ?: ""
                // Shows the current length against the 100-character LengthFilter from initView,
                // so 37 characters reads "37/100".
                invoiceNotesCountView.text =
                    "${s?.length ?: 0}/100"
            }
        })
        // The click handlers keep the two boxes mutually exclusive. The checked-change handlers
        // refilter the list when a box becomes checked, which also happens when initView or a
        // click handler sets isChecked in code.
        generalInvoiceCheckBox.setOnClickListener(::onGeneralCheckBoxClick)
        specialInvoiceCheckBox.setOnClickListener(::onSpecialCheckBoxClick)
        generalInvoiceCheckBox.setOnCheckedChangeListener(::onGeneralInvoiceChecked)
        specialInvoiceCheckBox.setOnCheckedChangeListener(::onSpecialInvoiceChecked)
        headerAdapter.setOnItemChildClickListener(::onHeaderCheckClick)
        headerAdapter.setOnItemClickListener(::onHeaderItemClick)
        addInvoiceHeaderView.setOnClickListener(::onAddInvoiceHeaderClick)
        saveView.setOnClickListener(::onSaveClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onGeneralCheckBoxClick(view: View?) {
        // Sets special to the opposite of general. If general is checked and the user taps it,
        // general turns off and special turns on, which fires onSpecialInvoiceChecked and shows
        // the type "2" titles.
        specialInvoiceCheckBox.isChecked = !generalInvoiceCheckBox.isChecked
    }

    private fun onSpecialCheckBoxClick(view: View?) {
        generalInvoiceCheckBox.isChecked = !specialInvoiceCheckBox.isChecked
    }

    private fun onGeneralInvoiceChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.logDebug("PrivateHotelInvoiceInfoActivity", "电子普票 = $isChecked")
        if (isChecked) {
            // Only the box that becomes checked refilters. The filtered list shares its item
            // objects with invoiceHeaders, so isChecked flags survive switching types and back.
            headerAdapter.setNewData(invoiceHeaders.filter { it.invoiceType == "1" })
        }
    }

    private fun onSpecialInvoiceChecked(buttonView: CompoundButton?, isChecked: Boolean) {
        Logger.logDebug("PrivateHotelInvoiceInfoActivity", "电子专票 = $isChecked")
        if (isChecked) {
            headerAdapter.setNewData(invoiceHeaders.filter { it.invoiceType == "2" })
        }
    }

    private fun onHeaderCheckClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        Logger.logDebug("PrivateHotelInvoiceInfoActivity", "当前选择的position = $position")
        // Only the row's check box acts as a radio choice. It clears every visible item before
        // checking one, so onSaveClick finds at most one checked title on screen.
        if (view.id == R.id.item_pr_hotel_ih_check_box) {
            headerAdapter.data.forEach {
                it.isChecked = false
            }
            headerAdapter.data[position].isChecked = true
            // Redraws every row so the previously checked row shows as unchecked.
            headerAdapter.notifyItemRangeChanged(0, headerAdapter.itemCount)
        }
    }

    private fun onHeaderItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // A row tap opens the edit screen with isAdd false, the item's type and the item itself; a
        // result of RESULT_OK reloads the list.
        val currentItem = headerAdapter.getItem(position)
        headerResultLauncher.launch(Bundle().apply {
            putBoolean("isAdd", false)
            putString("invoiceType", currentItem?.invoiceType)
            putParcelable("invoiceHeaderBean", currentItem)
        })
    }

    private fun onAddInvoiceHeaderClick(view: View) {
        // Adding needs a chosen type, because the new title's type comes from the checked box.
        if (!generalInvoiceCheckBox.isChecked && !specialInvoiceCheckBox.isChecked) {
            ToastUtils2.showText("请选择发票类型")
            return
        }
        // The limit is five titles per type, counted over invoiceHeaders for the checked type
        // only. With five type "1" titles, general checked shows the dialog, but special checked
        // with three type "2" titles opens the add screen.
        var generalExceedLimit = if (generalInvoiceCheckBox.isChecked) {
            invoiceHeaders.filter { it.invoiceType == "1" }.size >= 5
        } else {
            false
        }
        var specialExceedLimit = if (specialInvoiceCheckBox.isChecked) {
            invoiceHeaders.filter { it.invoiceType == "2" }.size >= 5
        } else {
            false
        }
        if (generalExceedLimit || specialExceedLimit) {
            // A notice with only the OK button; the negative button is hidden.
            IOSDialog(this).apply {
                setTitle("提示")
                setMessageCentered("您好，您的发票抬头数量已达上限，暂不支持新增抬头，请选择现有抬头进行修改。")
                negativeButton.gone()
                setPositiveButtonTextSize(18)
                setPositiveButtonTextColor(ContextCompat.getColor(this@PrivateHotelInvoiceInfoActivity, R.color.color_16c9c5))
                setPositiveButtonAndDismiss("确定", null)
                show()
            }
        } else {
            // The type comes from whichever box is checked, and the guard above ensures one of
            // them is.
            headerResultLauncher.launch(Bundle().apply {
                if (generalInvoiceCheckBox.isChecked) {
                    putString("invoiceType", "1")
                } else {
                    putString("invoiceType", "2")
                }
                putBoolean("isAdd", true)
            })
        }
    }

    private fun onSaveClick(view: View) {
        // Only checks that the email is not empty; its format is not checked here.
        if (email.isEmpty()) {
            ToastUtils2.showTextRes(R.string.private_hotel_str_input_web_email_address)
            return
        }
        // Any state other than general being checked sends "2".
        val invoiceType = if (generalInvoiceCheckBox.isChecked) "1" else "2"
        // Searches only the titles now shown in the adapter, that is, those of the checked type.
        val invoiceTitle = headerAdapter.data.firstOrNull { it.isChecked }
        if (invoiceTitle == null) {
            ToastUtils2.showText("请选择一个有效的发票抬头")
            return
        }
        LoadingDialogHelper.showInternal(this)
        presenter.submitInvoice(orderNum, invoiceType, email, invoiceNotes, invoiceTitle)
    }

    /**
     * Code 1000 is handled as the title list reply and code 1001 as the submit reply. The loading
     * dialog is dismissed for every code, including ones not handled below.
     */
    override fun onSuccess2(result: Any?, code: Int) {
        LoadingDialogHelper.dismissWithDelay()
        if (code == 1000) {
            if (result == null) {
                return
            }
            // For code 1000 the result is cast to PrivateHotelInvoiceHeaderBean.
            result as PrivateHotelInvoiceHeaderBean
            invoiceHeaders.clear()
            // Null data or a null list leaves an empty title list.
            invoiceHeaders.addAll(result.data?.list ?: emptyList())
            // Marks the title whose invoiceId matches the passed-in invoice on every reload,
            // including reloads after adding or editing a title.
            invoiceDetailBean?.let { detail ->
                invoiceHeaders.firstOrNull { it.invoiceId == detail.invoiceId }?.also {
                    it.isChecked = true
                }
            }
            // 请求成功，刷新发票抬头列表
            if (generalInvoiceCheckBox.isChecked) {
                // Refills the adapter for the checked type, because a fresh list does not trigger
                // the checked-change handlers.
                headerAdapter.setNewData(invoiceHeaders.filter { it.invoiceType == "1" })
            } else {
                headerAdapter.setNewData(invoiceHeaders.filter { it.invoiceType == "2" })
            }
        } else if (code == 1001) {
            if (result == null) {
                return
            }
            // 保存发票成功，返回上一页面
            setResult(RESULT_OK)
            // RESULT_OK tells the calling screen that the invoice was saved.
            finish()
        }
    }

    /**
     * Only hides the loader; the title list and form stay as they were.
     */
    override fun onFailure2(code: Int) {
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun initData() {
        LoadingDialogHelper.showInternal(this)
        presenter.queryTitleList()
    }

    override fun initView(savedInstanceState: Bundle?) {
        titleView.text = "发票"
        invoiceHeaderListView.layoutManager = LinearLayoutManager(this)
        invoiceHeaderListView.adapter = headerAdapter
        // General is the default, and a passed-in invoice may override it below.
        generalInvoiceCheckBox.isChecked = true
        // The cap matches the "/100" counter in the notes TextWatcher.
        inputInvoiceNotesView.filters = arrayOf(
            InputFilter.LengthFilter(100))
        invoiceDetailBean?.let {
            // email and invoiceNotes are also set directly, so they are right whether or not the
            // watchers are attached yet.
            inputEmailView.text = it.receiveMail?.toEditable()
            email = it.receiveMail ?: ""
            inputInvoiceNotesView.text = it.remark?.toEditable()
            invoiceNotes = it.remark ?: ""
            // For an unknown type the error is logged and general stays checked from the default
            // above.
            when (it.invoiceType) {
                "1" -> {
                    // Both boxes are set explicitly, because setting isChecked in code fires only
                    // the checked-change listeners and not the click handlers that pair them.
                    generalInvoiceCheckBox.isChecked = true
                    specialInvoiceCheckBox.isChecked = false
                }
                "2" -> {
                    generalInvoiceCheckBox.isChecked = false
                    specialInvoiceCheckBox.isChecked = true
                }
                else -> {
                    Logger.logError("PrivateHotelInvoiceInfoActivity", "数据异常，未知的发票类型：" + it.invoiceType)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_private_hotel_invoice_info

    override fun injectDependencies() {
        StatusBarHelper.setup(this)
    }

    companion object {

    }

}
