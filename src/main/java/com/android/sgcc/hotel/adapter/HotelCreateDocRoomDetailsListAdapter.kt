/*
 * Binds rooms for an early-departure form. Each row shows the guest, the room type and the planned
 * check-out date. Three inputs are editable: an actual check-out date picked from a calendar
 * bounded by the stay, a yes/no checkbox pair, and a reason chosen from refundDescList plus free
 * text. Edits are written both to the item bean (checkRelOutDate, refundOtherDes) and to
 * HotelStateViewModel maps keyed by roomSerialId (dates, flags, callbacks), and convert reads
 * flags and callbacks back when a row is rebound. setSelectable toggles the delete, cancel and
 * room checkboxes for every row. The companion handlers receive the adapter explicitly so they can
 * reach its cache, list and context.
 */
package com.android.sgcc.hotel.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.json.SimpleTextWatcher
import app.ext.getNextDay
import app.ext.getPreviousDay
import app.ext.parseOrNow
import app.picker.DateType
import app.util.DateUtils
import com.android.sgcc.hotel.R
import com.android.sgcc.hotel.bean.HotelEarlyDepartureRoomItemBean
import com.android.sgcc.hotel.bean.HotelRefundChangeDescItemBean
import com.android.sgcc.hotel.window.HotelSelectDescriptionWindow
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.lxj.xpopup.XPopup
import com.evtevia.ui.window.VerticalTimeSelectorView
import hotel.citycache.HotelStateViewModel

class HotelCreateDocRoomDetailsListAdapter(
    private val context: Context,
    private val list: List<HotelEarlyDepartureRoomItemBean>
) : BaseQuickAdapter<HotelEarlyDepartureRoomItemBean, BaseViewHolder>(
    R.layout.item_pb_hotel_fill_early_departure_details_layout,
    list
) {
    /**
     * Starts false, so the delete button, cancel button and both room checkboxes are hidden until
     * setSelectable(true).
     */
    private var selectable = false
    /**
     * ViewModelProvider returns the same HotelStateViewModel for the same owner (the screen's, which
     * reads it when it submits), so dates, reasons and flags kept per roomSerialId outlive rebinding. When the context is not a ViewModelStoreOwner
     * this is null and every cache write is skipped.
     */
    private val cache: HotelStateViewModel? by lazy {
        (context as? ViewModelStoreOwner)?.let { ViewModelProvider(it)[HotelStateViewModel::class.java] }
    }
    /**
     * This same list object is handed to each reason popup, and its isSelected flags are rewritten
     * in place before every opening.
     */
    private val refundDescList = mutableListOf<HotelRefundChangeDescItemBean>()

    /**
     * Replaces the contents without notifying, because the list is only read when a reason popup
     * opens.
     */
    fun updateRefundDescList(newList: List<HotelRefundChangeDescItemBean>) {
        refundDescList.clear()
        refundDescList.addAll(newList)
    }

    /**
     * notifyDataSetChanged rebinds every row so each one picks up the new visibility.
     */
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: HotelEarlyDepartureRoomItemBean) {
        val tvJlzfTitle = holder.getView<TextView>(R.id.tv_jlzf_title)
        tvJlzfTitle.text = item.checkInPerson

        val btnDeleteJlzf = holder.getView<View>(R.id.btn_delete_jlzf)
        btnDeleteJlzf.isVisible = selectable

        val tvHotelNameContent = holder.getView<TextView>(R.id.tv_room_type_hint)
        tvHotelNameContent.text = item.roomTypeName

        val roomType = holder.getView<View>(R.id.tv_room_type_content)
        roomType.isVisible = true

        val cancelButton = holder.getView<View>(R.id.btn_cancel)
        cancelButton.isVisible = selectable

        val tvArrivalDate = holder.getView<TextView>(R.id.tv_check_in_check_out_date_content)
        // This field shows the planned check-out date. The same value is the upper bound of the
        // actual-date picker.
        tvArrivalDate.text = item.checkOutDate

        val cb1 = holder.getView<CheckBox>(R.id.cb_apply_cancel_room_1)
        cb1.isVisible = selectable

        val cb2 = holder.getView<CheckBox>(R.id.cb_apply_cancel_room_2)
        cb2.isVisible = selectable

        val mainView = holder.getView<View>(R.id.view3)
        mainView.isVisible = false

        val realCheckOutDateView1 = holder.getView<TextView>(R.id.tv_real_check_out_date_1_content)
        // Each bind sets a new listener capturing the current item, so a recycled view never edits
        // the previous item.
        realCheckOutDateView1.setOnClickListener {
            onCheckOutDateClick(item, this, realCheckOutDateView1, it)
        }
        realCheckOutDateView1.text = item.checkRelOutDate

        val cbCheckOut1 = holder.getView<CheckBox>(R.id.cb_check_out_left)
        // The flag has three states. true checks the left box, false checks the right box, and no
        // entry (for example a fresh row) leaves both unchecked.
        val checkOutFlag = cache?.flags?.get(item.roomSerialId.orEmpty())
        cbCheckOut1.isChecked = checkOutFlag == true
        cbCheckOut1.setOnClickListener {
            onYesChecked(cbCheckOut1, holder.getView(R.id.cb_check_out_right), this, item, it)
        }

        val cbCheckOut2 = holder.getView<CheckBox>(R.id.cb_check_out_right)
        cbCheckOut2.isChecked = checkOutFlag == false
        cbCheckOut2.setOnClickListener {
            // Both handlers receive the left and right boxes in the same order, so each can
            // uncheck the other.
            onNoChecked(cbCheckOut1, holder.getView(R.id.cb_check_out_right), this, item, it)
        }

        val otherDescContentView = holder.getView<TextView>(R.id.tv_other_desc_content)
        otherDescContentView.setOnClickListener {
            onOtherDescClick(this, otherDescContentView, item, holder.getView(R.id.tv_hint), it)
        }

        // 复用条目时先移除旧的监听器
        (otherDescContentView.tag as? TextWatcher)?.also { previous ->
            otherDescContentView.removeTextChangedListener(previous)
        }

        // 原因描述文本监听器
        object : SimpleTextWatcher() {
            /**
             * Each keystroke writes the text to the item. The cached pair is updated only if a
             * reason has already been picked for this roomSerialId; it keeps that reason and
             * replaces the text. Otherwise the text lives on the item alone.
             */
            override fun afterTextChanged(s: Editable?) {
                val inputText = s?.toString().orEmpty()

                item.refundOtherDes = inputText

                val strId = item.roomSerialId.orEmpty()

                // 同步缓存状态
                val formatters = cache?.callbacks
                val current = formatters?.get(strId)
                if (formatters != null && current != null) {
                    formatters[strId] = current.copy(second = inputText)
                }
            }
        }.also {
            // Storing the watcher in the view's tag lets the next bind of this recycled view
            // remove it. Without that, old watchers would keep writing into items previously shown
            // in the view.
            otherDescContentView.addTextChangedListener(it)
            otherDescContentView.tag = it
        }

        // 初始化其他描述输入框
        val initialDescInput = item.refundOtherDes.orEmpty()
        // Setting the text after the watcher is attached runs afterTextChanged. For example, a
        // cached pair (reason A, "old") with refundOtherDes "new" becomes (reason A, "new") on
        // bind.
        otherDescContentView.text = initialDescInput

        // 更新显示的原因描述
        val formatterData = cache?.callbacks?.get(item.roomSerialId.orEmpty())
        // Shows the picked reason's name from the cache, or empty text when none has been picked
        // or there is no cache.
        holder.setText(R.id.tv_hint, formatterData?.first?.name.orEmpty())
    }

    companion object {
        private fun onCheckOutDateClick(
            item: HotelEarlyDepartureRoomItemBean?,
            mAdapter: HotelCreateDocRoomDetailsListAdapter,
            textView: TextView,
            view: View
        ) {
            val dateFormat = DateUtils.dateFormat
            val checkInDate = item?.checkInDate.orEmpty()
            val startRangeDate = dateFormat.parseOrNow(checkInDate)
            // Both ends of the stay are parsed with the shared DateUtils.dateFormat.
            val endRangeDate = dateFormat.parseOrNow(item?.checkOutDate.orEmpty())

            val dateSelectorWindow = VerticalTimeSelectorView(mAdapter.context).apply {
                mode = DateType.DATE
                benchmarkDate = startRangeDate
                // Shows one month more than DateUtils.getMonthsBetween reports between the two
                // dates, so the month of the later date is included.
                calendarCountMonth = DateUtils.getMonthsBetween(startRangeDate.time, endRangeDate.time) + 1
                controlRange = true
                // The selectable range is narrowed inward from both ends of the stay with the
                // next-day and previous-day helpers.
                this.startRangeDate = startRangeDate.getNextDay()
                this.endRangeDate = endRangeDate.getPreviousDay()
                // A null date is ignored. Otherwise the Date is cached under roomSerialId, and the
                // formatted text goes to the view and the item before the row is refreshed.
                onDateSelectCallback = callback@{ date, _ ->
                    date ?: return@callback
                    val text = DateUtils.dateFormat.format(date)
                    mAdapter.cache?.dates?.put(item?.roomSerialId.orEmpty(), date)

                    // 更新文本视图
                    textView.text = text

                    // 更新数据模型
                    item?.checkRelOutDate = text

                    // 通知 RecyclerView 刷新当前条目
                    if (item != null) {
                        // Adapter positions count header rows, so headerLayoutCount is added to
                        // the item's index in data.
                        mAdapter.notifyItemChanged(mAdapter.data.indexOf(item) + mAdapter.headerLayoutCount)
                    }
                }
            }

            // 显示日期选择弹窗
            XPopup.Builder(mAdapter.context)
                .asCustom(dateSelectorWindow)
                .show()
        }

        /**
         * Checks the right box, unchecks the left one and records false, which convert later turns
         * back into this same state.
         */
        private fun onNoChecked(
            cbLeft: CheckBox,
            cbRight: CheckBox,
            mAdapter: HotelCreateDocRoomDetailsListAdapter,
            item: HotelEarlyDepartureRoomItemBean?,
            view: View
        ) {
            cbLeft.isChecked = false
            cbRight.isChecked = true
            mAdapter.cache?.flags?.put(item?.roomSerialId.orEmpty(), false)
        }

        /**
         * Before opening, marks the list entry whose code equals the cached reason code. With no
         * cached pair, currentCode is null, so only entries with a null code end up selected.
         */
        private fun onOtherDescClick(
            mAdapter: HotelCreateDocRoomDetailsListAdapter,
            textView: TextView,
            roomItem: HotelEarlyDepartureRoomItemBean?,
            tvHint: TextView,
            view: View
        ) {
            // 更新选中项
            mAdapter.refundDescList.forEach { descriptionItem ->
                val currentCode = mAdapter.cache?.callbacks
                    ?.get(roomItem?.roomSerialId.orEmpty())
                    ?.first
                    ?.code

                // 比较代码是否一致，更新选中状态
                descriptionItem.isSelected = (descriptionItem.code == currentCode)
            }

            // 配置描述输入窗口
            val descriptionWindow = HotelSelectDescriptionWindow(mAdapter.context).apply {
                // 更新描述列表
                setItems(mAdapter.refundDescList)

                // 设置输入描述文本
                inputReasonDesc = textView.text.toString()

                // 设置结果回调
                onResultCallback = { descItem, inputText ->
                    // 更新原因显示
                    tvHint.text = descItem?.name.orEmpty()

                    // 更新文本视图
                    textView.text = inputText.orEmpty()

                    // 更新缓存中的原因描述
                    val strRoomSerialId = roomItem?.roomSerialId.orEmpty()
                    if (descItem != null) mAdapter.cache?.callbacks?.put(strRoomSerialId, Pair(descItem, inputText))
                }
            }

            // 显示描述输入窗口
            XPopup.Builder(mAdapter.context)
                .isViewMode(false)
                .asCustom(descriptionWindow)
                .show()
        }

        /**
         * Checks the left box, unchecks the right one and records true for this roomSerialId.
         */
        private fun onYesChecked(
            cbYes: CheckBox,
            cbNo: CheckBox,
            mAdapter: HotelCreateDocRoomDetailsListAdapter,
            item: HotelEarlyDepartureRoomItemBean?,
            view: View
        ) {
            cbYes.isChecked = true
            cbNo.isChecked = false
            mAdapter.cache?.flags?.put(item?.roomSerialId.orEmpty(), true)
        }
    }
}
