/*
 * Shows a hotel order's handling progress as a list, with a status icon, a title and an empty
 * state. initData and onMessageEvent show the loading dialog, then ask HotelProcessingModel for
 * the list and HotelTextModel for the title. Both models report back to onData through
 * DataCallback, which branches on the result's type. A list result switches between the list and
 * the empty view. When the intent's order is in that list with status "0" and a prompt containing
 * roomNum, a CountDownWindow offers to jump onward with that order's message. EventBus messages
 * reload the data or close the screen.
 */
package com.android.sgcc.hotel.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.gone
import app.loading.LoadingDialogHelper
import app.util.LogUtils2
import callback.DataCallback
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.HotelProcessingListAdapter
import com.android.sgcc.hotel.bean.HotelProcessingDataItemBean
import com.android.sgcc.hotel.bean.HotelProcessingListBean
import com.android.sgcc.hotel.model.HotelProcessingModel
import com.android.sgcc.hotel.model.HotelTextModel
import com.evtevia.ui.dialog.IOSDialog
import com.evtevia.ui.window.CountDownWindow
import jump.callback.JumpCallbackHolder
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 酒店订单进度列表
 */
class HotelProcessListActivity : BaseHotelActivity(), DataCallback {

    companion object {
    }

    /**
     * These are looked up on first use, so they must not be read before the activity's content
     * view holds these ids.
     */
    private val imageView: ImageView by lazy { findViewById<ImageView>(R.id.iv_status) }
    private val titleView: TextView by lazy { findViewById<TextView>(R.id.tv_title) }
    private val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }
    private val emptyView: View by lazy { findViewById<View>(R.id.empty_view) }

    /**
     * Starts with no rows; onData fills it with setNewData each time a non-empty list arrives.
     */
    private val adapter: HotelProcessingListAdapter by lazy {
        HotelProcessingListAdapter()
    }

    /**
     * Both models get this activity as their callback, so their results come back through onData
     * rather than as return values.
     */
    private val presenter: HotelProcessingModel by lazy { HotelProcessingModel(this) }
    private val model: HotelTextModel by lazy { HotelTextModel(this) }

    /**
     * This is an empty string when the extra is missing, so find in onData then matches only an
     * item whose orderNum is also empty.
     */
    private val orderNum: String by lazy { intent.getStringExtra("orderNum") ?: "" }
    /**
     * It is tested with "in" against childOrderPrompt, which is a substring check. An empty
     * roomNum is contained in every string, so it passes whenever the status is "0".
     */
    private val roomNum: String by lazy { intent.getStringExtra("roomNum") ?: "" }

    override fun getLayoutId() = R.layout.activity_pb_hotel_process_list_layout

    override fun initToolbar() {
        super.initToolbar()
        leftText.text = "关闭"
        leftText.setCompoundDrawables(null, null, null, null)
        leftText.setOnClickListener { finish() }
        centerText.text = "办理进度"
    }

    override fun initListener() {
        // Tapping a processing item reloads the whole list for that item's orderNum. Rows of any
        // other type are ignored.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position)
            if (item is HotelProcessingDataItemBean) {
                LoadingDialogHelper.show(this)
                presenter.loadList(item.orderNum)
            }
        }
        // The status icon opens an information dialog with the negative button hidden, so it can
        // only be confirmed.
        imageView.setOnClickListener {
            val dialog = IOSDialog(this)
            dialog.setTitle("提示")
            dialog.setMessageCentered("请确保酒店已允许您提前离店，并在酒店规定时间内至前台办理离店手续，我们将尽快为您核实并完成退款处理。")
            dialog.negativeButton.gone()
            dialog.setPositiveButtonTextColor(ContextCompat.getColor(this, R.color.color_16c9c5))
            dialog.setPositiveButtonAndDismiss("确定") { _, _ -> }
            dialog.show()
        }
    }

    override fun initData() {
        LoadingDialogHelper.show(this)
        // The list is keyed by hotelStaticData.hotelOrderNum, while the title query uses the
        // orderNum from the intent.
        presenter.loadList(hotelStaticData.hotelOrderNum)
        model.queryText(orderNum)
    }

    override fun initView(savedInstanceState: Bundle?) {
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
    }

    override fun onData(data: Any?, code: Int) {
        // Any non-zero code is ignored here, so the current views stay as they were.
        if (code == 0) {
            when (data) {
                is HotelProcessingListBean -> {
                    if (data.items.isEmpty()) {
                        imageView.visibility = View.GONE
                        titleView.visibility = View.GONE
                        recyclerView.visibility = View.GONE
                        emptyView.visibility = View.VISIBLE
                    } else {
                        // The first item whose orderNum equals the intent's orderNum decides
                        // whether the count-down popup appears. The list is shown either way.
                        val found = data.items.find { it.orderNum == orderNum }
                        if (found != null) {
                            // For example, status "0" with childOrderPrompt containing "305" and
                            // roomNum "305" shows the popup. A null prompt becomes "", which
                            // contains roomNum only when roomNum is empty.
                            if (found.status == "0"
                                && roomNum in found.childOrderPrompt.orEmpty()
                            ) {
                                // The message is read before the window is built and sent as the
                                // "json" string extra only when the user confirms. Cancel just
                                // dismisses.
                                val jsonStr = found.message.orEmpty()
                                CountDownWindow(this).apply {
                                    setOnCancelClickListener { dismiss() }
                                    setOnConfirmClickListener {
                                        dismiss()
                                        JumpCallbackHolder.getJumpToTripCrossCallBack().jump(
                                            this@HotelProcessListActivity,
                                            Bundle().apply { putString("json", jsonStr) }
                                        )
                                    }
                                    show()
                                }
                            }
                        }
                        imageView.visibility = View.VISIBLE
                        titleView.visibility = View.VISIBLE
                        recyclerView.visibility = View.VISIBLE
                        emptyView.visibility = View.GONE
                        adapter.setNewData(data.items)
                    }
                }

                is HotelTextModel.HotelTextResult -> {
                    titleView.text = data.title
                }
            }
        }
    }

    override fun onError3(code: Int) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(message: Message?) {
        // A null message gives a null what, which matches no branch.
        when (message?.what) {
            // Reloads both the list and the title.
            10001 -> {
                LogUtils2.logDebugWithTag("HotelProcessListActivity", "重新加载列表")
                LoadingDialogHelper.show(this)
                presenter.loadList(hotelStaticData.hotelOrderNum)
                model.queryText(orderNum)
            }
            // Reloads only the list; the title text stays as it is.
            10004 -> {
                LogUtils2.logDebugWithTag("HotelProcessListActivity", "新建取消，重新加载列表")
                LoadingDialogHelper.show(this)
                presenter.loadList(hotelStaticData.hotelOrderNum)
            }
            3000 -> {
                finish()
            }
            // Same reload as 10004, without the log line.
            10002 -> {
                LoadingDialogHelper.show(this)
                presenter.loadList(hotelStaticData.hotelOrderNum)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
