/*
 * Lets the user add or edit one hotel invoice title, for invoice type "1" or "2" as passed in the
 * launching Intent. initView reads the Intent extras (isAdd, invoiceType, invoiceHeaderBean) and
 * picks which form sections, asterisks and hint to show. In edit mode it also copies the bean into
 * both the EditTexts and the matching string properties. bindListeners keeps those properties in
 * step with the EditTexts through TextWatchers, and the save button validates them before calling
 * presenter.saveTitle. The response arrives in onSuccess2, which either shows a message dialog and
 * stays on the page, or finishes with RESULT_OK.
 */
package com.evtevia.tmc.hotel.activity

import android.app.Activity
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.callback.ResultListener
import app.hotel.invoice.HotelInvoiceTitleManager
import ext.dpToPxInt
import ext.getObjectWithDefault
import ext.getStringWithDefault
import app.ext.gone
import ext.parseObjectWithDefault
import app.ext.toEditable
import app.ext.visible
import app.util.Logger
import com.evtevia.tmc.hotel.R
import com.evtevia.tmc.hotel.bean.PrivateHotelInvoiceHeaderBean
import com.evtevia.ui.dialog.IOSDialog
import app.util2.StatusBarHelper
import toast.ToastUtils2
import ext.ViewUtils.visible
import ext.ViewUtils.gone

/**
 * 添加发票抬头页
 */
class PrivateHotelAddInvoiceActivity: BaseHotelActivity(), ResultListener {

    private val backView: ImageView by lazy { findViewById(R.id.prh_action_bar_back_view) }
    private val titleView: TextView by lazy { findViewById(R.id.prh_action_bar_title_view) }
    private val invoiceHeaderTypeLayout: LinearLayout by lazy { findViewById(R.id.pr_hotel_aih_invoice_header_type_layout) }
    private val enterpriseType: CheckBox by lazy { findViewById(R.id.pr_hotel_aih_enterprise_check_box) }
    private val personType: CheckBox by lazy { findViewById(R.id.pr_hotel_aih_person_check_box) }
    private val enterpriseContentLayout: LinearLayout by lazy { findViewById(R.id.pr_hotel_aih_enterprise_content_layout) }
    private val personContentLayout: LinearLayout by lazy { findViewById(R.id.pr_hotel_aih_person_content_layout) }
    /**
     * These four asterisk views mark address, phone, bank name and bank account as required; they
     * are shown only for invoice type "2", where submitInvoice really requires all four.
     */
    private val companyAddressAsteriskView: TextView by lazy { findViewById(R.id.ui_layout_ite_company_address_asterisk_view) }
    private val companyPhoneAsteriskView: TextView by lazy { findViewById(R.id.ui_layout_ite_company_phone_asterisk_view) }
    private val bankNameAsteriskView: TextView by lazy { findViewById(R.id.ui_layout_ite_bank_name_asterisk_view) }
    private val bankAccountAsteriskView: TextView by lazy { findViewById(R.id.ui_layout_ite_bank_account_asterisk_view) }
    /**
     * Label padding depends on the asterisks: 10dp start padding when they are hidden (type "1")
     * and 4dp when they are shown (type "2").
     */
    private val companyAddressLabelView: TextView by lazy { findViewById(R.id.ui_layout_ite_company_address_label_view) }
    private val companyPhoneLabelView: TextView by lazy { findViewById(R.id.ui_layout_ite_company_phone_label_view) }
    private val bankNameLabelView: TextView by lazy { findViewById(R.id.ui_layout_ite_bank_name_label_view) }
    private val bankAccountLabelView: TextView by lazy { findViewById(R.id.ui_layout_ite_bank_account_label_view) }
    private val enterpriseInputInvoiceTitleView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_invoice_title_view) }
    private val enterpriseInputTaxNumberView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_tax_no_view) }
    private val enterpriseInputCompanyAddressView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_company_address_view) }
    private val enterpriseInputCompanyPhoneView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_company_contact_view) }
    private val enterpriseInputBankNameView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_bank_name_view) }
    private val enterpriseInputBankAccountView: EditText by lazy { findViewById(R.id.ui_layout_ite_input_bank_account_view) }
    private val personInputInvoiceHeaderView: EditText by lazy { findViewById(R.id.ui_layout_itp_input_invoice_title_view) }
    private val hintView: TextView by lazy { findViewById(R.id.pr_hotel_aih_hint_view) }
    private val saveView: TextView by lazy { findViewById(R.id.pr_hotel_aih_save_view) }

    /**
     * The activity is passed in both constructor positions, the second time as its ResultListener.
     * The save requests are issued through this presenter, and their results are handled in
     * onSuccess2.
     */
    private val presenter: HotelInvoiceTitleManager by lazy { HotelInvoiceTitleManager(this, this) }

    /**
     * Defaults to true when the extra is missing, so a plain launch opens in add mode with an
     * empty form.
     */
    private val isAdd: Boolean by lazy { intent.getBooleanExtra("isAdd", true) }
    /**
     * Defaults to "1" when absent. Any value other than "1" or "2" matches no branch in initView
     * or the save handler, so nothing is set up and saving does nothing.
     */
    private val invoiceType: String by lazy { intent.getStringExtra("invoiceType") ?: "1" }

    /** 发票抬头数据（编辑时使用） */
    private val invoiceHeaderBean: PrivateHotelInvoiceHeaderBean.PrivateHotelInvoiceHeaderItemBean? by lazy {
        // Null in add mode or when the extra is missing. Every read below uses ?. with an ""
        // fallback, so a missing bean yields empty fields, not a crash.
        intent.getParcelableExtra("invoiceHeaderBean")
    }

    /**
     * These strings are the values the save handler and submitInvoice validate and send, not the
     * EditTexts directly. They are filled by the TextWatchers in bindListeners and, in edit mode,
     * directly in initView.
     */
    private var invoiceTitle = ""             // 发票抬头
    private var taxNumber = ""                // 纳税人识别号
    private var companyAddress = ""           // 公司注册地址
    private var companyPhone = ""             // 公司注册电话
    private var bankName = ""                 // 开户银行
    private var bankAccount = ""              // 公司银行账户
    /**
     * Holds the personal title (titleType "2"). It is separate from invoiceTitle because the two
     * forms use different EditTexts.
     */
    private var personInvoiceTitle = ""

    override fun getLayoutId(): Int = R.layout.activity_private_hotel_add_invoice_header

    override fun initStatusBar() { StatusBarHelper.setStatusBar(this) }

    override fun initView(savedInstanceState: Bundle?) {
        titleView.text = "发票抬头"
        // Only the two title inputs are capped at 100 characters; the other inputs get no length
        // filter here.
        enterpriseInputInvoiceTitleView.filters = arrayOf(InputFilter.LengthFilter(100))
        personInputInvoiceHeaderView.filters = arrayOf(InputFilter.LengthFilter(100))
        Logger.logDebug(TAG, "发票类型 = $invoiceType")
        Logger.logDebug(TAG, "发票抬头数据 = $invoiceHeaderBean")
        when (invoiceType) {
            "1" -> {
                // 电子普票
                visible(invoiceHeaderTypeLayout)
                // Type "1" hides the required-field asterisks, because for an enterprise title
                // these four fields may be left all empty (see the save handler).
                gone(companyAddressAsteriskView)
                gone(companyPhoneAsteriskView)
                gone(bankNameAsteriskView)
                gone(bankAccountAsteriskView)
                companyAddressLabelView.setPadding(dpToPxInt(10), dpToPxInt(16), 0, dpToPxInt(16))
                companyPhoneLabelView.setPadding(dpToPxInt(10), dpToPxInt(16), 0, dpToPxInt(16))
                bankNameLabelView.setPadding(dpToPxInt(10), dpToPxInt(16), 0, dpToPxInt(16))
                bankAccountLabelView.setPadding(dpToPxInt(10), dpToPxInt(16), 0, dpToPxInt(16))
                // In add mode neither title type is preselected and both content layouts are
                // hidden, so the user must tick one checkbox before any input appears.
                if (isAdd) {
                    Logger.logDebug(TAG, "电子普票 新增")
                    enterpriseType.isChecked = false
                    personType.isChecked = false
                    gone(enterpriseContentLayout)
                    gone(personContentLayout)
                    gone(hintView)
                } else {
                    Logger.logDebug(TAG, "电子普票 编辑")
                    // 1：企业，2：个人
                    val titleType = invoiceHeaderBean?.titleType
                    if (titleType == "1") {
                        enterpriseType.isChecked = true
                        personType.isChecked = false
                        visible(enterpriseContentLayout)
                        gone(personContentLayout)
                        // Each value is assigned to the property as well as the EditText, so the
                        // property is correct even if no TextWatcher sees this setText.
                        invoiceTitle = invoiceHeaderBean?.companyName ?: ""
                        enterpriseInputInvoiceTitleView.setText(invoiceHeaderBean?.companyName.toEditable())
                        taxNumber = invoiceHeaderBean?.texNo ?: ""
                        enterpriseInputTaxNumberView.setText(invoiceHeaderBean?.texNo.toEditable())
                        companyAddress = invoiceHeaderBean?.companyAddress ?: ""
                        enterpriseInputCompanyAddressView.setText(invoiceHeaderBean?.companyAddress.toEditable())
                        companyPhone = invoiceHeaderBean?.companyPhone ?: ""
                        enterpriseInputCompanyPhoneView.setText(invoiceHeaderBean?.companyPhone.toEditable())
                        bankName = invoiceHeaderBean?.bankName ?: ""
                        enterpriseInputBankNameView.setText(invoiceHeaderBean?.bankName.toEditable())
                        bankAccount = invoiceHeaderBean?.bankAcctNo ?: ""
                        enterpriseInputBankAccountView.setText(invoiceHeaderBean?.bankAcctNo.toEditable())
                        // The hint goes with the enterprise form only, matching the checkbox
                        // listeners, which show it for enterprise and hide it for person.
                        visible(hintView)
                    } else if (titleType == "2") {
                        enterpriseType.isChecked = false
                        personType.isChecked = true
                        gone(enterpriseContentLayout)
                        visible(personContentLayout)
                        personInvoiceTitle = invoiceHeaderBean?.companyName ?: ""
                        personInputInvoiceHeaderView.setText(invoiceHeaderBean?.companyName.toEditable())
                        gone(hintView)
                    } else {
                        enterpriseType.isChecked = false
                        personType.isChecked = false
                        gone(enterpriseContentLayout)
                        gone(personContentLayout)
                    }
                }
                // Only the hint text is set here; its visibility is decided by the branches above
                // and by the checkbox click listeners.
                hintView.text = getString(R.string.ui_str_add_invoice_header_hint1)
            }
            "2" -> {
                // 电子专票
                gone(invoiceHeaderTypeLayout)
                visible(enterpriseContentLayout)
                gone(personContentLayout)
                visible(companyAddressAsteriskView)
                visible(companyPhoneAsteriskView)
                visible(bankNameAsteriskView)
                visible(bankAccountAsteriskView)
                companyAddressLabelView.setPadding(dpToPxInt(4), dpToPxInt(16), 0, dpToPxInt(16))
                companyPhoneLabelView.setPadding(dpToPxInt(4), dpToPxInt(16), 0, dpToPxInt(16))
                bankNameLabelView.setPadding(dpToPxInt(4), dpToPxInt(16), 0, dpToPxInt(16))
                bankAccountLabelView.setPadding(dpToPxInt(4), dpToPxInt(16), 0, dpToPxInt(16))
                // Add mode needs no extra setup for type "2", because the enterprise form is
                // already visible and its fields start empty.
                if (isAdd) {
                    Logger.logDebug(TAG, "电子专票 新增")
                } else {
                    Logger.logDebug(TAG, "电子专票 编辑")
                    invoiceTitle = invoiceHeaderBean?.companyName ?: ""
                    enterpriseInputInvoiceTitleView.setText(invoiceHeaderBean?.companyName.toEditable())
                    taxNumber = invoiceHeaderBean?.texNo ?: ""
                    enterpriseInputTaxNumberView.setText(invoiceHeaderBean?.texNo.toEditable())
                    companyAddress = invoiceHeaderBean?.companyAddress ?: ""
                    enterpriseInputCompanyAddressView.setText(invoiceHeaderBean?.companyAddress.toEditable())
                    companyPhone = invoiceHeaderBean?.companyPhone ?: ""
                    enterpriseInputCompanyPhoneView.setText(invoiceHeaderBean?.companyPhone.toEditable())
                    bankName = invoiceHeaderBean?.bankName ?: ""
                    enterpriseInputBankNameView.setText(invoiceHeaderBean?.bankName.toEditable())
                    bankAccount = invoiceHeaderBean?.bankAcctNo ?: ""
                    enterpriseInputBankAccountView.setText(invoiceHeaderBean?.bankAcctNo.toEditable())
                }
                hintView.text = getString(R.string.ui_str_add_invoice_header_hint2)
            }
        }
    }

    override fun initData() { }

    override fun bindListeners() {
        backView.setOnClickListener { finish() }
        // The click handler makes the two checkboxes exclusive by setting the other box to the
        // opposite state. For example, tapping an unchecked enterprise box checks it and unchecks
        // person. Tapping it again unchecks it and checks person, and the hint is then hidden.
        enterpriseType.setOnClickListener {
            personType.isChecked = !enterpriseType.isChecked
            if (enterpriseType.isChecked) visible(hintView) else gone(hintView)
        }
        personType.setOnClickListener {
            enterpriseType.isChecked = !personType.isChecked
            gone(hintView)
        }
        // Only the switch to checked changes layouts. A box being unchecked is ignored, because
        // the other box becoming checked at the same time already swaps the layouts.
        enterpriseType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                visible(enterpriseContentLayout)
                gone(personContentLayout)
            }
        }
        personType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                gone(enterpriseContentLayout)
                visible(personContentLayout)
            }
        }
        enterpriseInputInvoiceTitleView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            // Each watcher copies the full text after every edit; a null Editable is stored as "".
            override fun afterTextChanged(p0: Editable?) { invoiceTitle = p0?.toString() ?: "" }
        })
        enterpriseInputTaxNumberView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { taxNumber = p0?.toString() ?: "" }
        })
        enterpriseInputCompanyAddressView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { companyAddress = p0?.toString() ?: "" }
        })
        enterpriseInputCompanyPhoneView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { companyPhone = p0?.toString() ?: "" }
        })
        enterpriseInputBankNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { bankName = p0?.toString() ?: "" }
        })
        enterpriseInputBankAccountView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { bankAccount = p0?.toString() ?: "" }
        })
        personInputInvoiceHeaderView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) { }
            override fun afterTextChanged(p0: Editable?) { personInvoiceTitle = p0?.toString() ?: "" }
        })
        // A new title is saved with an empty invoiceId. An edit reuses the bean's invoiceId, or ""
        // if the bean or its id is missing.
        saveView.setOnClickListener {
            val invoiceId = if (isAdd) {
                // 新增
                ""
            } else {
                // 修改
                invoiceHeaderBean?.invoiceId ?: ""
            }
            when (invoiceType) {
                "1" -> {
                    // For an enterprise title of type "1", the four optional fields must be either
                    // all empty or all filled. Both of those cases go to submitInvoice, which
                    // still requires title and tax number. A mixed set lists the missing names in
                    // a long toast.
                    if (enterpriseType.isChecked) {
                        if (companyAddress.isEmpty() && companyPhone.isEmpty() && bankName.isEmpty() && bankAccount.isEmpty()) {
                            // 没有输入开票抬头信息，提交
                            submitInvoice(invoiceId, "1")
                        } else if (companyAddress.isNotEmpty() && companyPhone.isNotEmpty() && bankName.isNotEmpty() && bankAccount.isNotEmpty()) {
                            // 输入了完整的开票抬头信息，提交
                            submitInvoice(invoiceId, "1")
                        } else {
                            // Names are added in the fixed order address, phone, bank name, bank
                            // account. For example, with address and bank name empty, the loop
                            // builds "请填写公司地址、开户银行": the separator 、 follows every name except the
                            // one at lastIndex.
                            val emptyList = mutableListOf<String>()
                            if (companyAddress.isEmpty()) {
                                emptyList.add("公司地址")
                            }
                            if (companyPhone.isEmpty()) {
                                emptyList.add("公司电话")
                            }
                            if (bankName.isEmpty()) {
                                emptyList.add("开户银行")
                            }
                            if (bankAccount.isEmpty()) {
                                emptyList.add("银行账号")
                            }
                            var hint = "请填写"
                            emptyList.forEachIndexed { index, item ->
                                hint += if (index == emptyList.lastIndex) {
                                    "$item"
                                } else {
                                    "$item、"
                                }
                            }
                            ToastUtils2.toastLong(hint)
                        }
                    } else if (personType.isChecked) {
                        // 个人
                        if (personInvoiceTitle.isEmpty()) {
                            ToastUtils2.toastLong("请填写发票抬头信息")
                        } else {
                            // The personal title is sent with empty strings for every enterprise
                            // field. The second argument is "2" here and "1" in submitInvoice,
                            // matching the 1/2 titleType codes read in initView.
                            presenter.saveTitle(invoiceId, "2", "", personInvoiceTitle, "", "", "", "", "", "1")
                        }
                    }
                }
                "2" -> {
                    // Type "2" always goes through submitInvoice, where all six fields are
                    // required.
                    submitInvoice(invoiceId, "2")
                }
            }
        }
    }

    /**
     * Only request code 1002 is handled; results with any other code are ignored.
     */
    override fun onSuccess2(data: Any?, requestCode: Int) {
        when (requestCode) {
            1002 -> {
                // A null, empty or non-String result is logged and nothing else happens, so the
                // page stays open.
                val result = data as? String
                if (result.isNullOrEmpty()) {
                    Logger.logError(TAG, "返回数据为空")
                    return
                }
                // The body's "data" object carries bizCode and message. For example,
                // {"data":{"bizCode":"0"}} takes the else branch and closes the page with
                // RESULT_OK.
                val dataObject = result.parseObjectWithDefault().getObjectWithDefault("data")
                val bizCode = dataObject.getStringWithDefault("bizCode")
                val message = dataObject.getStringWithDefault("message")
                // bizCode "1" shows the server message in a one-button dialog. The activity does
                // not finish or set a result, so the user stays on the form.
                if (bizCode == "1") {
                    IOSDialog(this).apply {
                        setTitle("提示")
                        setMessageCentered(message)
                        negativeButton.gone()
                        setPositiveButtonAndDismiss("确定", null)
                        show()
                    }
                } else {
                    Logger.logDebug(TAG, "bizCode = $bizCode, 无需弹窗")
                    // RESULT_OK is set before finish so the calling screen receives it.
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
    }

    override fun onFailure2(requestCode: Int) { }

    /**
     * 提交发票抬头数据
     */
    private fun submitInvoice(invoiceId: String, invoiceType: String) {
        if (invoiceType == "1") {
            if (invoiceTitle.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_invoice_header_hint)
                return
            }
            if (taxNumber.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_tax_number_hint)
                return
            }
        } else if (invoiceType == "2") {
            if (invoiceTitle.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_invoice_header_hint)
                return
            }
            if (taxNumber.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_tax_number_hint)
                return
            }
            if (companyAddress.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_company_address_hint)
                return
            }
            if (companyPhone.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_company_phone_hint)
                return
            }
            if (bankName.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_bank_name_hint)
                return
            }
            if (bankAccount.isEmpty()) {
                ToastUtils2.toastShort(R.string.ui_str_bank_account_hint)
                return
            }
        } else {
            Logger.logError(TAG, "未知发票类型")
            return
        }
        presenter.saveTitle(invoiceId, "1", taxNumber, invoiceTitle, companyAddress, companyPhone, bankName, bankAccount, "", invoiceType)
    }

    companion object {
        /**
         * Tag used for all Logger calls in this activity.
         */
        private const val TAG = "PrivateHotelAddInvoiceHeaderActivity"
    }

}
