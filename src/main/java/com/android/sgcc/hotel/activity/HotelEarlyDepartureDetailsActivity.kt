/*
 * Shows the details of an early-departure (abandoned stay) document for the order number passed in
 * the intent. initData shows a loading dialog and asks HotelEarlyDepartureDetailsModel for the form.
 * onSuccess2 takes the form's details bean and fills the status header, the submitter and
 * reason text, the submitted-form list and the approval-process list, or closes the screen when
 * there is no document. EventBus messages, handled after initView registers the activity and until
 * onDestroy unregisters it, trigger a reload or close the screen.
 */
package com.android.sgcc.hotel.activity

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import callback.DataCallback
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.HotelEarlyDepartureSubmitAdapter
import com.android.sgcc.hotel.adapter.HotelProcessDetailsAdapter
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsBean
import com.android.sgcc.hotel.model.HotelEarlyDepartureDetailsModel
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.evtevia.ui.window.CountDownWindow
import app.loading.LoadingDialogHelper
import jump.callback.JumpCallbackHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import toast.ToastUtils2

class HotelEarlyDepartureDetailsActivity : BaseHotelActivity(), ResultListener {

    /**
     * Created on first use. Asked for the form from initData and for event codes 10002 and 10007.
     */
    private val detailsModel: HotelEarlyDepartureDetailsModel by lazy {
        HotelEarlyDepartureDetailsModel(this, DataCallback.to(this))
    }
    /**
     * Only asked for event code 10002, with the order number.
     */
    private val detailsData: HotelEarlyDepartureDetailsModel by lazy {
        HotelEarlyDepartureDetailsModel(this, DataCallback.to(this))
    }

    private val ivStatusIcon: ImageView by lazy { findViewById(R.id.iv_status_icon) }
    private val tvStatusTitle: TextView by lazy { findViewById(R.id.tv_status_title) }
    private val ivDocIcon: ImageView by lazy { findViewById(R.id.iv_doc_icon) }
    private val tvDocTitle: TextView by lazy { findViewById(R.id.tv_doc_title) }
    private val tvDocDesc: TextView by lazy { findViewById(R.id.tv_doc_desc) }
    private val scrollContainer: NestedScrollView by lazy { findViewById(R.id.scroll_container) }
    private val processList: RecyclerView by lazy { findViewById(R.id.rv_process_list) }
    private val tvProcessTitle: TextView by lazy { findViewById(R.id.tv_process_title) }
    private val llBottomBar: LinearLayout by lazy { findViewById(R.id.ll_bottom_bar) }
    private val tvBottomHint: TextView by lazy { findViewById(R.id.tv_bottom_hint) }
    private val spaceBottom: Space by lazy { findViewById(R.id.space_bottom) }
    private val llSubmitInfo: LinearLayout by lazy { findViewById(R.id.ll_submit_info) }
    private val submitList: RecyclerView by lazy { findViewById(R.id.recycler_view) }
    private val tvSubmitTime: TextView by lazy { findViewById(R.id.tv_submit_time) }

    private val submitAdapter: HotelEarlyDepartureSubmitAdapter by lazy { HotelEarlyDepartureSubmitAdapter() }

    private val processAdapter: HotelProcessDetailsAdapter by lazy { HotelProcessDetailsAdapter() }

    /**
     * A missing extra becomes an empty string, which is still sent to loadDetails and to the edit
     * screen.
     */
    private val operationOrderNum: String by lazy {
        intent.getStringExtra("operationOrderNum") ?: ""
    }

    /**
     * Empty if the extra is absent; it is not currently read.
     */
    private val orderStatusText: String by lazy {
        intent.getStringExtra("orderStatusText") ?: ""
    }

    /**
     * Branches on the runtime type of the result. A null result or any other type only closes the
     * loading dialog, and requestCode is never read.
     */
    override fun onSuccess2(any: Any?, requestCode: Int) {
        // Dismissed first so the dialog closes in every branch, including the ones that call
        // finish.
        LoadingDialogHelper.dismissAfter(0L)
        when (any) {
            // both models deliver the form's details bean
            is HotelEarlyDepartureDetailsBean -> {
                val detailsBean = any.data
                // Null details and an empty orderNum both count as "no document".
                if (detailsBean != null && !detailsBean.orderNum.isNullOrEmpty()) {
                    tvStatusTitle.text = detailsBean.operationStatusName ?: ""
                    ivStatusIcon.setImageResource(detailsBean.statusIcon())
                    tvDocTitle.text = detailsBean.submitPerName ?: ""
                    tvDocDesc.text = detailsBean.refundDesInfoVOList.orEmpty().joinToString("、") { it.name.orEmpty() }
                    submitAdapter.setNewData(detailsBean.operationOrderRoomInfoList)
                    processAdapter.setNewData(detailsBean.operationOrderRoomResInfoVO?.operationOrderRoomInfoVOList)
                } else {
                    ToastUtils2.show("暂无单据")
                    finish()
                }
            }
        }
    }

    /**
     * A failure only closes the loading dialog, so the screen keeps whatever it already shows.
     */
    override fun onFailure2(requestCode: Int) {
        LoadingDialogHelper.dismissAfter(0L)
    }

    override fun getLayoutId(): Int {
        return R.layout.hotel_activity_early_departure_details
    }

    override fun initData() {
        centerText.text = "弃住提前离店"
        centerText.setBackgroundResource(R.drawable.bg_hotel_details_title_bar)

        // Closed again by onSuccess2 or onFailure2 when the request ends.
        LoadingDialogHelper.showInternal(this)
        detailsModel.requestDetails(operationOrderNum)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The adapters are attached before any data arrives so that setData and
        // notifyDataSetChanged in onSuccess2 update lists already on screen.
        submitList.adapter = submitAdapter
        processList.adapter = processAdapter
    }

    override fun initListeners() {
        leftText.setOnClickListener { view -> onCloseClick(this, view) }
        // Tapping the title scrolls the content back to the top.
        centerText.setOnClickListener { view -> onScrollTopClick(this, view) }
    }


    /**
     * Runs on the main thread so the dialog and view calls happen on the UI thread. Code 10002
     * reloads both requests, 3000 closes the screen, and 10007 reloads only the main details. A
     * null message or any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(msg: Message?) {
        when (msg?.what) {
            10002 -> {
                LoadingDialogHelper.showInternal(this)
                detailsModel.requestDetails(operationOrderNum)
                detailsData.requestDetails(operationOrderNum)
            }

            3000 -> finish()

            10007 -> {
                LoadingDialogHelper.showInternal(this)
                detailsModel.requestDetails(operationOrderNum)
            }
        }
    }


    protected fun initViewModel() {
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches the activity while it is torn
        // down; this matches the registration in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }


    companion object {

        /**
         * Each handler takes the activity or window explicitly, performs its action, and then
         * reports the click to analytics.
         */
        @JvmStatic
        @SensorsDataInstrumented
        private fun onCloseClick(activity: HotelEarlyDepartureDetailsActivity, view: View) {
            activity.finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @SensorsDataInstrumented
        private fun onScrollTopClick(activity: HotelEarlyDepartureDetailsActivity, view: View) {
            activity.scrollContainer.scrollTo(0, 0)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onEditClick(activity: HotelEarlyDepartureDetailsActivity, view: View) {
            // Opens the create screen in edit mode for the same order number.
            val intent =
                Intent(activity, HotelCreateEarlyDepartureDocActivity::class.java)
            intent.putExtra("hasValue", true)
            intent.putExtra("operationOrderNumber", activity.operationOrderNum)
            activity.startActivity(intent)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onCancelClick(window: CountDownWindow, view: View) {
            window.dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        @JvmStatic
        @SensorsDataInstrumented
        private fun onConfirmClick(
            window: CountDownWindow,
            activity: HotelEarlyDepartureDetailsActivity,
            jsonStr: String,
            view: View
        ) {
            // Closes the countdown window first, then passes jsonStr in a Bundle under the key
            // "json" to the trip jump handler.
            window.dismiss()
            JumpCallbackHolder.getJumpToTripCrossCallBack().jump(
                activity,
                Bundle().also {
                    it.putString("json", jsonStr)
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

}
