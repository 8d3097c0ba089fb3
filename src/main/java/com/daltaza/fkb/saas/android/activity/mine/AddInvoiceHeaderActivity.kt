/*
 * Lets the user create or edit an invoice header, either for an enterprise or for a person, and
 * saves it through AddressInvoiceApi. The launch helpers put an optional InvoiceDetailBean and a
 * type into the Intent, and initView reads them to prefill the form and keep the record id.
 * submitInvoice checks the required fields for the chosen kind, shows a loading dialog and calls
 * addOrUpdateInvoiceHeader. The result comes back through onSuccess2 or onFailure2, and both
 * dismiss that dialog. Listeners keep invoiceType, whetherDefault and the address counter in step
 * with the form.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat

import com.jalbevia.trip.R
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.base.activity.BaseEditActivity
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.InvoiceDetailBean
import com.daltaza.fkb.saas.android.bean.StringBean
import com.daltaza.fkb.saas.android.view.BankCardEditText

import app.util2.StatusBarHelper
import app.util2.AppUtils

import app.callback.ResultListener
import app.common.EventBusHelper
import app.navigation.EventSender
import app.dialog.LoadingDialogHelper
import app.order.AddressInvoiceApi

import toast.ToastUtils2
import filter.ChineseOrLetterFilter
import app.filter.ChineseEnglishBracketFilter

class AddInvoiceHeaderActivity :BaseEditActivity(),View.OnClickListener ,ResultListener {
    companion object{
        /**
         * Opens an empty form. With no extras, type reads as -1 and invoiceId stays null, so
         * saving creates a new header.
         */
        fun launch(context:Context){
            val intent = Intent(context,AddInvoiceHeaderActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Opens a prefilled form. The bean travels as a Serializable extra under
         * "invoiceDetailBean", and type still reads as -1.
         */
        fun launchWithDetail(context:Context,invoiceDetailBean:InvoiceDetailBean){
            val intent = Intent(context,AddInvoiceHeaderActivity::class.java).apply {
                putExtra("invoiceDetailBean",invoiceDetailBean)
            }
            context.startActivity(intent)
        }

        /**
         * Also passes type. Of the values read here, only 4 changes behaviour: after a successful
         * save, onSuccess2 also posts an address event.
         */
        fun launchWithDetailAndType(context:Context,invoiceDetailBean:InvoiceDetailBean,type:Int){
            val intent = Intent(context,AddInvoiceHeaderActivity::class.java).apply {
                putExtra("invoiceDetailBean",invoiceDetailBean)
                putExtra("type",type)
            }
            context.startActivity(intent)
        }
    }

    /**
     * These views are found lazily with findViewById, which finds nothing before the layout is
     * inflated, so they must only be read after the layout from getLayoutId is set.
     */
    private val titleBar: TextView by lazy { findViewById<TextView>(R.id.title_bar) }
    private val relBack:RelativeLayout by lazy { findViewById<RelativeLayout>(R.id.back) }
    private val linearContant:LinearLayoutCompat by lazy { findViewById<LinearLayoutCompat>(R.id.linear_contant) }
    private val radioGroup: RadioGroup by lazy { findViewById<RadioGroup>(R.id.radioGroup) }
    private val edAddInvoiceName: EditText by lazy { findViewById<EditText>(R.id.ed_add_invoice_name) }
    private val edAddInvoiceNo: BankCardEditText  by lazy { findViewById<BankCardEditText>(R.id.ed_add_invoice_no) }
    private val edAddBankName: EditText by lazy { findViewById<EditText>(R.id.ed_add_bank_name) }
    private val edAddBankCard: BankCardEditText by lazy { findViewById<BankCardEditText>(R.id.ed_add_bank_card) }
    private val edEnterprisePhone: TextView by lazy { findViewById<TextView>(R.id.ed_enterprise_phone) }
    private val edEnterpriseAddress: TextView by lazy { findViewById<TextView>(R.id.ed_enterprise_address) }
    private val swSignature: CheckBox by lazy { findViewById<CheckBox>(R.id.switch_View) }
    private val myTvAddAddress: TextView by lazy { findViewById<TextView>(R.id.my_tv_add_address) }
    private val rbEnterprise: RadioButton by lazy { findViewById<RadioButton>(R.id.rb_enterprise) }
    private val rbPersonal: RadioButton by lazy { findViewById<RadioButton>(R.id.rb_personal) }
    private val tvAddNumberSize: TextView by lazy { findViewById<TextView>(R.id.tv_add_number_size) }

    /**
     * Holds 1 while the default checkbox is checked and 0 otherwise, and is sent unchanged with
     * every save, including the confirmed resubmission.
     */
    private var whetherDefault: Int = 0
    /**
     * Stays null for a new header. When editing, it takes the bean's id and is passed back so the
     * same record is updated.
     */
    private var invoiceId: Int? = null
    private var type: Int = 0
    private var invoiceDetail: InvoiceDetailBean? = null
    /**
     * Built lazily with this activity as its ResultListener, so save results arrive in onSuccess2
     * and onFailure2.
     */
    private val presenter: AddressInvoiceApi by lazy { AddressInvoiceApi(this) }

    // 2：企业，1：个人
    private var invoiceType = 2

    override fun getLayoutId(): Int {
        return R.layout.activity_add_invoice_header
    }

    override fun setListeners() {
        relBack.setOnClickListener(this)
        myTvAddAddress.setOnClickListener(this)
        // Switching kind hides the enterprise-only block for a personal header and always clears
        // the name, so a name typed for one kind never carries over to the other.
        radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            when (i) {
                R.id.rb_enterprise -> {
                    linearContant.visibility = View.VISIBLE
                    invoiceType = 2
                }
                R.id.rb_personal -> {
                    linearContant.visibility = View.GONE
                    invoiceType = 1
                }
            }
            edAddInvoiceName.setText("")

        }
        // Mirrors the checkbox into whetherDefault through setWhetherDefault, so the saved value
        // follows whatever the user last chose.
        swSignature.setOnCheckedChangeListener(object :CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if (checked){
                    setWhetherDefault(1)
                    buttonView!!.isChecked = true
                }else{
                    setWhetherDefault(0)
                    buttonView!!.isChecked = false
                }
            }
        })

        edEnterpriseAddress.addTextChangedListener(object :
            TextWatcher {
            override  fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                //不用这个方法
            }

            override  fun afterTextChanged(s: Editable?) {
                //不用这个方法
            }
            // Shows the address length against 100 and turns it red only at exactly 100. For
            // example, 37 characters show "37/100" in gray. This watcher only displays the count
            // and does not cap it.
            override  fun onTextChanged(text: CharSequence?, start: Int, before: Int, lenth: Int) {
                val textCount = text!!.length
                tvAddNumberSize.text = "$textCount"+"/100"
                if (textCount == 100){
                    tvAddNumberSize.setTextColor(ContextCompat.getColor(this@AddInvoiceHeaderActivity, R.color.color_ff4f4f))
                }else{
                    tvAddNumberSize.setTextColor(ContextCompat.getColor(this@AddInvoiceHeaderActivity, R.color.color_c2c2c2))
                }
            }
        })
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setStatusBar(this)
    }

    /**
     * Only tag 5 is handled. Any statusCode other than -3 counts as done: it posts a refresh,
     * first posting an address event when type is 4, and then closes the screen.
     */
    override fun onSuccess2(data: Any?, tag: Int) {
        LoadingDialogHelper.dismissWithDelay()
        if (tag == 5){
            val bean = data as StringBean
            if (bean.statusCode != -3){
                if (type == 4){
                    EventBusHelper.postAddress(AddressDetailBean(),type)
                }

                EventSender.sendSignal1048647()
                finish()
            }else{
                // 确认后将返回的 data 一并重新提交
                if (bean.data.isNotEmpty()){
                    val iosDialog = IOSDialog(this)
                    iosDialog.titleView.visibility = View.VISIBLE
                    iosDialog.setTitle(getString(R.string.prompt))
                    iosDialog.setMessageCentered(bean.msg)
                    iosDialog.setNegativeButton(getString(R.string.cancel), null)
                    iosDialog.setPositiveButtonAndDismiss(
                        getString(R.string.confirm)
                    ) { di, i ->
                        if (invoiceType == 2) {
                            presenter.addOrUpdateInvoiceHeader(
                                invoiceId,
                                invoiceType,
                                edAddInvoiceName.text.toString(),
                                edAddInvoiceNo.text.toString(),
                                edAddBankName.text.toString(),
                                edAddBankCard.text.toString(),
                                edEnterprisePhone.text.toString(),
                                edEnterpriseAddress.text.toString(),
                                whetherDefault,
                                bean.data.toInt()
                            )
                        } else {
                            presenter.addOrUpdateInvoiceHeader(
                                invoiceId,
                                invoiceType,
                                edAddInvoiceName.text.toString(),
                                null,
                                null,
                                null,
                                null,
                                null,
                                whetherDefault,
                                bean.data.toInt()
                            )
                        }
                    }
                    iosDialog.show()
                }else{
                    ToastUtils2.show(bean.msg)
                }
            }
        }
    }

    /**
     * On failure, only the loading dialog goes away. The form keeps what was typed, so the user
     * can tap save again.
     */
    override fun onFailure2(tag: Int) {
        LoadingDialogHelper.dismissWithDelay()
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        titleBar.text = getString(R.string.str_invoice_header)
        // The name is capped at 50 characters and the bank name at 64, each also passing through
        // its own character filter.
        edAddInvoiceName.filters = arrayOf(ChineseEnglishBracketFilter(),InputFilter.LengthFilter(50))
        edAddBankName.filters = arrayOf(ChineseOrLetterFilter(),InputFilter.LengthFilter(64))
        type = intent.getIntExtra("type",-1)
        // A bean type of 1 selects personal. Any other value, null included, selects enterprise
        // and shows the enterprise block.
        if (intent.getSerializableExtra("invoiceDetailBean") != null){
            invoiceDetail = intent.getSerializableExtra("invoiceDetailBean") as InvoiceDetailBean
            if (invoiceDetail?.type == 1){
                rbPersonal.isChecked = true
                linearContant.visibility = View.GONE
            }else{
                rbEnterprise.isChecked = true
                linearContant.visibility = View.VISIBLE
            }
            invoiceDetail?.run {
                edAddInvoiceName.setText(name)
                if (edAddInvoiceName.text != null){
                    // Moves the cursor to the end of the prefilled text, so typing continues after
                    // it.
                    edAddInvoiceName.setSelection(edAddInvoiceName.text!!.length)
                }
                // The duty number and bank account go through AppUtils.formatCardNumber before display.
                // At submit time, the field text is sent as shown.
                edAddInvoiceNo.setText(AppUtils.formatCardNumber(dutyNumber ?: ""))
                edAddBankName.setText(openingBank)
                if (edAddBankName.text != null){
                    edAddBankName.setSelection(edAddBankName.text!!.length)
                }
                edAddBankCard.setText(AppUtils.formatCardNumber(bankAccount ?: ""))
                edEnterprisePhone.setText(officePhone)
                edEnterpriseAddress.setText(officeAddress)
                swSignature.isChecked = whetherDefault == 1
                // This is qualified to set the activity's field rather than the bean's property of
                // the same name. Both whetherDefault and type are force-unwrapped, so a bean with
                // either one null throws here.
                this@AddInvoiceHeaderActivity.whetherDefault = whetherDefault!!
                invoiceId = id
                // This overrides any value the radio listener set, so the saved kind follows the
                // bean.
                invoiceType = type!!
                // The watcher only counts typed changes, so the counter for a prefilled address is
                // set here using the same 100-character colour rule.
                if (!TextUtils.isEmpty(officeAddress)){
                    val length: Int = officeAddress!!.length
                    tvAddNumberSize.text = length.toString()+"/100"
                    if (length == 100){
                        tvAddNumberSize.setTextColor(
                            ContextCompat.getColor(
                                this@AddInvoiceHeaderActivity,
                                R.color.color_ff4f4f
                            )
                        )
                    }else{
                        tvAddNumberSize.setTextColor(
                            ContextCompat.getColor(
                                this@AddInvoiceHeaderActivity,
                                R.color.color_c2c2c2
                            )
                        )
                    }
                }
            }

        }
    }

    override fun onClick(view: View?) {
        // The on-screen back button finishes at once. Only system back goes through the discard
        // prompt in closeActivity.
        if (view!!.id == R.id.back) {
            finish()
        } else if (view!!.id == R.id.my_tv_add_address) {
            submitInvoice()
        }
    }

    override fun onBackPressed() {
        closeActivity()
    }

    private fun closeActivity() {
        // Asks before leaving only when the name holds text. Other fields filled while the name is
        // empty are dropped without a prompt.
        if (TextUtils.isEmpty(edAddInvoiceName.text)) {
            finish()
        } else {
            val dialog = IOSDialog(this)
            dialog.titleView.visibility = View.VISIBLE
            dialog.setTitle(getString(R.string.prompt))
            dialog.setMessageCentered(getString(R.string.label_you_sure_cancel_edit))
            dialog.setNegativeButton(getString(R.string.cancel), null)
            dialog.setPositiveButtonAndDismiss(
                getString(R.string.confirm)
            ) { dialogInterface, i -> finish() }
            dialog.show()
        }
    }
    private fun submitInvoice() {
        // An enterprise header needs all six fields. They are checked in screen order, and the
        // first empty one is named in a toast before stopping. A personal header needs only the
        // name.
        if (invoiceType == 2){
            if (TextUtils.isEmpty(edAddInvoiceName.text)){
                ToastUtils2.show("请输入发票抬头")
                return
            }

            if (TextUtils.isEmpty(edAddInvoiceNo.text)){
                ToastUtils2.show("请输入纳税人识别号")
                return
            }

            if (TextUtils.isEmpty(edAddBankName.text)){
                ToastUtils2.show("请输入开户银行")
                return
            }

            if (TextUtils.isEmpty(edAddBankCard.text)){
                ToastUtils2.show("请输入银行账号")
                return
            }

            if (TextUtils.isEmpty(edEnterprisePhone.text)){
                ToastUtils2.show("请输入企业电话")
                return
            }

            if (TextUtils.isEmpty(edEnterpriseAddress.text)){
                ToastUtils2.show("请输入企业地址")
                return
            }

            LoadingDialogHelper.showInternal(this, getString(R.string.str_saving))
            // The last argument is always null on a first attempt. Only the -3 confirmation in
            // onSuccess2 fills it with the returned data.
            presenter.addOrUpdateInvoiceHeader(invoiceId,invoiceType,edAddInvoiceName.text.toString(),edAddInvoiceNo.text.toString(),edAddBankName.text.toString(),edAddBankCard.text.toString(),edEnterprisePhone.text.toString(),edEnterpriseAddress.text.toString(),whetherDefault,null)
        }else{
            if (TextUtils.isEmpty(edAddInvoiceName.text)){
                ToastUtils2.show("请输入发票抬头")
                return
            }

            LoadingDialogHelper.showInternal(this, getString(R.string.str_saving))
            // Enterprise-only values are sent as null here even if the hidden fields still hold
            // text from before a switch.
            presenter.addOrUpdateInvoiceHeader(invoiceId,invoiceType,edAddInvoiceName.text.toString(),null,null,null,null,null,whetherDefault,null)
        }
    }

    /**
     * Public setter that the checkbox listener uses to update the flag sent with each save.
     */
    fun setWhetherDefault(value: Int){
        whetherDefault = value
    }

}
