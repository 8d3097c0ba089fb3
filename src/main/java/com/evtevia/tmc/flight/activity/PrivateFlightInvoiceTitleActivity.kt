/*
 * Creates or edits an invoice title for a private flight order and sends it through
 * InvoiceTitleModel. Intent extras pick the invoice type ("1" or "2"), add or edit mode, and an
 * optional bean used to prefill the form. initView shapes the form from these extras, and
 * initListener wires the controls. Each EditText has a TextWatcher that copies its text into a
 * matching String field, and the save logic reads only those fields, never the views. Saving
 * validates by invoice type and title kind, then calls saveInvoice directly or through
 * submitInvoice. onSuccess2 either shows the server message in a dialog or finishes with
 * RESULT_OK.
 */
package com.evtevia.tmc.flight.activity

import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import com.evtevia.tmc.flight.R
import com.evtevia.tmc.flight.bean.PrivateFlightInvoiceHeaderBean
import com.evtevia.ui.dialog.IOSDialog
import ext.dpToPxInt
import ext.getObjectWithDefault
import ext.getStringWithDefault
import app.ext.gone
import ext.parseObjectWithDefault
import app.ext.toEditable
import app.ext.visible
import app.util.Logger
import picture.upload.InvoiceTitleModel
import app.util2.StatusBarHelper
import org.greenrobot.eventbus.EventBus
import toast.ToastUtils2

/**
 * InvoiceTitleModel is built with this activity as its view. Replies handled here arrive in
 * onSuccess2 under tag 1001.
 */
class PrivateFlightInvoiceTitleActivity: BaseActivity(), ResultListener {
    /** 返回按钮 */
    private val backView: ImageView by lazy {
        // Each view field calls findViewById on first access and caches the result. The id must
        // therefore exist in the content view that is showing when the field is first read.
        findViewById(R.id.prf_ro_back_view)
    }

    /** 发票抬头_布局 */
    private val invoiceTitleLayout: LinearLayout by lazy {
        findViewById(R.id.prf_ai_invoice_title_layout)
    }

    /** 企业_单选框 */
    private val enterpriseType: CheckBox by lazy {
        findViewById(R.id.prf_ai_enterprise_check_box)
    }

    /** 个人_单选框 */
    private val personType: CheckBox by lazy {
        findViewById(R.id.prf_ai_person_check_box)
    }

    /** 专票_公司地址_星号 */
    private val companyAddressAsteriskView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_company_address_asterisk_view)
    }

    /** 专票_公司电话_星号 */
    private val companyPhoneAsteriskView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_company_phone_asterisk_view)
    }

    /** 专票_开户银行名称_星号 */
    private val bankNameAsteriskView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_bank_name_asterisk_view)
    }

    /** 专票_银行帐号_星号 */
    private val bankAccountAsteriskView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_bank_account_asterisk_view)
    }

    /** 企业_公司地址_文本 */
    private val companyAddressLabelView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_company_address_label_view)
    }

    /** 企业_公司电话_文本 */
    private val companyPhoneLabelView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_company_phone_label_view)
    }

    /** 企业_开户银行名称_文本 */
    private val bankNameLabelView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_bank_name_label_view)
    }

    /** 企业_银行帐号_文本 */
    private val bankAccountLabelView: TextView by lazy {
        findViewById(R.id.ui_layout_ite_bank_account_label_view)
    }

    /** 企业内容_布局 */
    private val enterpriseContentLayout: LinearLayout by lazy {
        findViewById(R.id.prf_ai_enterprise_content_layout)
    }

    /** 个人内容_布局 */
    private val personContentLayout: LinearLayout by lazy {
        findViewById(R.id.prf_ai_person_content_layout)
    }

    /** 企业抬头_输入框 */
    private val enterpriseInputInvoiceTitleView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_invoice_title_view)
    }

    /** 企业_纳税人识别号_输入框 */
    private val enterpriseInputTaxNumberView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_tax_no_view)
    }

    /** 企业_公司地址_输入框 */
    private val enterpriseInputCompanyAddressView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_company_address_view)
    }

    /** 企业_公司电话_输入框 */
    private val enterpriseInputCompanyPhoneView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_company_contact_view)
    }

    /** 企业_开户银行名称_输入框 */
    private val enterpriseInputBankNameView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_bank_name_view)
    }

    /** 企业_开户银行账号_输入框 */
    private val enterpriseInputBankAccountView: EditText by lazy {
        findViewById(R.id.ui_layout_ite_input_bank_account_view)
    }

    /** 个人抬头_输入框 */
    private val personInputInvoiceTitleView: EditText by lazy {
        findViewById(R.id.ui_layout_itp_input_invoice_title_view)
    }

    /** 提示_文本 */
    private val hintView: TextView by lazy {
        findViewById(R.id.prf_ai_hint_view)
    }

    /** 保存_按钮 */
    private val saveView: TextView by lazy {
        findViewById(R.id.prf_ai_save_view)
    }

    /** 发票抬头相关业务Model */
    private val invoiceModel: InvoiceTitleModel by lazy {
        // Built lazily and only touched when saving. A model therefore exists only after the first
        // save attempt.
        InvoiceTitleModel(this)
    }

    /** 是否编辑模式（true：编辑模式 false：新增模式）*/
    private val isEdit: Boolean by lazy {
        // Defaults to true when the extra is missing. A caller that wants add mode must pass false
        // explicitly.
        intent.getBooleanExtra("isEdit", true)
    }

    /**
     * 发票类型（1：电子普票，2：专票）
     */
    private val invoiceType: String by lazy {
        // Any value other than "1" or "2" reaches the logging branches in initView and in
        // submitInvoice, and the save button then does nothing.
        intent.getStringExtra("invoiceType") ?: "1"
    }

    /** 发票抬头实体 */
    private val invoiceTitleBean: PrivateFlightInvoiceHeaderBean.PrivateFlightInvoiceHeaderItemBean? by lazy {
        // Null in add mode. Every read uses ?., so invoiceId falls back to "" and the prefill
        // falls back to empty text.
        intent.getParcelableExtra("invoiceTitleBean")
    }

    /** 当前发票抬头_企业名称 */
    private var companyName = ""

    /** 当前发票抬头_纳税人识别号 */
    private var taxNo = ""

    /** 当前发票抬头_公司地址 */
    private var companyAddress = ""

    /** 当前发票抬头_公司电话 */
    private var companyPhone = ""

    /** 当前发票抬头_开户银行名称 */
    private var bankName = ""

    /** 当前发票抬头_银行帐号 */
    private var bankAccount = ""

    /** 当前发票抬头_个人 */
    private var personInvoiceTitle = ""

    //#region 展示特定的数据，填充默认值

    /**
     * 填充企业发票抬头
     *
     */
    private fun fillEnterpriseFields() {
        // Calling this from initView does not depend on the checked-change listeners being
        // attached yet, because the layouts are also switched explicitly here.
        this.enterpriseType.isChecked = true
        this.personType.isChecked = false
        this.enterpriseContentLayout.visible()
        this.personContentLayout.gone()

        // Java里返回null，在Kotlin被解释为平台类型(platform types)，意味着它们可能为null也可能不为null，
        //   所以应该使用?.安全调用或!! 非空安全断言进行兼容安全处理
        this.companyName = invoiceTitleBean?.companyName ?: ""
        this.enterpriseInputInvoiceTitleView.text = invoiceTitleBean?.companyName?.toEditable()
        // The bean field is texNo while the state field is taxNo. Both the String field and the
        // EditText are set, so the values to submit match the prefilled text even if no
        // TextWatcher fires.
        this.taxNo = invoiceTitleBean?.texNo ?: ""
        this.enterpriseInputTaxNumberView.text = invoiceTitleBean?.texNo?.toEditable()
        this.companyAddress = invoiceTitleBean?.companyAddress ?: ""
        this.enterpriseInputCompanyAddressView.text = invoiceTitleBean?.companyAddress?.toEditable()
        this.companyPhone = invoiceTitleBean?.companyPhone ?: ""
        this.enterpriseInputCompanyPhoneView.text = invoiceTitleBean?.companyPhone?.toEditable()
        this.bankName = invoiceTitleBean?.bankName ?: ""
        this.enterpriseInputBankNameView.text = invoiceTitleBean?.bankName?.toEditable()
        this.bankAccount = invoiceTitleBean?.bankAcctNo ?: ""
        this.enterpriseInputBankAccountView.text = invoiceTitleBean?.bankAcctNo?.toEditable()
    }

    /**
     * 填充个人发票抬头
     *
     */
    private fun fillPersonFields() {
        // Used only when invoice type is "1" and the bean's titleType is "2". A personal title has
        // a single name field, and that field is filled from the bean's companyName.
        this.enterpriseType.isChecked = false
        this.personType.isChecked = true
        this.enterpriseContentLayout.gone()
        this.personContentLayout.visible()

        this.personInvoiceTitle = invoiceTitleBean?.companyName ?: ""
        this.personInputInvoiceTitleView.text = (invoiceTitleBean?.companyName).toEditable()
    }

    //#endregion

    //#region 检查更新提交参数

    /**
     * 提交发票抬头到服务器
     *
     * @param invoiceId 发票抬头ID
     * @param type 发票类型（1：电子普票，2：专票）
     */
    private fun submitInvoice(invoiceId: String, type: String) {
        // Validates the enterprise fields in a fixed order and stops at the first empty one with a
        // toast. For example, with type "2" and both companyAddress and bankName empty, only the
        // company-address hint is shown.
        if (type == "1") {
            // 用户是否输入了发票抬头企业名称
            if (this.companyName.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_invoice_header_hint)
                return
            }

            // 用户是否输入了纳税人识别号
            if (this.taxNo.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_tax_number_hint)
                return
            }
        } else if (type == "2") {
            // 用户是否输入了发票抬头企业名称
            if (this.companyName.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_invoice_header_hint)
                return
            }

            // 用户是否输入了纳税人识别号
            if (this.taxNo.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_tax_number_hint)
                return
            }

            // 用户是否输入了公司地址
            if (this.companyAddress.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_company_address_hint)
                return
            }

            // 用户是否输入了公司电话
            if (this.companyPhone.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_company_phone_hint)
                return
            }

            // 用户是否输入了开户银行名称
            if (this.bankName.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_bank_name_hint)
                return
            }

            // 用户是否输入了银行账号
            if (this.bankAccount.isEmpty()) {
                ToastUtils2.showToast(R.string.ui_str_bank_account_hint_2)
                return
            }
        } else {
            // Unknown types log an error and return, so nothing is sent to the server.
            Logger.logError(TAG, "未知发票类型")
            return
        }

        // titleType is always "1" here, so this path only ever saves enterprise titles. Personal
        // titles are saved directly from the save button.
        this.invoiceModel.saveInvoice(
            invoiceType = type,
            id = invoiceId,
            titleType = "1",
            texNo = this.taxNo,
            companyName = this.companyName,
            companyAddress = this.companyAddress,
            companyPhone = this.companyPhone,
            bankName = this.bankName,
            bankAcctNo = this.bankAccount,
            remark = ""
        )
    }

    //#endregion

    //#region 界面事件 Method

    /**
     * 入口函数
     *
     * @param savedInstanceState
     */
    override fun initView(savedInstanceState: Bundle?) {
        Logger.logDebug(TAG, "isEdit = $isEdit")
        Logger.logDebug(TAG, "invoiceType = $invoiceType")
        Logger.logDebug(TAG, "invoiceTitleBean = $invoiceTitleBean")

        // 限制输入框最大输入位数
        this.enterpriseInputInvoiceTitleView.filters = arrayOf(InputFilter.LengthFilter(100))
        // Assigning filters replaces any filters set in the layout. LengthFilter(100) also
        // truncates pasted text. The other inputs get no length limit here.
        this.personInputInvoiceTitleView.filters = arrayOf(InputFilter.LengthFilter(100))

        when (this.invoiceType) {
            "1" -> {
                this.invoiceTitleLayout.visible()
                if (this.isEdit) {
                    // In edit mode the bean's titleType picks the form: "1" fills the enterprise
                    // form and "2" fills the personal form. Any other value, or a null bean,
                    // leaves both checkboxes in their layout state and fills nothing.
                    when (this.invoiceTitleBean?.titleType) {
                        "1" -> {
                            fillEnterpriseFields()
                        }
                        "2" -> {
                            fillPersonFields()
                        }
                        else -> {
                            Logger.logError(TAG, "电子普票-未知的抬头类型")
                        }
                    }
                    this.hintView.visible()
                } else {
                    // In add mode for type "1", neither checkbox is checked and both content
                    // layouts are hidden until the user picks one. Pressing save before that
                    // reaches the logging branch of the save handler.
                    this.enterpriseType.isChecked = false
                    this.personType.isChecked = false
                    this.invoiceTitleLayout.visible()
                    this.enterpriseContentLayout.gone()
                    this.personContentLayout.gone()
                    this.hintView.gone()
                }
                // For type "1" the four extra enterprise fields are optional, so their
                // required-field asterisks are hidden. Their labels get a 10dp left padding, where
                // type "2" uses 4dp next to a visible asterisk.
                this.companyAddressAsteriskView.gone()
                this.companyPhoneAsteriskView.gone()
                this.bankNameAsteriskView.gone()
                this.bankAccountAsteriskView.gone()
                this.companyAddressLabelView.setPadding(
                    dpToPxInt(10),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.companyPhoneLabelView.setPadding(
                    dpToPxInt(10),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.bankNameLabelView.setPadding(
                    dpToPxInt(10),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.bankAccountLabelView.setPadding(
                    dpToPxInt(10),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.hintView.text = getString(R.string.ui_str_add_invoice_header_hint1)
            }
            "2" -> {
                // Type "2" hides the title-type row, so the form is always the enterprise form and
                // the personal branch of saving cannot be reached.
                this.invoiceTitleLayout.gone()
                if (this.isEdit) {
                    fillEnterpriseFields()
                } else {
                    this.enterpriseType.isChecked = true
                    this.personType.isChecked = false
                    this.enterpriseContentLayout.visible()
                    this.personContentLayout.gone()
                }
                // All four extra fields are required for type "2", which matches the checks in
                // submitInvoice.
                this.companyAddressAsteriskView.visible()
                this.companyPhoneAsteriskView.visible()
                this.bankNameAsteriskView.visible()
                this.bankAccountAsteriskView.visible()
                this.companyAddressLabelView.setPadding(
                    dpToPxInt(4),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.companyPhoneLabelView.setPadding(
                    dpToPxInt(4),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.bankNameLabelView.setPadding(
                    dpToPxInt(4),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.bankAccountLabelView.setPadding(
                    dpToPxInt(4),
                    dpToPxInt(16),
                    0,
                    dpToPxInt(16))
                this.hintView.visible()
                this.hintView.text = getString(R.string.ui_str_add_invoice_header_hint2)
            }
            else -> {
                Logger.logError(TAG, "未知的发票类型")
            }
        }

        // Runs after the when, for every invoice type, and overrides the bank-account label and
        // hint coming from the layout.
        this.bankAccountLabelView.setText(R.string.ui_str_bank_account_2)
        this.enterpriseInputBankAccountView.setHint(R.string.ui_str_bank_account_hint_2)
    }

    override fun getLayoutId(): Int = R.layout.activity_private_flight_invoice_title

    override fun initListener() {
        // 返回_按钮
        this.backView.setOnClickListener {
            finish()
        }

        // 企业_单选框
        this.enterpriseType.setOnClickListener {
            // CompoundButton toggles its checked state before this click listener runs. Clicking
            // an already checked box therefore unchecks it and then re-checks it here, so it
            // behaves like a radio button.
            this.enterpriseType.isChecked = true
            this.personType.isChecked = false
            // Clearing the other form's input also clears its mirrored field through the
            // TextWatcher. Values from the hidden form are therefore never kept.
            this.personInputInvoiceTitleView.setText("".toEditable())
        }

        // 个人_单选框
        this.personType.setOnClickListener {
            this.enterpriseType.isChecked = false
            this.personType.isChecked = true
            // Clearing these six inputs sets companyName, taxNo and the four optional fields back
            // to "" through their TextWatchers. An enterprise title typed earlier cannot survive a
            // switch to personal.
            this.enterpriseInputInvoiceTitleView.setText("".toEditable())
            this.enterpriseInputTaxNumberView.setText("".toEditable())
            this.enterpriseInputCompanyAddressView.setText("".toEditable())
            this.enterpriseInputCompanyPhoneView.setText("".toEditable())
            this.enterpriseInputBankNameView.setText("".toEditable())
            this.enterpriseInputBankAccountView.setText("".toEditable())
        }

        // 企业_单选框
        this.enterpriseType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == true) {
                // Only the newly checked state switches layouts. The uncheck half of a toggle
                // falls through, and the other checkbox's listener does the work when it is set
                // true.
                this.enterpriseContentLayout.visible()
                this.personContentLayout.gone()
                this.hintView.visible()
            }
        }

        // 个人_单选框
        this.personType.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked == true) {
                this.enterpriseContentLayout.gone()
                this.personContentLayout.visible()
                this.hintView.gone()
            }
        }

        // 发票抬头_企业名称_输入框
        this.enterpriseInputInvoiceTitleView.addTextChangedListener(object : TextWatcher {
            // Only afterTextChanged is used. The other two callbacks are required by TextWatcher
            // and do nothing.
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The field is kept in step with the view on every edit, including the clears done
                // by the checkbox click listeners. Null text becomes "".
                this@PrivateFlightInvoiceTitleActivity.companyName = s?.toString() ?: ""
            }
        })

        // 纳税人识别号_输入框
        this.enterpriseInputTaxNumberView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // submitInvoice and the save button read taxNo, so only this watcher feeds the tax
                // number that gets submitted.
                this@PrivateFlightInvoiceTitleActivity.taxNo = s?.toString() ?: ""
            }
        })

        // 公司地址_输入框
        this.enterpriseInputCompanyAddressView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@PrivateFlightInvoiceTitleActivity.companyAddress = s?.toString() ?: ""
            }
        })

        // 公司电话_输入框
        this.enterpriseInputCompanyPhoneView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@PrivateFlightInvoiceTitleActivity.companyPhone = s?.toString() ?: ""
            }
        })

        // 开户银行名称_输入框
        this.enterpriseInputBankNameView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                this@PrivateFlightInvoiceTitleActivity.bankName = s?.toString() ?: ""
            }
        })

        // 开户银行账号_输入框
        this.enterpriseInputBankAccountView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The bank account flows only through this field into bankAcctNo of saveInvoice.
                this@PrivateFlightInvoiceTitleActivity.bankAccount = s?.toString() ?: ""
            }
        })

        // 发票抬头_个人_输入框
        this.personInputInvoiceTitleView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Read only by the personal branch of the save button.
                this@PrivateFlightInvoiceTitleActivity.personInvoiceTitle = s?.toString() ?: ""
            }
        })

        //#region 保存_按钮

        /**
         * 保存按钮
         *
         * 电子普票：
         * （1）企业抬头：必填企业名称和纳税人识别号；公司地址、公司电话、开户银行名称、银行账号要么全部不填，要么全部填写
         * （2）个人抬头：必填抬头名称
         * 专票：全部字段必填
         *
         * 新增和编辑模式提交一样
         */
        this.saveView.setOnClickListener {
            // Both add and edit mode take this same path. invoiceId comes from the bean and is ""
            // when there is none.
            when(this.invoiceType) {
                "1" -> {
                    if (this.enterpriseType.isChecked) {
                        // Enterprise rule for type "1": the four optional fields are either all
                        // empty or all filled. Either of those cases goes to submitInvoice, which
                        // still checks the name and the tax number.
                        if (this.companyAddress.isEmpty() &&
                            this.companyPhone.isEmpty() &&
                            this.bankName.isEmpty() &&
                            this.bankAccount.isEmpty()) {
                            // 只检测（发票抬头 + 纳税人识别号）
                            submitInvoice(this.invoiceTitleBean?.invoiceId ?: "", "1")
                            return@setOnClickListener
                        } else if (this.companyAddress.isNotEmpty() &&
                            this.companyPhone.isNotEmpty() &&
                            this.bankName.isNotEmpty() &&
                            this.bankAccount.isNotEmpty()) {
                            // 全部检测
                            submitInvoice(this.invoiceTitleBean?.invoiceId ?: "", "1")
                            return@setOnClickListener
                        }


                        // 用户是否输入了发票抬头企业名称
                        if (this.companyName.isEmpty()) {
                            ToastUtils2.showToast(R.string.ui_str_invoice_header_hint)
                            return@setOnClickListener
                        }

                        // 用户是否输入了纳税人识别号
                        if (this.taxNo.isEmpty()) {
                            ToastUtils2.showToast(R.string.ui_str_tax_number_hint)
                            return@setOnClickListener
                        }

                        // 收集未填写的选填项
                        val toastArray = mutableListOf<String>()
                        // 用户是否输入了公司地址
                        if (this.companyAddress.isEmpty()) {
                            toastArray.add("公司地址")
                        }
                        // 用户是否输入了公司电话
                        if (this.companyPhone.isEmpty()) {
                            toastArray.add("公司电话")
                        }
                        // 用户是否输入了开户银行名称
                        if (this.bankName.isEmpty()) {
                            toastArray.add("开户银行名称")
                        }
                        // 用户是否输入了银行账号
                        if (this.bankAccount.isEmpty()) {
                            toastArray.add("银行账号")
                        }
                        // Joins the missing labels with a full-width comma and no trailing comma.
                        // For example, if the address and the phone are filled, the toast reads
                        // "请填写开户银行名称，银行账号". Nothing is submitted on this path.
                        var toastText = "请填写"
                        toastArray.forEachIndexed { index, str ->
                            toastText += if (index == toastArray.size - 1) {
                                str
                            } else {
                                "$str，"
                            }
                        }
                        ToastUtils2.showToast(toastText)
                    } else if (this.personType.isChecked) {
                        // A personal title needs only its name. All enterprise fields are sent as
                        // "" with titleType "2".
                        if (this.personInvoiceTitle.isEmpty()) {
                            ToastUtils2.showToast(R.string.ui_str_invoice_header_hint2)
                            return@setOnClickListener
                        } else {
                            this.invoiceModel.saveInvoice(
                                invoiceType = this.invoiceType,
                                id = this.invoiceTitleBean?.invoiceId ?: "",
                                titleType = "2",
                                texNo = "",
                                companyName = this.personInvoiceTitle,
                                remark = "",
                                companyAddress = "",
                                companyPhone = "",
                                bankName = "",
                                bankAcctNo = ""
                            )
                        }
                    } else {
                        // Reached when neither checkbox is checked, which happens after add-mode
                        // setup for type "1". No message is shown to the user.
                        Logger.logDebug(TAG, "异常操作")
                    }
                }
                "2" -> {
                    // Type "2" always goes through the full six-field check in submitInvoice.
                    submitInvoice(this.invoiceTitleBean?.invoiceId ?: "", "2")
                }
            }
        }

        //#endregion
    }

    //#endregion

    //#region data from network

    /**
     * 数据回调
     *
     * @param message JSON数据
     * @param tag 接口号
     */
    override fun onSuccess2(message: Any?, tag: Int) {
        // Only replies tagged 1001 are handled. Any other tag is ignored silently.
        if (tag == 1001) {
            // A message that is not a String becomes null, and null is handled the same as an
            // empty reply.
            val json = message as? String
            if (json.isNullOrEmpty().not()) {
                // json is non-null here because the previous check rejected null and empty values.
                val jsonObject = json!!.parseObjectWithDefault()
                val resultObj = jsonObject.getObjectWithDefault("data")
                val bizCode = resultObj.getStringWithDefault("bizCode")
                val bizMsg = resultObj.getStringWithDefault("message")
                // bizCode = 1：失败，弹窗提示
                if (bizCode == "1") {
                    // 自定义弹窗
                    IOSDialog(this@PrivateFlightInvoiceTitleActivity).apply {
                        // bizCode "1" keeps the user on this screen with the server's message and
                        // a single confirm button, so the form can be corrected and saved again.
                        this.setTitle("提示")
                        this.setMessageCentered(bizMsg)
                        this.negativeButton.gone()
                        this.setPositiveButtonAndDismiss("确定", null)
                    }.show()
                } else {
                    // 1.通知更新发票列表
                    val msg = Message.obtain().apply {
                        // The what code 300000 is the only payload set on this Message before it
                        // is passed to EventBus.getDefault().post.
                        what = 300000
                    }
                    EventBus.getDefault().post(msg)
                    // 2.Toast提示
                    ToastUtils2.showToast(bizMsg)
                    // 3.销毁当前界面
                    setResult(RESULT_OK)
                    // The result is set before finish so the calling screen receives RESULT_OK.
                    // This happens only on a bizCode other than "1".
                    finish()
                }
            } else {
                // Shown when the reply for tag 1001 is null, empty or not a String. The screen
                // stays open.
                ToastUtils2.showToast("数据异常，请稍后再试")
            }
        }
    }

    /**
     * Failures are ignored here. Only onSuccess2 reacts to the model.
     */
    override fun onFailure2(status: Int) {
    }

    //#endregion

    override fun initData() {
    }

    override fun initStatusBar() {
        // Called by the BaseActivity hook, and it has no local logic beyond this one call.
        StatusBarHelper.setStatusBar(this)
    }

    companion object {
        /** UI TAG */
        private const val TAG = "PrivateFlightAddInvoiceActivity"
    }

}
