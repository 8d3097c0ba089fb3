/*
 * Shows one post-clock-in day's details in a list and lets the approver reject or pass it.
 * initData reads the intent extras and asks ClockInApi for the day. onSuccess2 fills the adapter,
 * shows the approve/reject bar only for page type 7, and binds reader buttons for type 11. Reject,
 * and pass without a signature, go through ApprovalReasonDialog, whose onClick calls the view model.
 * Pass with a handwritten signature goes to the signature screen and comes back as an EventBus
 * message in onMessageEvent. Both LiveData results hide the loading dialog, then either open the
 * result page or show a toast and finish.
 */
package com.evtevia.trip.business.patrol.ui.activity

import android.content.DialogInterface
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.quanotec.net.basemoudel.remote.base.BaseActivity
import app.callback.ResultListener
import app.callback.SuccessResult
import app.clockin.ClockInApi
import app.common.EventBusHelper
import navigation.ActivityJump
import app.dialog.LoadingDialogHelper
import app.json.printStackTraceIfDebug
import app.approve.ClockInDetailAdapter
import app.util.Logger
import app.config2.UserManager
import approval.control.ApprovalReaderControl
import patrol.approval.vm.ApprovalPostClockInViewModel
import app.util2.JsonUtils
import app.util2.StatusBarHelper
import toast.ToastUtils2
import app.config.FlowType
import org.greenrobot.eventbus.Subscribe

import com.jalbevia.trip.R

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.daltaza.fkb.saas.android.bean.ClockInDayWrapperBean
import com.daltaza.fkb.saas.android.bean.SignatureSimpleBean
import com.jalbevia.trip.reimbursement.view.ApprovalReasonDialog

import org.greenrobot.eventbus.ThreadMode

class ApprovalPostClockInActivity : BaseActivity(), ResultListener, DialogInterface.OnClickListener {

    /**
     * Its callback is this activity, set in initData, and onClick reads the text it holds.
     */
    private val dialog: ApprovalReasonDialog by lazy { ApprovalReasonDialog(this) }

    private val backView: View by lazy { findViewById(R.id.patrol_approval_pci_back_view) }

    private val recyclerView: RecyclerView by lazy { findViewById(R.id.patrol_approval_pci_recycler_view) }

    private val bottomLayer: Layer by lazy { findViewById(R.id.patrol_approval_pci_bottom_layer) }

    private val rejectView: TextView by lazy { findViewById(R.id.patrol_approval_pci_reject_view) }

    private val approvalPassView: TextView by lazy { findViewById(R.id.patrol_approval_pci_pass_view) }

    private val viewModel: ApprovalPostClockInViewModel by viewModels()

    private val presenter: ClockInApi by lazy { ClockInApi(this) }

    /**
     * Filled from the "id" extra only for page type 11 in initData or when a signature arrives, so
     * other page types load the day with an empty id.
     */
    private var clockInId = ""

    private val adapter: ClockInDetailAdapter by lazy { ClockInDetailAdapter() }

    /**
     * Read once and cached; a missing "type" extra gives 8. Type 7 shows the approve/reject bar
     * and type 11 binds the reader buttons.
     */
    private val pageType by lazy {
        val type = intent.getIntExtra("type", 8)
        Logger.logDebug(
            TAG,
            "pageType = $type"
        )
        type
    }

    /**
     * Set by the reject and pass clicks before showConfirmDialog reads its id, so
     * showConfirmDialog must never run before one of those clicks.
     */
    private lateinit var mClickView: View

    override fun getLayoutId() = R.layout.activity_approval_post_clock_in

    override fun setListeners() {
        backView.setOnClickListener {
            finish()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        rejectView.setOnClickListener {
            mClickView = it
            showConfirmDialog(R.string.label_refuse)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        approvalPassView.setOnClickListener {
            mClickView = it
            // If the user setting asks for a handwritten signature, pass skips the confirm dialog.
            // The POST_CLOCK_IN code sent here is what onMessageEvent later checks in arg1.
            if (UserManager.getInstance(this).isHandwrittenSignature()) {
                //手写签名
                ActivityJump.openSignature(this, FlowType.POST_CLOCK_IN.code())
            } else {
                showConfirmDialog(R.string.label_approve)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        viewModel.rejectResultLiveData.observe(this) {
            // Hides the loading dialog that onClick showed before the request.
            LoadingDialogHelper.dismissWithDelay(0L)
            if (it is SuccessResult) {
                EventBusHelper.dismissAll()
                it.result?.data?.msg?.let { msg ->
                    ToastUtils2.show(msg)
                }
                finish()
            } else {
                it.throwable?.printStackTraceIfDebug()
            }
        }

        viewModel.passResultLiveData.observe(this) {
            LoadingDialogHelper.dismissWithDelay(0L)
            if (it is SuccessResult) {
                // 跳转审批结果页面
                if (it.result?.data?.status == true && !it.result?.data?.result?.actorList.isNullOrEmpty()) {
                    it.result?.data?.result?.let { result ->
                        val json = JsonUtils.toJson3(result)
                        Logger.print2Log(TAG, "result = $json")
                        ActivityJump.showNodeApprovePopup(this, json)
                    }
                } else {
                    EventBusHelper.dismissAll()
                    it.result?.data?.msg?.let { msg ->
                        ToastUtils2.show(msg)
                    }
                    finish()
                }
            } else {
                it.throwable?.printStackTraceIfDebug()
            }
        }
    }

    override fun registerEventBus() {
        // Paired with the unregister in onDestroy.
        EventBusHelper.register(this)
        StatusBarHelper.setStatusBar(this)
    }

    override fun onSuccess2(obj: Any?, requestId: Int) {
        LoadingDialogHelper.dismiss()
        // Only request id 200, the day-detail load, is handled; any other id just hides the
        // loading dialog.
        if (200 == requestId) {
            // only page type 7 shows the approve/reject buttons
            if (7 == pageType) {
                bottomLayer.visibility = View.VISIBLE
            } else {
                bottomLayer.visibility = View.GONE
            }
            // Assumes id 200 always carries a ClockInDayWrapperBean; any other type would throw
            // ClassCastException here.
            val body = (obj as ClockInDayWrapperBean).data.body
            adapter.setDetail(body)
            adapter.notifyDataSetChanged()

            if (11 == pageType) {
                ApprovalReaderControl.getInstance().bindButtons(
                    body.readButton, this, intent.getStringExtra("postClockInNumber"),
                    intent.getStringExtra("id"),
                    recyclerView
                )
            }
        }
    }

    override fun onFailure2(responseId: Int) {
        // On failure the list stays empty and the bottom bar keeps its layout visibility.
        LoadingDialogHelper.dismissWithDelay(0L)
    }

    override fun initData() {
        // Shown before the load; onSuccess2 or onFailure2 hides it.
        LoadingDialogHelper.showInternal(this)
        val date = intent.getStringExtra("date") ?: ""
        val clockInNumber = intent.getStringExtra("postClockInNumber") ?: ""
        if (pageType == 11) {
            clockInId = intent.getStringExtra("id") ?: ""

        }
        presenter.loadDayCalendar(date, postClockInNo = clockInNumber, informantId = clockInId)
        dialog.setCallback(this)
        // With no "count" extra the adapter gets 0.
        adapter.setTabIndex(intent.getIntExtra("count", 0))
        adapter.setBusinessId(clockInNumber)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The comment text the user typed in the confirm dialog, sent as the reject or pass
        // reason.
        val content = this.dialog.opinion
        val id = intent.getStringExtra("id") ?: ""
        val clockInNumber = intent.getStringExtra("postClockInNumber") ?: ""
        LoadingDialogHelper.showInternal(this)
        when (which) {
            DialogInterface.BUTTON_NEGATIVE -> viewModel.rejectPostClockIn(id, clockInNumber, content)
            // Sends an empty string where the signature path in onMessageEvent sends the signature
            // bitmap.
            DialogInterface.BUTTON_POSITIVE -> viewModel.passPostClockIn(id, clockInNumber,"",  content)
        }
        SensorsDataAutoTrackHelper.trackDialog(dialog, which)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message) {
        // Every message goes to the dialog first, whatever its what code.
        dialog.handleMessage(message)
        // Passes only when what equals 1048642 and arg1 matches this approval type, so signature
        // results meant for other approval types are ignored.
        val isVote = message.what == 1048642
        val isLegal = message.arg1 == FlowType.POST_CLOCK_IN.code()
        if (isVote && isLegal) {
            // 手写完成
            val bean = message.obj as SignatureSimpleBean
            LoadingDialogHelper.showInternal(this)
            // Overwrites any earlier value with the "id" extra, which an empty string replaces
            // when absent.
            clockInId = intent.getStringExtra("id") ?: ""
            val clockInNumber = intent.getStringExtra("postClockInNumber") ?: ""
            viewModel.passPostClockIn(
                clockInId,
                clockInNumber,
                bean.bitmap,
                bean.content
            )
        }
        // this event closes the page
        if (1048640 == message.what) {
            finish()
        }
    }

    private fun showConfirmDialog(titleRes: Int) {
        dialog.setDialogTitle(titleRes)
        // Reject mode is on only when the last clicked view was the reject button, so the same
        // dialog serves both actions.
        dialog.setRefuseMode(
            R.id.patrol_approval_pci_reject_view == mClickView.id,
            FlowType.POST_CLOCK_IN.code()
        )
        dialog.show()
    }

    companion object {
        /**
         * Tag used by the Logger calls for the page type and the result JSON.
         */
        private const val TAG = "ApprovalPostClockInActivity"
    }
}
