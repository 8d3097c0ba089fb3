/*
 * Shows a form for adding or editing a receiving address, with consignee name, phone, a region
 * picked as a list of cities, a detail address and a default-address switch. Launch extras
 * pre-fill the form in initView, and the city popup replaces hotelCities and its label. The save
 * button checks the fields in a fixed order before saveAddress sends them through
 * InvoiceAddressRepo with a loading dialog shown. The result comes back through onData or
 * onError3; a monitorCode of 3 posts an event chosen by type and closes the screen. hotelCities,
 * whetherDefault, addressId and type are the state shared across these steps.
 */
package com.daltaza.fkb.saas.android.activity.mine

import android.app.Activity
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
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.dialog.IOSDialog
import com.daltaza.fkb.saas.android.base.activity.BaseEditActivity
import com.daltaza.fkb.saas.android.bean.AddressDetailBean
import com.daltaza.fkb.saas.android.bean.HotelCityBean
import com.daltaza.fkb.saas.android.view.ChooseCityPopWindow

import app.filter.ChineseCharFilter
import app.approval.InvoiceAddressRepo
import app.navigation.EventSender
import app.loading.LoadingDialogHelper
import app.util2.AppUtils
import app.ext.isMobileNumber
import app.util2.StatusBarHelper
import callback.DataCallback
import toast.ToastUtils2

import java.io.Serializable

class AddReceivingAddressActivity : BaseEditActivity(), View.OnClickListener, DataCallback {
    /**
     * The selected region cities. The list starts empty and is replaced either from the
     * "hotelBean" extra or by the popup; it feeds the region label and getCityNames/getCityCode.
     */
    private var hotelCities: List<HotelCityBean> = ArrayList()
    private val edAddPeopleAddress: TextView by lazy {
        findViewById<TextView>(R.id.ed_add_people_address)
    }
    /**
     * Default flag sent to the repo, 0 or 1. It mirrors the switch.
     */
    private var whetherDefault = 0
    private val switchView: CheckBox by lazy {
        findViewById<CheckBox>(R.id.switch_View)
    }
    /**
     * Set only when a "detailBean" extra was passed, which means an existing address is being
     * edited.
     */
    private var detailBean: AddressDetailBean? = null
    private val edAddPeopleName: EditText by lazy {
        findViewById<EditText>(R.id.ed_add_people_name)
    }
    private val edAddPeoplePhone: TextView by lazy {
        findViewById<TextView>(R.id.ed_add_people_phone)
    }
    private val edAddressDetail: TextView by lazy {
        findViewById<TextView>(R.id.ed_address_detail)
    }

    /**
     * Null for a new address. When editing, it holds the existing id, is passed to the repo, and
     * lets handleBack finish without a prompt.
     */
    private var addressId: Int? = null
    /**
     * Read from the "type" extra with -1 as the default. It picks which event onData posts after a
     * successful save.
     */
    private var type = 0

    /**
     * Only launch and launchForType put "type". start and startWithAddress leave it at -1, so
     * onData takes its final else branch. The extra keys here must match the ones initView reads.
     */
    companion object Launcher {
        fun launch(activity: Activity, hotelBean: List<HotelCityBean>?, detailAddress: AddressDetailBean?, type: Int) {
            val intent = Intent(activity, AddReceivingAddressActivity::class.java)
            if (hotelBean != null) {
                // The list is put as Serializable, and initView casts it back to
                // List<HotelCityBean>.
                intent.putExtra("hotelBean", hotelBean as Serializable)
            }
            if (detailAddress != null) {
                intent.putExtra("detailBean", detailAddress)
            }
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, AddReceivingAddressActivity::class.java))
        }

        fun startWithAddress(context: Context, hotelBean: List<HotelCityBean>?, detailAddress: AddressDetailBean?) {
            val intent = Intent(context, AddReceivingAddressActivity::class.java)
            if (hotelBean != null) {
                intent.putExtra("hotelBean", hotelBean as Serializable)
            }
            if (detailAddress != null) {
                intent.putExtra("detailBean", detailAddress)
            }
            context.startActivity(intent)
        }

        fun launchForType(activity: Activity, type: Int) {
            val intent = Intent(activity, AddReceivingAddressActivity::class.java)
            intent.putExtra("type", type)
            activity.startActivity(intent)
        }
    }


    private val titleBar: TextView by lazy {
        findViewById<TextView>(R.id.title_bar)
    }

    private val relBack: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.back)
    }

    private val addCityLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.add_rel_city_line_layout)
    }

    private val tvAddNumberSize: TextView by lazy {
        findViewById<TextView>(R.id.tv_add_number_size)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_receiving_address
    }




    override fun initView(savedInstanceState: Bundle?) {

        titleBar.text = getText(R.string.add_receiving_address)
        // The name field first passes input through ChineseCharFilter, then caps it at 50
        // characters.
        edAddPeopleName.filters = Array(2) {
            when (it) {
                0 -> ChineseCharFilter()
                1 -> InputFilter.LengthFilter(50)
                else -> InputFilter.LengthFilter(50)
            }
        }
        if (intent.getSerializableExtra("detailBean") != null) {
            detailBean = intent.getSerializableExtra("detailBean") as AddressDetailBean
            if (detailBean != null) {
                edAddPeopleName.setText(detailBean!!.consignee)
                val editable = edAddPeopleName.text
                // Moves the cursor to the end of the pre-filled name.
                editable?.let { edAddPeopleName.setSelection(it.length) }
                edAddPeoplePhone.text = detailBean!!.phone
                edAddressDetail.text = detailBean!!.detailedAddress
                edAddressDetail.let {
                    if (!TextUtils.isEmpty(detailBean!!.detailedAddress)) {
                        // Counter for the detail address, for example 37 characters shows "37/100"
                        // in grey and exactly 100 turns it red. When the saved detail is empty,
                        // the counter keeps its layout default.
                        tvAddNumberSize.text = detailBean!!.detailedAddress!!.length.toString() + "/100"
                        if (detailBean!!.detailedAddress!!.length == 100) {
                            tvAddNumberSize.setTextColor(ContextCompat.getColor(this, R.color.color_ff4f4f))
                        } else {
                            tvAddNumberSize.setTextColor(ContextCompat.getColor(this, R.color.color_c2c2c2))
                        }
                    }
                }
                // Any non-zero stored flag checks the switch. The listener is attached only later,
                // so whetherDefault is copied directly on the next line.
                switchView.isChecked = detailBean!!.whetherDefault != 0
                whetherDefault = detailBean!!.whetherDefault
                addressId = detailBean!!.id
            }
        }
        if (intent.getSerializableExtra("hotelBean") != null) {
            hotelCities = intent.getSerializableExtra("hotelBean") as List<HotelCityBean>
            val stringBuffer = StringBuilder()
            for (bean in hotelCities) {
                stringBuffer.append(bean.name + " ")
            }
            // Names are joined with a trailing space, and the last character is cut off, so
            // ["A","B"] becomes "A B " and then "A B".
            edAddPeopleAddress.text = stringBuffer.toString().substring(0, stringBuffer.length - 1)
        }
        type = intent.getIntExtra("type", -1)
        // Keeps whetherDefault in step with the switch (1 when checked, 0 otherwise) and reports
        // the toggle to analytics tracking.
        switchView.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            @SensorsDataInstrumented
            override fun onCheckedChanged(buttonView: CompoundButton?, b: Boolean) {
                if (b) {
                    whetherDefault = 1
                    buttonView!!.isChecked = true
                } else {
                    whetherDefault = 0
                    buttonView!!.isChecked = false
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
            }
        })
    }

    override fun initData() {}
    override fun initListener() {
        relBack.setOnClickListener(this)
        addCityLayout.setOnClickListener(this)
        findViewById<View>(R.id.my_tv_add_address).setOnClickListener(this)
        // Recomputes the counter on every edit, with the same 100-character red threshold used
        // when pre-filling.
        edAddressDetail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val s_num = charSequence.length
                tvAddNumberSize.text = "$s_num/100"
                if (s_num == 100) {
                    tvAddNumberSize.setTextColor(ContextCompat.getColor(this@AddReceivingAddressActivity, R.color.color_ff4f4f))
                } else {
                    tvAddNumberSize.setTextColor(ContextCompat.getColor(this@AddReceivingAddressActivity, R.color.color_c2c2c2))
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
    }

    // Leaving without saving asks for confirmation when a new address has partly been entered
    private fun handleBack() {
        // Editing an existing address always closes at once. A new address closes silently only
        // when region, phone and name are empty and the detail has fewer than 2 characters;
        // otherwise a confirmation dialog is shown.
        if (addressId != null) {
            finish()
        } else {
            if (TextUtils.isEmpty(edAddPeopleAddress.text) && TextUtils.isEmpty(edAddPeoplePhone.text) && TextUtils.isEmpty(edAddPeopleName.text) && edAddressDetail.text.toString().length < 2) {
                finish()
            } else {
                val iosDialog = IOSDialog(this)
                iosDialog.negativeButton.visibility = View.VISIBLE
                iosDialog.setTitle(getString(R.string.prompt))
                iosDialog.setMessageCentered(getString(R.string.str_edit_a_bit_of_input))
                // The negative button closes and discards the input. The positive button only
                // dismisses the dialog so editing can continue.
                iosDialog.setNegativeButtonWithLayout("直接返回") { dialog, which ->
                    finish()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                iosDialog.setPositiveButtonAndDismiss(getString(R.string.str_goon_edit)) { dialog, which ->
                    iosDialog.dismiss()
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which)
                }
                iosDialog.show()
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Dispatches by view id to back, region picking and save.
        if (v!!.id == R.id.back) {
            handleBack()
        } else if (v.id == R.id.add_rel_city_line_layout) {
            // The popup is anchored to the region row and preselected with the current cities.
            val chooseCityPopWindow = ChooseCityPopWindow(this)
            chooseCityPopWindow.show(addCityLayout)
            chooseCityPopWindow.setSelectedCities(hotelCities)
            chooseCityPopWindow.setOnSelectListener { titleList ->
                if (titleList.size >= 0) hotelCities = titleList
                val stringBuffer = StringBuilder()
                for (i in 0 until titleList.size) {
                    stringBuffer.append(titleList[i].name + " ")
                }
                edAddPeopleAddress.text = stringBuffer.toString().subSequence(0, stringBuffer.length - 1)
            }
        } else if (v.id == R.id.my_tv_add_address) {
            // Checks run in order, and the first failing one shows its toast and stops the save.
            // Only when every check passes is saveAddress called. The detail needs at least 2
            // characters, and both the empty case and the single-character case show the same
            // message.
            if (TextUtils.isEmpty(edAddPeopleName.text)) {
                ToastUtils2.show(getString(R.string.input_receiving_name))
            } else if (!AppUtils.isAllChinese(edAddPeopleName.text.toString())) {
                ToastUtils2.show(getString(R.string.str_input_chinese_50))
            } else if (TextUtils.isEmpty(edAddPeoplePhone.text)) {
                ToastUtils2.show(getString(R.string.str_please_fill_in_phone_number))
            } else if (!edAddPeoplePhone.text.toString().isMobileNumber()) {
                ToastUtils2.show(getString(R.string.check_phone))
            } else if (TextUtils.isEmpty(edAddPeopleAddress.text)) {
                ToastUtils2.show(getString(R.string.input_sel_area))
            } else if (TextUtils.isEmpty(edAddressDetail.text)) {
                ToastUtils2.show(getString(R.string.input_address_detail))
            } else if (edAddressDetail.text.toString().length < 2) {
                ToastUtils2.show(getString(R.string.input_address_detail))
            } else {
                saveAddress()
            }

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Created on first use, with this activity passed to its constructor.
     */
    private val repo by lazy { InvoiceAddressRepo(this) }

    /**
     * Joins city names with a trailing comma, skipping any entry whose name contains the literal
     * "选择" text. For example, names A and B give "A,B,", and an empty list gives "".
     */
    fun getCityNames(): String {
        if (hotelCities.isEmpty()) {
            return ""
        } else {
            val sb = StringBuilder()
            hotelCities.forEach {
                if (!it.name.contains("选择")) sb.append(it.name + ",")
            }
            return sb.toString()
        }
    }

    /**
     * Same skip rule as getCityNames, so codes line up one-for-one with names. For example, codes
     * 1 and 2 give "1,2,".
     */
    fun getCityCode(): String {
        if (hotelCities.isEmpty()) {
            return ""
        } else {
            val sb = StringBuilder()
            hotelCities.forEach {
                if (!it.name.contains("选择")) sb.append(it.code + ",")
            }
            return sb.toString()
        }
    }


    /**
     * The trailing comma is removed before sending, so "A,B," becomes "A,B". The loading dialog
     * opened here is closed in onData or onError3.
     */
    private fun saveAddress() {
        val cityNames = getCityNames()
        val cityCodes = getCityCode()
        LoadingDialogHelper.showInternal(this, getString(R.string.str_saving))
        repo.saveAddress(
            addressId,
            edAddPeopleName.text.toString(),
            edAddPeoplePhone.text.toString(),
            edAddressDetail.text.toString(),
            cityNames.substring(0, cityNames.length - 1),
            cityCodes.substring(0, cityCodes.length - 1),
            whetherDefault
        )
    }

    /**
     * Only hides the loading dialog. The form stays filled so the user can try again.
     */
    override fun onError3(errorCode: Int) {
        LoadingDialogHelper.dismiss()
    }

    /**
     * 请求成功，
     *
     * @param data 请求到的数据
     * @param monitorCode 监听执行代码
     */
    override fun onData(data: Any?, monitorCode: Int) {
        // A monitorCode of 3 is the only case that posts an event and closes the screen. Any other
        // code just dismisses the loading dialog.
        LoadingDialogHelper.dismissAfter(0)
        if (monitorCode == 3) {
            // For type 1, a bean is rebuilt from the form fields without an id, and its cityName
            // is the space-separated label text. Types 2 and 3 send an empty bean, and every other
            // type, including -1, sends the signal instead.
            if (type == 1) {
                val detailBean = AddressDetailBean()
                detailBean.consignee = edAddPeopleName.text.toString()
                detailBean.phone = edAddPeoplePhone.text.toString()
                if (switchView.isChecked) {
                    detailBean.whetherDefault = 1
                } else {
                    detailBean.whetherDefault = 0
                }
                detailBean.detailedAddress = edAddressDetail.text.toString()
                detailBean.cityName = edAddPeopleAddress.text.toString()
                EventSender.sendAddress(detailBean, type)
            } else if (type == 2 || type == 3) {
                val detailBean = AddressDetailBean()
                EventSender.sendAddress(detailBean, type)
            } else {
                EventSender.sendSignal1048646()
            }
            finish()
        }
    }


    /**
     * The system back key goes through the same confirmation logic as the toolbar back button.
     */
    override fun onBackPressed() {
        handleBack()
    }

    /**
     * Applies the helper's status bar style after the base setup.
     */
    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarHelper.setStatusBarStyle(this)
    }


}
