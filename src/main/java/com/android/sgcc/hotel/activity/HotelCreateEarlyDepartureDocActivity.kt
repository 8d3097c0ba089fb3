/*
 * Screen for creating or editing an early-departure handling form for hotel rooms. On start it
 * asks HotelEarlyDepartureModel for the room list. onSuccess2 stores the result in allRooms or
 * roomList, depending on the hasValue extra, and shows it in roomRecycler. Tapping a room toggles
 * its selection, while per-room inputs are read from HotelStateViewModel maps keyed by
 * roomSerialId. Pressing tvConfirm checks every selected room, builds a JSONArray of room objects
 * and calls modifyOrderProcessForm or submitOrderProcessForm. Each result code from the model
 * decides which dialog appears, and confirming that dialog either sends a Message through
 * EventBus.getDefault().post and finishes, or reloads the list.
 */
package com.android.sgcc.hotel.activity

import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.helper.widget.Layer
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.callback.ResultListener
import app.loading.LoadingDialogHelper
import app.loading.LoadingDialogHelper.showInternal
import app.json.gone
import app.json.putObject
import app.json.visible
import app.util.DateUtils
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.adapter.HotelCreateDocRoomDetailsListAdapter
import com.android.sgcc.hotel.adapter.HotelCreateDocRoomListAdapter
import com.android.sgcc.hotel.bean.HotelEarlyDepartureDetailsSubmitItemBean
import com.android.sgcc.hotel.bean.HotelEarlyDepartureRoomItemBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.android.sgcc.hotel.model.HotelEarlyDepartureModel
import com.evtevia.ui.dialog.IOSDialog
import hotel.citycache.HotelStateViewModel
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import toast.ToastUtils2

/**
 * 创建提前离店处理单
 */
class HotelCreateEarlyDepartureDocActivity: BaseHotelActivity(), ResultListener {

    companion object

    private val arrowImage: ImageView by lazy { findViewById(R.id.ivArrow) }
    private val titleText: TextView by lazy { findViewById(R.id.tvTitle) }
    private val closeIcon: ImageView by lazy { findViewById(R.id.iconClose) }
    private val backIcon: ImageView by lazy { findViewById(R.id.ivBack) }
    private val roomLayer: Layer by lazy { findViewById(R.id.layerRooms) }
    private val scrollView: NestedScrollView by lazy { findViewById(R.id.nestedScrollView) }
    private val subtitleText: TextView by lazy { findViewById(R.id.tvSubtitle) }
    private val detailRecycler: RecyclerView by lazy { findViewById(R.id.rvSelectedRooms) }
    private val expandText: TextView by lazy { findViewById(R.id.tvExpandMore) }
    private val cancelText: TextView by lazy { findViewById(R.id.tvCancel) }
    private val roomRecycler: RecyclerView by lazy { findViewById(R.id.rvRoomList) }
    private val topView: View by lazy { findViewById(R.id.viewTop) }
    private val bottomView: View by lazy { findViewById(R.id.viewBottom) }
    private val refundText: TextView by lazy { findViewById(R.id.tvReturnExplanation) }
    private val totalText: TextView by lazy { findViewById(R.id.tvConfirm) }
    private val dateText: TextView by lazy { findViewById(R.id.tvDate) }
    private val leaveText: TextView by lazy { findViewById(R.id.tvCheckInStatus) }
    private val hintText: TextView by lazy { findViewById(R.id.tvTip) }
    /**
     * Read once from the "hasValue" extra. It picks the list that receives loaded rooms (allRooms
     * when true, roomList when false) and the confirm handler installed in initListeners, so both
     * always agree.
     */
    private val hasSelectedRoom: Boolean by lazy { intent.getBooleanExtra("hasValue", false) }
    /**
     * Empty when the extra is absent, and only passed to modifyOrderProcessForm.
     */
    private val operationOrderNum: String by lazy { intent.getStringExtra("operationOrderNumber").orEmpty() }
    private val roomListAdapter: HotelCreateDocRoomListAdapter by lazy { HotelCreateDocRoomListAdapter() }
    private val detailsAdapter: HotelCreateDocRoomDetailsListAdapter by lazy { HotelCreateDocRoomDetailsListAdapter(this, selectedRooms) }
    /**
     * Constructed with this activity, which implements ResultListener. The results handled in
     * onSuccess2 are dispatched by code.
     */
    private val model: HotelEarlyDepartureModel by lazy { HotelEarlyDepartureModel(this) }
    /**
     * Holds the loaded rooms when hasSelectedRoom is false; the create handler submits its
     * selected entries.
     */
    private val roomList = ArrayList<HotelEarlyDepartureRoomItemBean>()
    private val selectedRooms = ArrayList<HotelEarlyDepartureRoomItemBean>()
    /**
     * Only read, in the edit handler, where each entry whose roomSerialId matches a selected room
     * in allRooms is submitted.
     */
    private val detailItems = ArrayList<HotelEarlyDepartureDetailsSubmitItemBean>()
    /**
     * Holds the loaded rooms when hasSelectedRoom is true, and is the only list unselected after a
     * 10003 result.
     */
    private val allRooms = ArrayList<HotelEarlyDepartureRoomItemBean>()
    private val refundDescItems = ArrayList<HotelRefundChangeDescItemBean>()
    /**
     * Per-room input state keyed by roomSerialId. The dates, callbacks, strings and flags maps are
     * all read at submit time.
     */
    private val viewModel: HotelStateViewModel by viewModels()
    private var hotelOrderNum: String = ""

    override fun getLayoutId(): Int = R.layout.activity_create_early_departure_doc

    override fun initView(savedInstanceState: Bundle?) {
        detailRecycler.adapter = detailsAdapter
        roomRecycler.adapter = roomListAdapter
        // Selection lives on the bean itself, so a room stays selected when the adapter switches
        // between the full list and its first five items, which hold the same bean objects.
        roomListAdapter.setOnItemClickListener { baseQuickAdapter, view, i ->
            val item = baseQuickAdapter.getItem(i) as? HotelEarlyDepartureRoomItemBean ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            // Only the tapped row is rebound; the confirm handlers read isSelected straight from
            // the lists.
            baseQuickAdapter.notifyItemChanged(i)
        }
    }

    /**
     * showInternal is called with this activity before every model request on this screen. The
     * loadRoomList result arrives in onSuccess2 with code 10001.
     */
    override fun initData() {
        showInternal(this@HotelCreateEarlyDepartureDocActivity)
        model.loadRoomList()
    }

    override fun initListeners() {
        // Closing needs confirmation: only the positive button sends a Message with what 10001
        // through EventBus.getDefault().post and finishes the screen, while the negative button just dismisses the
        // dialog.
        closeIcon.setOnClickListener {
            val dialog = IOSDialog(this@HotelCreateEarlyDepartureDocActivity)
            dialog.setTitle("提示")
            dialog.setMessage("是否关闭处理单，确定将无法撤销")
            dialog.setNegativeButtonTextColor(ContextCompat.getColor(this@HotelCreateEarlyDepartureDocActivity, R.color.color_999999))
            dialog.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            dialog.setPositiveButtonTextColor(ContextCompat.getColor(this@HotelCreateEarlyDepartureDocActivity, R.color.color_16c9c5))
            dialog.setPositiveButton("确定") {
                dialog, _ -> dialog.dismiss()
                val message = Message.obtain()
                message.what = 10001
                EventBus.getDefault().post(message)
                finish()
            }.show()
        }
        // The arrow turns to 180 degrees while layerRooms is shown and back to 0 when it is
        // hidden, so its angle always tracks the layer's visibility.
        arrowImage.setOnClickListener {
            if (roomLayer.visibility == View.GONE) {
                arrowImage.animate().rotation(180.0f)
                roomLayer.visible()
            } else {
                arrowImage.animate().rotation(0.0f)
                roomLayer.gone()
            }
        }

        // Toggles between the whole list and its first five rooms, deciding by the adapter's
        // current size rather than a stored flag. Example: with 8 rooms loaded the adapter starts
        // at 8, so a tap shows 5 with the expand label, and the next tap sees 5 and restores all 8
        // with the retract label.
        expandText.setOnClickListener {
            if (hasSelectedRoom) {
                if (roomListAdapter.data.size <= 5) {
                    expandText.setText(R.string.ui_str_retract)
                    expandText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_upward_arrow_01, 0)
                    roomListAdapter.setNewData(allRooms)
                } else {
                    expandText.setText(R.string.ui_str_expand)
                    expandText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_downward_arrow_01, 0)
                    roomListAdapter.setNewData(allRooms.take(5))
                }
            } else {
                if (roomListAdapter.data.size <= 5) {
                    expandText.setText(R.string.ui_str_retract)
                    expandText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_upward_arrow_01, 0)
                    roomListAdapter.setNewData(roomList)
                } else {
                    expandText.setText(R.string.ui_str_expand)
                    expandText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ui_icon_black_downward_arrow_01, 0)
                    roomListAdapter.setNewData(roomList.take(5))
                }
            }
        }

        // Sends a Message with what 10004 and finishes without any confirmation dialog.
        cancelText.setOnClickListener {
            val message = Message.obtain()
            message.what = 10004
            EventBus.getDefault().post(message)
            finish()
        }

        // The handler is chosen once here from hasSelectedRoom. Both handlers check every selected
        // room before building any JSON, so one invalid room blocks the whole submission.
        if (hasSelectedRoom) {
            totalText.setOnClickListener {
                // Collects the detail entries of selected rooms. A detail is added once for each
                // selected room in allRooms that shares its roomSerialId, so duplicate ids give
                // duplicate entries.
                val submitItems = ArrayList<HotelEarlyDepartureDetailsSubmitItemBean>()
                for (detail in detailItems) {
                    for (room in allRooms) {
                        if (detail.roomSerialId == room.roomSerialId && room.isSelected) {
                            submitItems.add(detail)
                        }
                    }
                }
                // Rooms are checked in order, departure date first, then the refund reason when
                // both flags are "1". The first failure shows a toast and ends the click.
                for (item in submitItems) {
                    if (viewModel.dates[item.roomSerialId] == null) {
                        ToastUtils2.show("请选择实际(或预计)离店日期")
                        return@setOnClickListener
                    }
                    if ("1" == item.refundAndChangeDescFlag && "1" == item.refundAndChangeDescRequiredFlag) {
                        // 如果需要填写退改说明
                        val refundDesc = viewModel.callbacks[item.roomSerialId]
                        // A missing map entry and an entry whose first value is null both count as
                        // no reason chosen.
                        if (refundDesc?.first == null) {
                            // 没选退改说明
                            ToastUtils2.show("请选择退改说明")
                            return@setOnClickListener
                        }
                        // 其他情况需要填写其他理由
                        if ("1" == refundDesc.first?.type && refundDesc.second.isEmpty()) {
                            // Reached when the chosen reason has type "1" and its second text is
                            // empty; other types need no text.
                            ToastUtils2.show("请输入退改原因")
                            return@setOnClickListener
                        }
                    }
                }
                // Built only after every room has passed the checks. The left flag is checked
                // while building, so a missing flag stops here before any request is sent.
                val submitRoomGoodsList = JSONArray()
                for (item in submitItems) {
                    val submitRoom = JSONObject()
                    submitRoom.putObject("roomNum", item.roomNum)
                    submitRoom.putObject("roomSerialId", item.roomSerialId)
                    submitRoom.putObject("checkInPerson", item.checkInPerson)
                    submitRoom.putObject("checkInDate", item.checkInDate)
                    submitRoom.putObject("checkRelInDate", item.checkRelInDate)
                    submitRoom.putObject("checkOutDate", item.checkOutDate)
                    // The chosen Date is formatted with DateUtils.dateFormat; the earlier check
                    // ensures the entry exists.
                    submitRoom.putObject("checkRelOutDate", viewModel.dates[item.roomSerialId]?.let {
                        DateUtils.dateFormat.format(it)
                    })
                    // A room with no strings entry sends an empty refundPrice.
                    submitRoom.putObject("refundPrice", viewModel.strings[item.roomSerialId] ?: "")
                    // In this branch the reason code and text are passed through as they are, with
                    // no empty-string default when absent.
                    submitRoom.putObject("refundDesCode", viewModel.callbacks[item.roomSerialId]?.first?.code)
                    submitRoom.putObject("refundOtherDes", viewModel.callbacks[item.roomSerialId]?.second)
                    val left = viewModel.flags[item.roomSerialId]
                    if (left == null) {
                        ToastUtils2.show("请选择是否已离店")
                        return@setOnClickListener
                    }
                    // A flag of true becomes leaveStatus "1" and false becomes "0".
                    if (left == true)
                        submitRoom.putObject("leaveStatus", "1")
                    else
                        submitRoom.putObject("leaveStatus", "0")
                    submitRoomGoodsList.put(submitRoom)
                }
                showInternal(this@HotelCreateEarlyDepartureDocActivity)
                // Sends the edit with the operationOrderNumber extra and the order number from
                // hotelStaticData.
                model.submitOperationProcessForm(operationOrderNum, hotelStaticData.hotelOrderNum, submitRoomGoodsList)
            }
        } else {
            totalText.setOnClickListener {
                // Walks roomList directly, since in this mode the loaded rooms are kept there.
                for (item in roomList) {
                    if (item.isSelected) {
                        if (viewModel.dates[item.roomSerialId] == null) {
                            ToastUtils2.show("请选择实际(或预计)离店日期")
                            return@setOnClickListener
                        }
                        if ("1" == item.refundAndChangeDescFlag && "1" == item.refundAndChangeDescRequiredFlag) {
                            // 如果需要填写退改说明
                            val refundDesc = viewModel.callbacks[item.roomSerialId]
                            if (refundDesc?.first == null) {
                                // 没选退改说明
                                ToastUtils2.show("请选择退改说明")
                                return@setOnClickListener
                            }
                            // 其他情况需要填写其他理由
                            if ("1" == refundDesc.first?.type && refundDesc.second.isEmpty()) {
                                ToastUtils2.show("请输入退改原因")
                                return@setOnClickListener
                            }
                        }
                    }
                }
                val submitRoomGoodsList = JSONArray()
                for (item in roomList) {
                    if (item.isSelected) {
                        val submitRoom = JSONObject()
                        submitRoom.putObject("roomNum", item.roomNum)
                        submitRoom.putObject("roomSerialId", item.roomSerialId)
                        submitRoom.putObject("checkInPerson", item.checkInPerson)
                        submitRoom.putObject("checkInDate", item.checkInDate)
                        submitRoom.putObject("checkRelInDate", item.checkInDate)
                        submitRoom.putObject("checkOutDate", item.checkOutDate)
                        submitRoom.putObject("checkRelOutDate", viewModel.dates[item.roomSerialId]?.let {
                            DateUtils.dateFormat.format(it)
                        })
                        submitRoom.putObject("refundPrice", viewModel.strings[item.roomSerialId] ?: "")
                        // A missing reason code or text is sent as an empty string.
                        submitRoom.putObject("refundDesCode", viewModel.callbacks[item.roomSerialId]?.first?.code ?: "")
                        submitRoom.putObject("refundOtherDes", viewModel.callbacks[item.roomSerialId]?.second ?: "")
                        val left = viewModel.flags[item.roomSerialId]
                        if (left == null) {
                            ToastUtils2.show("请选择是否已离店")
                            return@setOnClickListener
                        }
                        if (left == true)
                            submitRoom.putObject("leaveStatus", "1")
                        else
                            submitRoom.putObject("leaveStatus", "0")
                        submitRoomGoodsList.put(submitRoom)
                    }
                }
                showInternal(this@HotelCreateEarlyDepartureDocActivity)
                // Creates the form from hotelStaticData's order number together with
                // hotelOrderNum.
                model.submitOrderProcessForm(hotelStaticData.hotelOrderNum, hotelOrderNum, submitRoomGoodsList)
            }
        }
        // Tapping the title scrolls the page back to its top.
        titleText.setOnClickListener { scrollView.scrollTo(0, 0) }
        backIcon.setOnClickListener { finish() }
        // Both ivBack and iconBack just finish the screen.
        findViewById<View>(R.id.iconBack).setOnClickListener { finish() }
    }

    /**
     * Uses tvTitle as the visible header (the hotel base has no toolbar of its own to hide).
     */
    override fun initToolbar() {
        titleText.visibility = View.VISIBLE
    }

    /**
     * Dispatches model results by code. Data of an unexpected type is ignored for every code, and
     * any other code does nothing.
     */
    override fun onSuccess2(data: Any?, code: Int) {
        LoadingDialogHelper.dismissAfter(0L)
        if (code == 10001) {
            if (data is List<*>) {
                // Clears and refills the list that the current mode reads at submit time, then
                // hands that same list to the adapter. Earlier selection flags go away with the
                // old beans.
                val rooms = if (hasSelectedRoom) allRooms else roomList
                rooms.clear()
                // Elements that are not room beans are dropped, and an empty list shows no rooms.
                rooms.addAll(data.filterIsInstance<HotelEarlyDepartureRoomItemBean>())
                roomListAdapter.setNewData(rooms)
            }
        } else if (code == 10002) {
            // Shows the returned text. Confirming sends a Message with what 10002 and finishes the
            // screen, while cancelling keeps it open.
            if (data is String) {
                val create = IOSDialog(this@HotelCreateEarlyDepartureDocActivity)
                create.setMessage(data)
                create.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                create.setPositiveButton("确定") {
                    dialog, _ ->
                    dialog.dismiss()
                    val message = Message.obtain()
                    message.what = 10002
                    EventBus.getDefault().post(message)
                    finish()
                }.show()
            }
        } else if (code == 10003) {
            // This dialog has only a confirm button, and confirming resets the selection and
            // reloads the room list instead of closing the screen.
            if (data is String) {
                val create = IOSDialog(this@HotelCreateEarlyDepartureDocActivity)
                create.setMessage(data)
                create.setPositiveButton("确定") {
                    dialog, _ ->
                    dialog.dismiss()
                    // Rows are rebound by range afterwards, so every visible item redraws with its
                    // cleared state.
                    for (room in allRooms) {
                        room.isSelected = false
                    }
                    roomListAdapter.notifyItemRangeChanged(0, roomListAdapter.itemCount)
                    hintText.gone()
                    selectedRooms.clear()
                    detailsAdapter.setNewData(selectedRooms)
                    // Only strings is cleared; the dates, flags and callbacks maps keep their
                    // entries.
                    viewModel.strings.clear()
                    showInternal(this@HotelCreateEarlyDepartureDocActivity)
                    // The reload result comes back through code 10001, which refills the list.
                    model.loadRoomList()
                }.show()
            }
        } else if (code == 10007) {
            // Works like the 10002 branch, but confirming sends a Message with what 10007 before
            // finishing.
            if (data is String) {
                val create = IOSDialog(this@HotelCreateEarlyDepartureDocActivity)
                create.setMessage(data)
                create.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                create.setPositiveButton("确定") {
                    dialog, _ ->
                    dialog.dismiss()
                    val message = Message.obtain()
                    message.what = 10007
                    EventBus.getDefault().post(message)
                    finish()
                }.show()
            }
        }
    }

    override fun onFailure2(code: Int) {
        LoadingDialogHelper.dismissAfter(0L)
    }
}
