/*
 * Collects invoice-request details for an order and submits them: invoice type, personal or
 * company title, company tax and bank fields, remark and delivery address. initData reads the
 * order number and price from the intent and asks DisbursementModel for header info; onSuccess2 with
 * extras 8 pre-fills the title and address. Picking a saved title or address from the popup
 * returns through onItemClick, and event-bus messages can refill or reload the address. The
 * submit button validates the form and opens a confirm popup, whose callback calls submitApply. A
 * success result with extras 7 can also save the title through AddressInvoiceApi, flagging it as
 * default only if a default title was loaded and left unchanged.
 */
package com.daltaza.fkb.saas.android.activity.order_payment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Message
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.quanotec.net.basemoudel.remote.base.BaseActivity

import app.callback.ResultListener

import com.jalbevia.trip.R

import com.lxj.xpopup.XPopup
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.trip.window.OrderPayAddressPopWindow
import com.evtevia.ui.window.BottomSingleChoiceView
import com.daltaza.fkb.saas.android.activity.mine.AddReceivingAddressActivity
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean.DataBean.DtComponentListBean.OptionsJsonObjectBean
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean
import com.daltaza.fkb.saas.android.bean.OrderHeaderAddInfoBean
import com.daltaza.fkb.saas.android.view.ConfirmInvoicingPopWindow

import app.common.EventBusHelper
import navigation.ActivityJump

import app.dialog.LoadingDialogHelper

import filter.BankNameFilter
import filter.CompanyNameFilter

import listener.ItemClickListener

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.order.AddressInvoiceApi
import app.approval.DisbursementModel
import callback.DataCallback
import choice.OnItemClickCallback

import app.util2.StatusBarHelper

import toast.ToastUtils2

class ApplyBillingActivity : BaseActivity(), View.OnClickListener, ResultListener, DataCallback, ItemClickListener {
    /**
     * Rebuilt on each list result (extras 1 or 4); any previous instance still showing is
     * dismissed first so only one list popup is open.
     */
    private var orderAddressPopWindow: OrderPayAddressPopWindow? = null
    /**
     * 申请发票详情
     */
    private val tvAmount: TextView by lazy { findViewById(R.id.tv_amount) }
    /**
     * Last company title typed or loaded, kept apart from personalName so switching the radio
     * buttons restores each type's own text.
     */
    private var companyName: String? = null
    /**
     * Last personal title typed or loaded; the textCompany watcher writes here whenever the
     * company radio is not checked.
     */
    private var personalName: String? = null
    private val constraintBase: ConstraintLayout by lazy { findViewById(R.id.constraint_base) }
    private val layoutAddress: FrameLayout by lazy { findViewById(R.id.item_layout_order_address) }
    private val addAddress: LinearLayout by lazy { findViewById(R.id.item_bottom_address) }
    private val radioGroup: RadioGroup by lazy { findViewById(R.id.radiogroup) }
    private val textCompany: EditText by lazy { findViewById(R.id.text_company) }
    private val iconDefault: ImageView by lazy { findViewById(R.id.iv_default) }
    private val ivThreeBars: ImageView by lazy { findViewById(R.id.iv_three_bars) }
    private val ivInvoice: TextView by lazy { findViewById(R.id.iv_invoice) }
    private val rbCompany: RadioButton by lazy { findViewById(R.id.rb_company) }
    private val rbSelf: RadioButton by lazy { findViewById(R.id.rb_self) }
    private val edTax: EditText by lazy { findViewById(R.id.ed_tax) }
    private val edBank: EditText by lazy { findViewById(R.id.ed_bank) }
    private val edBankCard: EditText by lazy { findViewById(R.id.ed_bank_card) }
    private val edTel: EditText by lazy { findViewById(R.id.ed_tel) }
    private val etAddress: EditText by lazy { findViewById(R.id.et_address) }
    private val etRemark: EditText by lazy { findViewById(R.id.et_remark) }
    private val remarkIndex: TextView by lazy { findViewById(R.id.remark_index) }
    private val cbSave: CheckBox by lazy { findViewById(R.id.cb_save) }

    /**
     * 添加收货地址
     */
    private val roundName: TextView by lazy { findViewById(R.id.roundName) }
    private val textIndex: TextView by lazy { findViewById(R.id.text_index) }
    private val tvName: TextView by lazy { findViewById(R.id.tvName) }
    private val tvTel: TextView by lazy { findViewById(R.id.tvTel) }
    private val addressDefault: ImageView by lazy { findViewById(R.id.iconDefault) }
    private val tvAddress: TextView by lazy { findViewById(R.id.tvAddress) }
    private val edit: ImageView by lazy { findViewById(R.id.edit) }

    private val tvApplyBilling: TextView by lazy { findViewById(R.id.tv_apply_billing) }

    /**
     * Created lazily with this activity as listener, so its results come back through onData
     * and onError3 with an extras code.
     */
    private val billingPresenter by lazy {
        DisbursementModel(this)
    }
    private val invoicePresenter by lazy {
        AddressInvoiceApi(this)
    }
    /**
     * Order number from the "apply_order" extra; it is passed unchanged to applyBilling and may be
     * null.
     */
    private var applyOrderNo: String? = null

    /**
     * 发票类型列表
     */
    private val invoiceTypeOptions = ArrayList<OptionsJsonObjectBean>()
    /**
     * Concatenation of the title, tax, bank, card, phone and address fields taken right after a
     * header is filled. The extras 7 branch compares it with the current text to tell whether the
     * user edited a loaded header.
     */
    private var billingSummary: String = ""

    override fun getLayoutId(): Int = R.layout.activity_apply_billing

    override fun initStatusBar() {
        StatusBarHelper.setLightMode(this)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        // Options must exist before the type picker opens, because both the picker and submitApply
        // match by label against this list.
        initInvoiceTypeOptions()
        // Paired with the unregister in onDestroy; updateList only gets messages between the two.
        EventBusHelper.register(this)
        findViewById<TextView>(R.id.title_bar).text = resources.getString(R.string.str_apply_bill)
        roundName.visibility = View.GONE
        edit.setImageResource(R.drawable.sgcc_icon_right_arrows_grey)
        tvAddress.setTextColor(resources.getColor(R.color.color_636666, null))
        // The confirm popup's first value becomes the last string argument of applyBilling; the
        // second is passed but not used by submitApply.
        confirmPopWindow.setOnclickListener { type: Any?, openStatus: Any? -> submitApply(this, type, openStatus) }
        // Assigning filters replaces the whole array, so these two are the only filters on the
        // field: the name filter plus a 50-character cap.
        textCompany.filters = arrayOf<InputFilter>(CompanyNameFilter(), InputFilter.LengthFilter(50))
        // Same pattern for the bank name, capped at 64 characters.
        edBank.filters = arrayOf<InputFilter>(BankNameFilter(), InputFilter.LengthFilter(64))
    }

    /**
     * 填充发票类型选项
     */
    private fun initInvoiceTypeOptions() {
        // Defaults to 1 when the extra is missing, which selects the first label set.
        val ticketSource = intent.getIntExtra("ticketSource", 1)

        // Both branches map the same two values, "4" and "3"; only the labels shown to the user
        // differ.
        if (ticketSource == 1) {
            val optionsJsonObjectBean = OptionsJsonObjectBean()
            optionsJsonObjectBean.label = "电子发票(普通发票)"
            optionsJsonObjectBean.value = "4"
            invoiceTypeOptions.add(optionsJsonObjectBean)
            val optionsJsonObjectBean1 = OptionsJsonObjectBean()
            optionsJsonObjectBean1.label = "电子发票(增值税专用发票)"
            optionsJsonObjectBean1.value = "3"
            invoiceTypeOptions.add(optionsJsonObjectBean1)

        } else {
            val optionsJsonObjectBean = OptionsJsonObjectBean()
            optionsJsonObjectBean.label = "增值税电子普通发票"
            optionsJsonObjectBean.value = "4"
            invoiceTypeOptions.add(optionsJsonObjectBean)
            val optionsJsonObjectBean1 = OptionsJsonObjectBean()
            optionsJsonObjectBean1.label = "增值税电子专用发票"
            optionsJsonObjectBean1.value = "3"
            invoiceTypeOptions.add(optionsJsonObjectBean1)
        }

    }

    override fun initData() {
        // Both extras may be absent; a missing price leaves the amount view empty, and that text
        // is later sent as the amount.
        applyOrderNo = intent.getStringExtra("apply_order")
        val stringExtra = intent.getStringExtra("price")
        tvAmount.text = stringExtra


        // The loading dialog is dismissed in onSuccess2 or onFailure2 once the header request
        // answers.
        LoadingDialogHelper.showInternal(this)
        billingPresenter.loadHeaderAddrInfo()
    }

    @SuppressLint("SetTextI18n")
    override fun bindListeners() {
        findViewById<View>(R.id.back).setOnClickListener(this)
        // Switching type swaps the title text between companyName and personalName and shows or
        // hides the company-only fields.
        radioGroup.setOnCheckedChangeListener { group: RadioGroup?, checkedId: Int -> onInvoiceTypeChanged(this, group, checkedId) }
        tvApplyBilling.setOnClickListener(this)
        ivThreeBars.setOnClickListener(this)
        addAddress.setOnClickListener(this)
        layoutAddress.setOnClickListener(this)
        ivInvoice.setOnClickListener(this)
        etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter shows the current length over 100, e.g. 12 characters gives
                // "12/100".
                getTextIndexView(this@ApplyBillingActivity).text = "${getAddressInput(this@ApplyBillingActivity).length()}/100"
            }

            override fun afterTextChanged(s: Editable) {}
        })
        etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                getRemarkIndexView(this@ApplyBillingActivity).text = "${getRemarkInput(this@ApplyBillingActivity).length()}/100"
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        textCompany.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Routes each edit into the name slot of the checked type, so text typed as a
                // company title is not lost when toggling to personal and back.
                if (getCompanyRadio(this@ApplyBillingActivity).isChecked) {
                    setCompanyName(this@ApplyBillingActivity, getCompanyInput(this@ApplyBillingActivity).text.toString())
                } else {
                    setPersonalName(this@ApplyBillingActivity, getCompanyInput(this@ApplyBillingActivity).text.toString())
                }

            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    @SuppressLint("NonConstantResourceId")
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.iv_three_bars -> {
                //发票抬头列表
                invoicePresenter.loadInvoiceList()
            }
            R.id.iv_invoice -> {
                //发票类型选择
                val popView = BottomSingleChoiceView(this)
                popView.itemType = 30001
                popView.title = "选择发票类型"
                for (i in invoiceTypeOptions.indices) {
                    // Pre-selects the option whose label matches the current text; if nothing
                    // matches, no index is set.
                    if (ivInvoice.text.toString() == invoiceTypeOptions[i].label) {
                        popView.setSelectedIndex(i)
                        break
                    }
                }

                popView.setList(invoiceTypeOptions)
                XPopup.Builder(this).asCustom(popView).show()
                // Selecting only writes the label into ivInvoice; submitApply later turns that
                // label back into a numeric value.
                popView.onItemClickListener = OnItemClickCallback { view: View?, position: Int, itemType: Int -> selectItemType(this, view, position, itemType) }
            }
            R.id.item_bottom_address -> AddReceivingAddressActivity.launch(this, null, null, 1)
            R.id.tv_apply_billing -> {
                if (validateInput()) {
                    // The popup is shown only after every validation rule passes; submission
                    // happens in its callback, not here.
                    XPopup.Builder(this).moveUpToKeyboard(true).dismissOnTouchOutside(false).dismissOnBackPressed(false).enableDrag(false)
                            .asCustom(confirmPopWindow).show()
                }
            }
            // The list comes back through onSuccess2, which builds the selection popup.
            R.id.item_layout_order_address -> invoicePresenter.loadAddressList()
            else -> {
            }
        }
        // Runs for every clicked view, including the back button after finish has been called.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one toast appears per
     * tap. Tax, bank, card, phone and address are required only for a company title. The delivery
     * address counts as present only when fillAddress has set name, phone and address text.
     */
    private fun validateInput(): Boolean {
        if (TextUtils.isEmpty(ivInvoice.text.toString())) {
            ToastUtils2.show("请选择发票类型")
            return false
        }
        if (TextUtils.isEmpty(textCompany.editableText)) {
            ToastUtils2.show("请输入发票抬头")
            return false
        }
        if (rbCompany.isChecked) {
            if (TextUtils.isEmpty(edTax.editableText)) {
                ToastUtils2.show("请输入纳税人识别号")
                return false
            }
            if (TextUtils.isEmpty(edBank.editableText)) {
                ToastUtils2.show("请输入开户银行")
                return false
            }
            if (TextUtils.isEmpty(edBankCard.editableText)) {
                ToastUtils2.show("请输入银行卡号")
                return false
            }
            if (TextUtils.isEmpty(edTel.editableText)) {
                ToastUtils2.show("请输入企业电话")
                return false
            }
            if (TextUtils.isEmpty(etAddress.editableText)) {
                ToastUtils2.show("请输入企业地址")
                return false
            }
        }
        if (TextUtils.isEmpty(tvAddress.text) || TextUtils.isEmpty(tvName.text) || TextUtils.isEmpty(tvTel.text)) {
            ToastUtils2.show("收货地址不能为空")
            return false
        }
        return true
    }

    private val confirmPopWindow: ConfirmInvoicingPopWindow by lazy {
        ConfirmInvoicingPopWindow(this)
    }

    /**
     * Receives the choice made in OrderPayAddressPopWindow; the runtime type of data decides
     * whether the address card or the invoice title is refilled.
     */
    override fun onItemClick(data: Any?, extras: Any?) {
        if (data != null) {
            if (data is AddressDetailBean) {
                fillAddress(data)
            }
            if (data is InvoiceDetailBean) {
                fillInvoiceDetail(data)
            }
        }
    }

    /**
     * 填充抬头信息
     */
    private fun fillInvoiceDetail(data: InvoiceDetailBean) {
        // Type 1 fills a personal title and hides the company block; type 2 fills the title and
        // every company field. Any other type, or null, falls back to company mode without
        // changing the texts.
        val invoiceType = data.type
        if (invoiceType != null) {
            when (invoiceType) {
                1 -> {
                    // Radio states change before setText and the icon update, so the group
                    // listener's own text swap and icon hiding run first and are overwritten by
                    // the loaded values.
                    rbCompany.isChecked = false
                    rbSelf.isChecked = true
                    constraintBase.visibility = View.GONE
                    personalName = data.name
                    textCompany.setText(personalName)
                    // The default icon is shown only when whetherDefault is exactly 1; null or any
                    // other value hides it.
                    iconDefault.visibility = if (data.whetherDefault != null && data.whetherDefault == 1) View.VISIBLE else View.GONE
                }
                2 -> {
                    rbCompany.isChecked = true
                    rbSelf.isChecked = false
                    constraintBase.visibility = View.VISIBLE
                    companyName = data.name
                    textCompany.setText(companyName)
                    iconDefault.visibility = if (data.whetherDefault != null && data.whetherDefault == 1) View.VISIBLE else View.GONE
                    edTax.setText(data.dutyNumber)
                    edBank.setText(data.openingBank)
                    edBankCard.setText(data.bankAccount)
                    edTel.setText(data.officePhone)
                    etAddress.setText(data.officeAddress)
                }
                else -> {
                    rbCompany.isChecked = true
                    rbSelf.isChecked = false
                    constraintBase.visibility = View.VISIBLE
                    iconDefault.visibility = View.GONE
                }
            }
        } else {
            rbCompany.isChecked = true
            rbSelf.isChecked = false
            constraintBase.visibility = View.VISIBLE
            iconDefault.visibility = View.GONE
        }
        // Snapshot taken after filling, using the same concatenation and trims as the extras 7
        // branch so an untouched form compares equal. In the fallback branches the fields keep
        // their previous text, and that text is what gets snapshotted.
        billingSummary = textCompany.editableText.toString() +
                edTax.editableText.toString().trim() +
                edBank.editableText.toString() +
                edBankCard.editableText.toString().trim() +
                edTel.editableText.toString() +
                etAddress.editableText.toString()
    }

    override fun onData(data: Any?, id: Int) = onSuccess2(data, id)

    override fun onError3(id: Int) = onFailure2(id)

    override fun onFailure2(errorCode: Int) {
        // Any failure closes the loading dialog; only error code 5 also leaves for the order
        // screen.
        LoadingDialogHelper.dismissWithDelay(0)
        if (errorCode == 5) {
            ActivityJump.openOrderList(this, 0)
            finish()
        }
    }

    override fun onSuccess2(data: Any?, extras: Int) {
        LoadingDialogHelper.dismissWithDelay(0)

        // extras identifies which request answered. 1 and 4 open a list popup, 7 follows an apply
        // result, 5 leaves for the order screen, and 8 carries the header info requested in
        // initData.
        when (extras) {
            1, 4 -> {
                if (orderAddressPopWindow != null) {
                    if (orderAddressPopWindow?.isShow() == true) {
                        orderAddressPopWindow?.dismiss()
                    }
                }
                orderAddressPopWindow = OrderPayAddressPopWindow(this)
                // The popup type is 1 for extras 1 and 2 for extras 4; the result is received
                // through setListener and onDataResult.
                if (extras == 1) {
                    orderAddressPopWindow?.setType(1)
                } else {
                    orderAddressPopWindow?.setType(2)
                }
                orderAddressPopWindow?.setData(data)
                XPopup.Builder(this).moveUpToKeyboard(false).enableDrag(true).asCustom(orderAddressPopWindow).show()
                orderAddressPopWindow?.setListener(this)
            }
            7 -> {
                // Posted before the save-or-leave choice, so subscribers hear of it whichever path
                // follows.
                EventBusHelper.post(1)
                if (cbSave.isChecked) {//是否保存抬头
                    LoadingDialogHelper.showInternal(this)
                    // Same mapping as fillInvoiceDetail: 1 for a personal title, 2 for a company
                    // one.
                    var invoiceType = if (rbSelf.isChecked) 1 else 2
                    // 不修改的情况下，不做修改操作，只有新建
                    val companySummary = textCompany.editableText.toString() +
                            edTax.editableText.toString().trim() +
                            edBank.editableText.toString() +
                            edBankCard.editableText.toString().trim() +
                            edTel.editableText.toString() +
                            etAddress.editableText.toString()

                    // Default is kept only when the loaded header was marked default and nothing
                    // changed. If a default header is loaded and the tax number is then edited,
                    // the summaries differ and the header is saved with 0. Toggling the radio also
                    // hides the icon, giving 0.
                    val asDefault = iconDefault.visibility == View.VISIBLE && companySummary == billingSummary

                    // The null first argument means this always goes down the create path, never
                    // an update of an existing header.
                    invoicePresenter.addOrUpdateInvoiceHeader(null, invoiceType, textCompany.editableText.toString(),
                            edTax.editableText.toString().trim(),
                            edBank.editableText.toString(),
                            edBankCard.editableText.toString().trim(), edTel.editableText.toString(), etAddress.editableText.toString(), if (asDefault) 1 else 0, null)
                } else {
                    ActivityJump.openOrderList(this, 0)
                    finish()
                }
            }
            5 -> {
                ActivityJump.openOrderList(this, 0)
                finish()
            }
            8 -> {
                // The cast assumes extras 8 always carries an OrderHeaderAddInfoBean; any other
                // type would throw here.
                val data1 = data as OrderHeaderAddInfoBean
                if (data1.data != null) {
                    if (data1.data?.invoiceHeader != null) {
                        fillInvoiceDetail(data1.data?.invoiceHeader!!)
                    }
                    // The title-list icon appears only when more than one header exists, e.g.
                    // invoiceSize 2 shows it and 1 hides it.
                    ivThreeBars.visibility = if (data1.data?.invoiceSize!! > 1) View.VISIBLE else View.GONE

                    // The address card is shown only when an address is returned and addressSize
                    // is positive; otherwise the add-address row replaces it.
                    if (data1.data?.receivingAddr != null && (data1.data?.addressSize!! > 0)) {
                        fillAddress(data1.data?.receivingAddr!!)
                        addAddress.visibility = View.GONE
                        layoutAddress.visibility = View.VISIBLE
                    } else {
                        layoutAddress.visibility = View.GONE
                        addAddress.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    /**
     * Finds the value for the label shown in ivInvoice: "电子发票(增值税专用发票)" gives "3", so 3 is sent.
     * If no label matches, invoiceType stays 0.
     */
    private fun submitApply(activity: ApplyBillingActivity, `object`: Any?, openStatus: Any?) {
        var invoiceType = 0
        for (b in invoiceTypeOptions) {
            if (ivInvoice.text.toString() == b.label) {
                invoiceType = b.value.toInt()
                break
            }
        }
        LoadingDialogHelper.showInternal(activity)
        // Tax and card numbers are sent untrimmed here, while the header save in onSuccess2 trims
        // them.
        billingPresenter.applyInvoice(textCompany.editableText.toString(),
                edTax.editableText.toString(),
                edBank.editableText.toString(),
                edBankCard.editableText.toString(), etAddress.editableText.toString(), edTel.editableText.toString(),
                tvAmount.text.toString(), tvName.text.toString(),
                tvTel.text.toString(), tvAddress.text.toString(),
                etRemark.editableText.toString(),
                `object`?.toString() ?: "", applyOrderNo, invoiceType.toString())
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("SetTextI18n")
    fun updateList(messageEvent: Message) {//刷新列表
        // Only messages with this what code are handled; arg1 then picks the action. 1 fills the
        // address from obj, 2 or 3 reload the address list, and 4 reloads the title list.
        if (messageEvent.what == 1048609) {
            if (messageEvent.arg1 == 1) {
                if (messageEvent.obj != null) {
                    // obj is cast to AddressDetailBean, so senders using arg1 1 must attach that
                    // type.
                    fillAddress(messageEvent.obj as AddressDetailBean)
                }
            }
            if (messageEvent.arg1 == 2 || messageEvent.arg1 == 3) {
                invoicePresenter.loadAddressList()
            }
            if (messageEvent.arg1 == 4) {
                invoicePresenter.loadInvoiceList()
            }
        }
    }


    @SuppressLint("SetTextI18n")
    fun fillAddress(addressDetailBean: AddressDetailBean) {
        tvName.text = addressDetailBean.consignee
        tvTel.text = addressDetailBean.phone
        addressDefault.visibility = if (addressDetailBean.whetherDefault == 1) View.VISIBLE else View.GONE
        // City and detail are joined with no separator, e.g. "A" and "B1" display as "AB1";
        // validateInput then sees this text as present.
        tvAddress.text = "${addressDetailBean.cityName}${addressDetailBean.detailedAddress}"
        // Showing the card and hiding the add row here means any filled address replaces the
        // empty-state row.
        layoutAddress.visibility = View.VISIBLE
        addAddress.visibility = View.GONE
    }


    companion object {
        /**
         * position indexes invoiceTypeOptions directly, so the popup list must be the same list in
         * the same order.
         */
        private fun selectItemType(activity: ApplyBillingActivity, view: View?, position: Int, itemType: Int) {
            activity.ivInvoice.text = activity.invoiceTypeOptions[position].label
        }

        @SensorsDataInstrumented
        private fun onInvoiceTypeChanged(activity: ApplyBillingActivity, group: RadioGroup?, checkedId: Int) {
            // Every toggle hides the default icon, which makes the extras 7 save send 0 for the
            // default flag.
            activity.iconDefault.visibility = View.GONE
            if (checkedId == R.id.rb_company) {
                activity.textCompany.setText(activity.companyName)
                // The cursor goes to the end of the restored text; the empty check skips
                // setSelection when no name is stored.
                if (!TextUtils.isEmpty(activity.companyName)) activity.textCompany.setSelection(activity.companyName?.length!!)
                activity.constraintBase.visibility = View.VISIBLE
            } else {
                activity.textCompany.setText(activity.personalName)
                if (!TextUtils.isEmpty(activity.personalName)) activity.textCompany.setSelection(activity.personalName?.length!!)
                activity.constraintBase.visibility = View.GONE
            }
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
        }

        /**
         * Static accessors and setters let the anonymous watchers and companion callbacks reach
         * the activity's private views and name fields.
         */
        fun getAddressInput(activity: ApplyBillingActivity): EditText {
            return activity.etAddress
        }

        fun getRemarkInput(activity: ApplyBillingActivity): EditText {
            return activity.etRemark
        }

        fun getCompanyRadio(activity: ApplyBillingActivity): RadioButton {
            return activity.rbCompany
        }

        fun getRemarkIndexView(activity: ApplyBillingActivity): TextView {
            return activity.remarkIndex
        }

        fun getCompanyInput(activity: ApplyBillingActivity): EditText {
            return activity.textCompany
        }

        fun getTextIndexView(activity: ApplyBillingActivity): TextView {
            return activity.textIndex
        }

        /**
         * Called from the title watcher on every keystroke while the company radio is checked.
         */
        fun setCompanyName(activity: ApplyBillingActivity, companyName: String?) {
            activity.companyName = companyName
        }

        fun setPersonalName(activity: ApplyBillingActivity, personalName: String?) {
            activity.personalName = personalName
        }
    }
}
