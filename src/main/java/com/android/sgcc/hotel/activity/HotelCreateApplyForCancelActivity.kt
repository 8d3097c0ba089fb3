/*
 * Lets a user file a hotel refund or change request for an order, or change or close an existing
 * request. It loads the list of refund reasons from HotelApplyForCancelModel, then shows them in a
 * selection dialog. The chosen reason and its text are stored in activity fields that each submit
 * button reads. The model reports back through onSuccess2 and onFailure2 with a task id, and each
 * outcome closes the loading dialog and shows a toast or a prompt. Pages that were passed a detail
 * bean act as modify mode and use that bean's cancellation number.
 */
package com.android.sgcc.hotel.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.callback.ResultListener
import app.dialog.LoadingDialogHelper
import app.util.Logger
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelApplyForCancelDetailsDataBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.android.sgcc.hotel.model.HotelApplyForCancelModel
import com.android.sgcc.hotel.window.HotelSelectRefundTicketReasonWindow
import com.lxj.xpopup.XPopup
import com.evtevia.ui.dialog.IOSDialog
import toast.ToastUtils2

/**
 * Implements ResultListener so the model can report each request result back by task id.
 */
class HotelCreateApplyForCancelActivity : BaseHotelActivity(), ResultListener {

    private val closeIv : ImageView by lazy {
        findViewById<ImageView>(R.id.header_left_icon)!!
    }

    private val headTitleTv : TextView by lazy {
        findViewById<TextView>(R.id.head_title)!!
    }

    private val rlPersonTitle : LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.rl_person_title)!!
    }

    private val tvPersonRemaining : TextView by lazy {
        findViewById<TextView>(R.id.tv_person_remaining)!!
    }

    private val tvClosePay : TextView by lazy {
        findViewById<TextView>(R.id.tv_close_pay)!!
    }

    private val contentLayout : ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.content_layout)!!
    }

    private val tvSuspension : TextView by lazy {
        findViewById<TextView>(R.id.tv_suspension)!!
    }

    private val tvOrderDetails : TextView by lazy {
        findViewById<TextView>(R.id.tvOrderDetails)!!
    }

    private val rlOrderDetails : ConstraintLayout by lazy {
        findViewById<ConstraintLayout>(R.id.rl_order_details)!!
    }

    private val tvRefundInstructions : TextView by lazy {
        findViewById<TextView>(R.id.tvRefundInstructions)!!
    }

    private val tvApplyForCancellation : TextView by lazy {
        findViewById<TextView>(R.id.tv_apply_for_cancellation)!!
    }

    private val tvApplicationFailureReasons : TextView by lazy {
        findViewById<TextView>(R.id.tv_application_failure_reasons)!!
    }



    private val mViewModel: HotelApplyForCancelModel by lazy { HotelApplyForCancelModel() }

    /** 是否为修改已有申请处理单 */
    private val isModify: Boolean by lazy { mData != null }

    /** 订单号 */
    private val orderNo: String by lazy {
        // Read from the KEY_DATE page option and defaulting to an empty string; in this class it
        // is only written to the debug log.
        PageOption.Companion.getOptionValue<String, HotelCreateApplyForCancelActivity>(
            PageOption.KEY_DATE,
            "",
            this
        )!!
    }

    /** 类型，为 1 时提交前需校验退改原因 */
    private val applyType: String by lazy {
        PageOption.Companion.getOptionValue<String, HotelCreateApplyForCancelActivity>(
            PageOption.KEY_FROM,
            "",
            this
        )!!
    }

    /** 订单详情对象 */
    private val mData: HotelApplyForCancelDetailsDataBean? by lazy {
        // Non-null only when an existing request was passed in; its cancellationNum identifies the
        // request to close or modify.
        PageOption.Companion.getOptionValue<HotelApplyForCancelDetailsDataBean?, HotelCreateApplyForCancelActivity>(
            PageOption.KEY_DATA,
            null,
            this
        )
    }

    /**
     * Stays null until a reason is picked in the dialog, so submits made before then send an empty
     * code.
     */
    private var updateChange: HotelRefundChangeDescItemBean? = null

    /**
     * Holds the description text returned by the dialog and is sent as the free-text content of
     * every submit.
     */
    private var cancelContent = ""

    //退改原因列表
    private val changeDescList: ArrayList<HotelRefundChangeDescItemBean> = ArrayList()


    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_refund_details
    }

    override fun initListener() {
        closeIv.setOnClickListener(View.OnClickListener {
            finish()
        })

        // If the reasons have not loaded yet, this reloads them, and the success callback opens
        // the dialog without a second tap.
        tvClosePay.setOnClickListener(View.OnClickListener {
            if(changeDescList.isNullOrEmpty()){
                mViewModel.loadChangeItems()
            }else{
                showCloseDialog()
            }
        })

        tvSuspension.setOnClickListener(View.OnClickListener {
            finish()
        })

        //关闭申请处理单
        tvApplicationFailureReasons.setOnClickListener(View.OnClickListener {
            IOSDialog(this).apply {
                setTitle("提示")
                setMessageCentered("确定后将关闭申请处理单，是否继续")
                setNegativeButtonTextSize(18)
                setNegativeButtonTextColor(ContextCompat.getColor(this@HotelCreateApplyForCancelActivity, R.color.color_999999))
                setNegativeButton("取消",null)
                setPositiveButtonTextSize(18)
                setPositiveButtonTextColor(ContextCompat.getColor(this@HotelCreateApplyForCancelActivity, R.color.color_16c9c5))
                setPositiveButtonAndDismiss("确定") { dialog, which ->
                    LoadingDialogHelper.showInternal(this@HotelCreateApplyForCancelActivity)
                    // Sends the cancellation number, or an empty string when no existing request
                    // was passed in.
                    mViewModel.submitCancel(mData?.cancellationNum ?:"" ,updateChange?.code?:"" ,cancelContent)
                }
            }.show()

        })

        //提交退改申请
        tvApplyForCancellation.setOnClickListener(View.OnClickListener {
            // Reason checks run only when the page was opened with type "1"; other types submit
            // whatever has been chosen, even nothing.
            if ("1" == applyType) {
                if (updateChange?.code.isNullOrEmpty()) {
                    ToastUtils2.show("请选择退改原因")
                    return@OnClickListener
                }
                // A reason flagged as manual needs a written explanation. For example, if the user
                // picks such a reason with a blank or whitespace-only text, submission stops here.
                if ("1" == updateChange?.isManual && cancelContent.trim().isEmpty()) {
                    ToastUtils2.show("请输入说明原因")
                    return@OnClickListener
                }
            }
            LoadingDialogHelper.showInternal(this)
            // Creates a new request, so no cancellation number is given.
            mViewModel.submitApply("",updateChange?.code ?:"",cancelContent)
        })

        tvOrderDetails.setOnClickListener(View.OnClickListener {
            finish()
        })

        //修改申请处理单
        tvRefundInstructions.setOnClickListener(View.OnClickListener {
            LoadingDialogHelper.showInternal(this)
            // Modifying submits the chosen reason against the existing cancellation number.
            mViewModel.submitApply(mData?.cancellationNum ?: "", updateChange?.code ?: "", cancelContent)
        })
    }



    override fun initData() {
        // Starts loading reasons when the page opens, and the dialog pops up as soon as they
        // arrive.
        mViewModel.loadChangeItems()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The listener must be registered before any model result arrives, or the callbacks below
        // never run.
        mViewModel.setListener(this)
        // In modify mode the new-request form is hidden and the order-details area is shown
        // instead.
        contentLayout.visibility = if (isModify) View.GONE else View.VISIBLE
        rlOrderDetails.visibility = if (isModify) View.VISIBLE else View.GONE

        Logger.logDebug(TAG, "传递过来的值\norderNo = $orderNo, applyType = $applyType")

    }

    //获取到退改原因后弹窗选择
    override fun onSuccess2(data: Any?, taskId: Int) {
        // Task ids not listed here are ignored, so the loading dialog stays open for them.
        when (taskId) {
            HotelApplyForCancelModel.GET_CHANGE_ITEMS_SUCCESS -> {
                changeDescList.clear()
                (data as? List<HotelRefundChangeDescItemBean>)?.let { changeDescList.addAll(it) }
                LoadingDialogHelper.dismiss()
                showCloseDialog()
            }

            HotelApplyForCancelModel.APPLY_SUCCESS -> {
                LoadingDialogHelper.dismiss()
                // Returns RESULT_OK so the calling page can tell that a request was made.
                setResult(RESULT_OK)
                ToastUtils2.show("提交成功")
                finish()
            }

            HotelApplyForCancelModel.CANCEL_SUCCESS -> {
                LoadingDialogHelper.dismiss()
                setResult(RESULT_OK)
                ToastUtils2.show("申请处理单已关闭")
                finish()
            }
        }
    }

    override fun onFailure2(taskId: Int) {
        LoadingDialogHelper.dismiss()
        // The failure prompt is shown with an empty message, so only the button tells the user
        // what to do.
        onResult(taskId, "")
    }

    /**
     * 接口失败提示，确认后按失败的接口处理
     *
     * @param taskId 请求失败的接口
     * @param data   提示信息
     */
    private fun onResult(taskId: Int, data: String) {
        IOSDialog(this).apply {
            setMessageCentered(data)
            setPositiveButtonAndDismiss("确定") { _, _ ->
                when (taskId) {
                    // A failed new submit keeps the page open for a retry, while failed modify or
                    // close submits still return RESULT_OK and leave the page.
                    7102 -> Logger.logDebug(TAG, "新建提交失败")
                    7103 -> {
                        Logger.logDebug(TAG, "修改提交失败")
                        setResult(RESULT_OK)
                        finish()
                    }
                    7104 -> {
                        Logger.logDebug(TAG, "关闭申请取消单失败")
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> Logger.logError(TAG, "未知异常，taskId = $taskId")
                }
            }
        }.show()
    }


    /**
     * 显示退改原因选择 Dialog
     */
    private fun showCloseDialog() {
        val tempData: MutableList<HotelRefundChangeDescItemBean> =
            ArrayList()
        for (item in changeDescList) {
            // Only reasons whose status is "1" are offered.
            if ("1" == item.status) tempData.add(item)
        }
        if (tempData.isEmpty()) {
            ToastUtils2.show("当前订单已是退改状态！")
            return
        }
        val window = HotelSelectRefundTicketReasonWindow(this)
        window.updateReasonList(tempData)
        window.onReasonSelectedCallback = { item, desc ->
                updateChange = item
                cancelContent = desc
                tvClosePay.text = desc

                // 是否需要填写说明，1 需要
                if ("1" == item?.isManual) {
                    tvPersonRemaining.visibility = View.VISIBLE
                }
            }
        XPopup.Builder(this).asCustom(window).show()
    }

    companion object {
        private const val TAG = "HotelCreateApplyForCancelActivity"
    }
}
