/*
 * Shows the details of one refund or reschedule application, which arrives as a parcelable bean in
 * the intent, and lets the user open a follow-up screen for it. initView reads the two flag extras
 * and the bean, then fills the text views and picks the refund or change area by the bean's type.
 * It also decides whether the submit button appears. Submit launches detailsLauncher with isCreate
 * false, the flags and the bean. When that screen returns ActivityResultCodeDefined.RESULT_CODE, a
 * loading indicator is shown and the detail query re-runs for the order number; onSuccess2
 * publishes the result and dismisses the indicator.
 */
package com.android.sgcc.hotel.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.callback.ResultListener
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean
import com.android.sgcc.hotel.model.HotelApplyForCancelModel
import app.hotel.contract.HotelCancelApplyContract
import app.loading.LoadingDialogHelper
import app.util.LogUtils2
import app.util2.StatusBarHelper
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 申请退改详情
 */
class HotelApplyForCancelDetailsActivity : BaseHotelActivity(), ResultListener {
    private val backIcon by lazy { findViewById<ImageView>(R.id.ic_back) }
    private val titleText by lazy { findViewById<TextView>(R.id.tv_title) }
    private val statusText by lazy { findViewById<TextView>(R.id.status_label) }
    private val applyTimeText by lazy { findViewById<TextView>(R.id.apply_time) }
    private val cancelReasonText by lazy { findViewById<TextView>(R.id.cancel_reason) }
    private val descriptionLayout by lazy { findViewById<LinearLayout>(R.id.apply_desc_layout) }
    private val descriptionText by lazy { findViewById<TextView>(R.id.apply_desc) }
    private val amountText by lazy { findViewById<TextView>(R.id.amount) }
    private val dateText by lazy { findViewById<TextView>(R.id.check_days) }
    private val nameText by lazy { findViewById<TextView>(R.id.peer_name) }
    private val refundLayout by lazy { findViewById<LinearLayout>(R.id.back_now_order_area) }
    private val hotelNameText by lazy { findViewById<TextView>(R.id.hotel_name) }
    private val changeLayout by lazy { findViewById<LinearLayout>(R.id.change_order_area) }
    private val submitText by lazy { findViewById<TextView>(R.id.submit_tv) }
    private var dataBean: HotelApplyForCancelDetailsDataBean? = null
    private val viewModel by lazy { HotelApplyForCancelModel() }
    private val screenScope = MainScope()

    /**
     * Read lazily from the "orderNum" extra; toString() below turns a missing extra into the text
     * "null".
     */
    private val orderNumber by lazy {intent.getStringExtra("orderNum")}

    /**
     * Registered while the activity is being constructed, before it starts. Only
     * ActivityResultCodeDefined.RESULT_CODE triggers a reload; any other result leaves the screen
     * unchanged.
     */
    @OptIn(DelicateCoroutinesApi::class)
    private val detailsLauncher: ActivityResultLauncher<Bundle> = registerForActivityResult(HotelCancelApplyContract()) { codeResult ->
        if (codeResult == ActivityResultCodeDefined.RESULT_CODE) {
            // Paired with dismissLoading in onSuccess2.
            LoadingDialogHelper.show(this)
            GlobalScope.launch(Dispatchers.Main){
                viewModel.queryUserHotelReplaceDescDetails(orderNumber.toString(), dispatcher = Dispatchers.IO)
            }
        }
    }
    private var refundAndChangeDescFlag: String = ""
    private var refundAndChangeDescRequiredFlag:String = ""

    override fun getLayoutId(): Int {
        // 设置状态栏颜色为白底
        StatusBarHelper.setStatusBarColor(this, R.color.white)
        // 设置状态栏文字颜色为黑色
        StatusBarHelper.setStatusBarLightMode(this, true)
        return R.layout.activity_apply_for_cancel_details
    }

    override fun initData() = Unit

    override fun initView(savedInstanceState: Bundle?) {
        // toString() on a missing extra gives "null", which toBoolean() reads as false, so an
        // absent flag counts as off.
        refundAndChangeDescFlag = intent.getStringExtra("refundAndChangeDescFlag").toString()
        refundAndChangeDescRequiredFlag = intent.getStringExtra("refundAndChangeDescRequiredFlag").toString()
        dataBean = intent.getParcelableExtra("dataBean")

        titleText.text= ""
        statusText.text= dataBean?.typeDesc
        applyTimeText.text = dataBean?.createTime
        cancelReasonText.text = dataBean?.refuseReason
        // The description block is shown only when updateDesc has text.
        if (dataBean?.updateDesc.isNullOrEmpty()) {
            descriptionLayout.visibility = View.GONE
        } else {
            descriptionLayout.visibility = View.VISIBLE
            descriptionText.text = dataBean?.updateDesc
        }
        // A non-blank applyMoney such as "120" is shown as "¥120"; a null or blank value clears
        // the field.
        amountText.text = if (!dataBean?.applyMoney.isNullOrBlank()) "¥" + dataBean?.applyMoney else null
        // Type 0 (refund) shows no dates.
        dateText.text = if (dataBean?.type === 0){null} else{dataBean?.oldCheckinTime +"至" + dataBean?.oldCheckoutTime}
        nameText.text = dataBean?.checkinUserName

        // Type 0 shows the refund area with the order name. Any other type, including a null bean,
        // shows the change area.
        when(dataBean?.type){
            0 ->{//退订
                refundLayout.visibility = View.VISIBLE
                changeLayout.visibility = View.GONE
                hotelNameText.text= dataBean?.orderName
            }else -> {//改期
            refundLayout.visibility = View.GONE
            changeLayout.visibility = View.VISIBLE
        }
        }

        if (dataBean?.status == 200){//申请成功
            submitText.visibility = View.GONE
        }else if (refundAndChangeDescFlag.toBoolean() && (dataBean?.refundAndChangeDesc.isNullOrBlank() && refundAndChangeDescRequiredFlag.toBoolean()) || dataBean?.status == 100 || dataBean?.status == 500){//申请失败
            submitText.visibility = View.VISIBLE
        }else{
            submitText.visibility = View.GONE
        }
    }

    @OptIn(DelicateCoroutinesApi::class)
    override fun initListener() {
        backIcon.setOnClickListener { finish() }
        submitText.setOnClickListener {
            val bundle = Bundle().apply {
                putBoolean("isCreate", false)
                putString("refundAndChangeDescFlag", refundAndChangeDescFlag)
                putString("refundAndChangeDescRequiredFlag", refundAndChangeDescRequiredFlag)
                putParcelable("dataBean", dataBean)
            }
            // The bean is forwarded as received, so the launched screen sees the same application.
            detailsLauncher.launch(bundle)
        }

        // This is the first detail query, started as soon as listeners are wired. onSuccess2
        // handles results carrying the code repost_HotelUserReplaceDescDetailsData.
        screenScope.launch {
            viewModel.queryUserHotelReplaceDescDetails(orderNumber.toString(), Dispatchers.IO)
        }
    }

    override fun onDestroy() {
        screenScope.cancel()
        super.onDestroy()
    }

    override fun initToolbar() = Unit

    /**
     * Only results with the detail-query code are cast and posted to
     * applyActivityResultQueryDetails_resultData; dismissLoading runs for every code.
     */
    override fun onSuccess2(data: Any?, code: Int) {
        if (code.equals(repost_HotelUserReplaceDescDetailsData)){
            LogUtils2.logLongError("applyActivityResultQueryDetails_resultData", data.toString())
            applyActivityResultQueryDetails_resultData.value = data as replaceDescDetailsResultData?
        }
        LoadingDialogHelper.dismiss()
    }

    override fun onFailure2(code: Int) {
        LoadingDialogHelper.dismiss()
    }

    companion object
}
