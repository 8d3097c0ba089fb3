/*
 * Shows a seat map for one passenger's flight, lets the user pick a single seat and submits a
 * check-in for it. initData sends a seat-map request with the flight and passenger extras; the
 * seat-map reply then builds one SeatRowLayout per row, finds which rows carry wing seats, and
 * sizes two wing images beside those rows once layout has run. A seat click stores the seat
 * number, and the confirm button sends it in a check-in request. The reply to that request opens a
 * dialog, and on success it posts an event and closes the screen.
 */
package com.evtevia.trip.cio.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView
import app.quanotec.net.basemoudel.remote.base.BaseActivity
import callback.DataCallback
import checkin.CheckInSeatModel
import com.jalbevia.trip.checkinonline.R
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsDataBean
import com.evtevia.trip.cio.bean.KCIOCheckInDetailsPassengerBean
import com.evtevia.trip.cio.bean.KCIOCheckInSeatBean
import com.evtevia.trip.cio.view.SeatRowLayout
import com.evtevia.ui.dialog.IOSDialog
import app.ext.dpToPx
import app.ext.getColorResource
import app.json.getIntOrDefault
import app.ext.getScreenWidth
import app.json.getStringOrDefault
import app.ext.gone
import app.ext.parseJsonObjectOrEmpty
import app.loading.LoadingDialogHelper
import org.greenrobot.eventbus.EventBus
import app.util2.StatusBarHelper
import toast.ToastUtils2
import app.util.LogUtils2

/**
 * Both network replies arrive through onData and are told apart by notifyCode: 30000 carries the
 * seat map and 30001 the check-in result.
 */
class CIOSelectLevelThreeSeatActivity : BaseActivity(), DataCallback {

    /**
     * Row indexes into the seat rows. Zero also means "not yet set". They are filled once per
     * seat-map reply and read later by adjustWings.
     */
    private var leftWingsStartIndex: Int = 0
    private var leftWingsEndIndex: Int = 0
    private var rightWingsStartIndex: Int = 0
    private var rightWingsEndIndex: Int = 0

    /**
     * Kept so computeWingIndexes and adjustWings can read the seat rows after the reply handler
     * has returned.
     */
    private var seatBean: KCIOCheckInSeatBean? = null

    private val rootLayout : View by lazy { findViewById<View>(R.id.cio_slt_seat_root_layout) }

    private val backView : ImageView by lazy { findViewById<ImageView>(R.id.cio_slt_seat_back_view) }

    private val titleView : TextView by lazy { findViewById<TextView>(R.id.cio_slt_seat_title_view) }

    private val leftWingsView : ImageView by lazy { findViewById<ImageView>(R.id.cio_slt_left_wings_view) }

    private val rightWingsView : ImageView by lazy { findViewById<ImageView>(R.id.clo_slt_right_wings_view) }

    private val seatParentLayout : FrameLayout by lazy { findViewById<FrameLayout>(R.id.cio_slt_seat_parent_layout) }

    private val seatContainer : LinearLayout by lazy { findViewById<LinearLayout>(R.id.cio_slt_seat_container) }

    private val seatNumView : TextView by lazy { findViewById<TextView>(R.id.cio_slt_seat_content_view) }

    private val passengerNameView : TextView by lazy { findViewById<TextView>(R.id.cio_slt_seat_passenger_name_view) }

    private val confirmCheckInView : TextView by lazy { findViewById<TextView>(R.id.cio_slt_seat_confirm_check_in_view) }

    /**
     * Gets this activity both as its context and as the DataCallback that receives the results of
     * getSeatMap and checkIn.
     */
    private val checkInPresenter : CheckInSeatModel by lazy { CheckInSeatModel(this, this) }

    private val cabinType: String by lazy {
        intent.getStringExtra("cabinType") ?: ""
    }

    private val passengerBean: KCIOCheckInDetailsPassengerBean? by lazy {
        intent.getParcelableExtra("passengerBean")
    }

    private val checkInDetailsBean : KCIOCheckInDetailsDataBean? by lazy {
        intent.getParcelableExtra("checkInDetailsBean")
    }

    /**
     * Empty means nothing is selected. It is set only by the seat click listener and read by the
     * confirm button.
     */
    private var selectedSeatNum = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_cio_select_level_three_seat
    }

    override fun initView(savedInstanceState: Bundle?) {
        passengerNameView.text = passengerBean?.passengerName ?: ""
    }

    override fun setListeners() {
        backView.setOnClickListener {
            this@CIOSelectLevelThreeSeatActivity.finish()
        }
        confirmCheckInView.setOnClickListener {
            // An empty selection blocks the request and shows a toast instead, so checkIn is never
            // sent without a seat number.
            if (selectedSeatNum.isEmpty()){
                ToastUtils2.show("请先选择座位")
            }else{
                LoadingDialogHelper.show(this)
                checkInPresenter.checkIn(
                    passengerBean?.uid ?: "",
                    selectedSeatNum,
                    passengerBean?.ticketNum ?: ""
                )
            }
        }
    }

    override fun setupStatusBar() {
        StatusBarHelper.setup(this)
        StatusBarHelper.setLightStatusBar(this, true)
    }

    override fun initData() {
        titleView.text = "${checkInDetailsBean?.flightInfo?.flightNo ?: ""} ${checkInDetailsBean?.flightInfo?.flightDate ?: ""}"
        LoadingDialogHelper.show(this)
        checkInPresenter.getSeatMap(
            checkInDetailsBean?.flightInfo?.flightNo ?: "",
            checkInDetailsBean?.flightInfo?.flightDate ?: "",
            checkInDetailsBean?.flightInfo?.departAirportCode ?: "",
            checkInDetailsBean?.flightInfo?.arriveAirportCode ?: "",
            checkInDetailsBean?.flightInfo?.departCityCode ?: "",
            checkInDetailsBean?.flightInfo?.arriveCityCode ?: "",
            passengerBean?.uid ?: "",
            passengerBean?.ticketNum ?: ""
        )
    }

    /**
     * The loading dialog is dismissed first for either code, because each request shows it before
     * it is sent.
     */
    override fun onData(responseBody: Any?, notifyCode: Int) {
        LoadingDialogHelper.dismiss()
        when(notifyCode){
            30000-> {
                // The cast assumes the 30000 reply is always a KCIOCheckInSeatBean. Rows are added
                // before the wing indexes are computed, because adjustWings measures the views
                // those rows create.
                seatBean = responseBody as KCIOCheckInSeatBean
                addSeatRows(seatBean!!)
                computeWingIndexes()
                val timeStr = seatBean?.data?.deptTime ?: ""
                if (timeStr.isNotEmpty()){
                    val split = timeStr.split(":")
                    LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "split = $split")
                    // Only the two hour digits before the colon are read. They pick the
                    // background: hours 00–09 match the first branch, and 10–17 match h1 && m8, so
                    // both get colour 6987dc. For example, "15:30" gives '1' and '5', so h1 and m8
                    // are both true. Hours 18–23, such as "19:00" where 9 is not below 8, fall to
                    // colour 2e3d64.
                    val h1 = split[0][0].digitToInt() == 0 || split[0][0].digitToInt() == 1
                    val m8 = split[0][1].digitToInt() < 8
                    if (split[0][0].digitToInt() == 0){
                        rootLayout.setBackgroundColor(R.color.color_6987dc.getColorResource(this@CIOSelectLevelThreeSeatActivity))
                    }else if (h1 && m8){
                        rootLayout.setBackgroundColor(R.color.color_6987dc.getColorResource(this@CIOSelectLevelThreeSeatActivity))
                    }else{
                        rootLayout.setBackgroundColor(R.color.color_2e3d64.getColorResource(this@CIOSelectLevelThreeSeatActivity))
                    }
                }
            }
            // The check-in reply is a raw JSON string. Only its statusCode and msg fields are
            // used, and a statusCode of 200 counts as success.
            30001-> {
                val resp = (responseBody as String).parseJsonObjectOrEmpty()
                val statusCode = resp.getIntOrDefault("statusCode")
                val msg = resp.getStringOrDefault("msg")
                if (statusCode == 200){
                    IOSDialog(this).apply {
                        setTitle("值机成功")
                        setMessageCentered(msg)
                        negativeButton.gone()
                        // 添加按钮并设置样式
                        setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this@CIOSelectLevelThreeSeatActivity))
                        // On success the Bundle with key_success=200 is posted on the default
                        // EventBus before the activity finishes, so any subscriber gets it while
                        // this screen is closing.
                        setPositiveButtonAndDismiss("确定") { _, _ ->
                            val bundle = Bundle()
                            bundle.putInt("key_success", 200)
                            EventBus.getDefault().post(bundle)
                            this@CIOSelectLevelThreeSeatActivity.finish()
                        }
                    }.show()
                }else{
                    IOSDialog(this).apply {
                        // The failure dialog has no title and only shows the server msg. Closing
                        // it leaves the user on the seat map to choose again.
                        titleView.gone()
                        setMessageCentered(msg)
                        negativeButton.gone()
                        // 添加按钮并设置样式
                        setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this@CIOSelectLevelThreeSeatActivity))
                        setPositiveButtonAndDismiss("确定") { _, _ ->
                            this.dismiss()
                        }
                    }.show()
                }
            }
        }
    }

    /**
     * Only hides the loading dialog. The screen stays as it was, with no seat rows added on a
     * failed seat-map request.
     */
    override fun onError3(notifyCode: Int) {
        LoadingDialogHelper.dismiss()
    }

    /**
     * Walks every seat in every row. A row counts as a wing row for a side when any of its seats
     * has that side's near-wing flag.
     */
    private fun computeWingIndexes(){
        seatBean?.data?.seats?.forEachIndexed { index, list ->
            list?.forEach {
                LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "seat item = $it")
                // The first matching row above zero sets the start, and each later match
                // overwrites the end. A seat with both flags counts only for the left side. For
                // example, left wing seats in rows 4 to 7 give start 4 and end 7.
                if (it?.leftNearWing == true){
                    if (leftWingsStartIndex == 0){
                        leftWingsStartIndex = index
                    }else{
                        leftWingsEndIndex = index
                    }
                }else if (it?.rightNearWing == true){
                    if (rightWingsStartIndex == 0){
                        rightWingsStartIndex = index
                    }else{
                        rightWingsEndIndex = index
                    }
                }
            }
        }
        LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "leftWingsStartIndex = $leftWingsStartIndex")
        LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "leftWingsEndIndex = $leftWingsEndIndex")
        LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "rightWingStartIndex = $rightWingsStartIndex")
        LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "rightWingsEndIndex = $rightWingsEndIndex")
        // 确保布局完成后再调整
        seatParentLayout.post {
            adjustWings()
        }
    }

    /**
     * Rows go into seatContainer in the same order as data.seats, each followed by a fixed gap.
     */
    private fun addSeatRows(list: KCIOCheckInSeatBean) {
        val seats = list.data?.seats ?: return
        seats.forEach { seatsList ->
            val seatRow = SeatRowLayout(this)
            // extraDistance and cabinType are set before addSeats, presumably so the row can use
            // them when it builds its seats.
            seatRow.useParentPadding = false
            seatRow.extraDistance = 60.dpToPx()
            seatRow.cabinType = cabinType
            seatContainer.addView(seatRow)
            // This gap is the same 10.dpToPx() that adjustWings adds per row.
            val space = Space(this)
            seatContainer.addView(space, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                10.dpToPx()
            ))
            seatRow.addSeats(seatsList)
            // Every seat is unchecked in the model except the clicked one, so at most one seat
            // stays checked across all rows.
            seatRow.setOnSeatItemClickListener {
                seats.forEach { seatList ->
                    seatList?.forEach { checkStatus ->
                        if (checkStatus != null) {
                            if (checkStatus.seatNum != it.seatNum){
                                checkStatus.isChecked = false
                            }
                        }
                    }
                }
                // Only SeatRowLayout children get the selection. The Space gaps between rows are
                // skipped.
                for (index in 0 until seatContainer.childCount){
                    val childAt = seatContainer.getChildAt(index)
                    if (childAt is SeatRowLayout){
                        childAt.selectSeat(it.seatNum ?: "")
                    }
                }
                // The clicked seat's own isChecked decides the result: checked stores its number,
                // and unchecked clears both the label and selectedSeatNum.
                if (it.isChecked){
                    seatNumView.text = (it.seatNum ?: "").apply {
                        selectedSeatNum = this
                    }
                    LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "已选择${it.seatNum}号座位")
                }else{
                    seatNumView.text = ("").apply {
                        selectedSeatNum = this
                    }
                    LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "已取消选择${it.seatNum}号座位")
                }
            }
        }
    }

    private fun adjustWings() {
        // Row height is taken from the width of the first row's seats. The first row's seat count
        // divides the usable container width, and that share, plus the 10dp gap, is treated as one
        // row step.
        val screenWidth = getScreenWidth() - seatContainer.paddingStart - seatContainer.paddingEnd
        // Null or empty seats give 0 and skip the layout.
        val size = seatBean?.data?.seats?.firstOrNull()?.size ?: 0
        LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "size = $size")
        // For example, a usable width of 1000 px with 10 seats gives a share of 100. If
        // 10.dpToPx() is 30, then rows 4 to 7 give a wing height of 4×100+4×30=520, and a top
        // margin of 520.
        if (size > 0){
            // 计算每排座位的平均高度
            val averageRowWidth = screenWidth / size
            // 设置默认高度
            val default = -1

            // 计算左侧机翼高度
            val leftWingsHeight = if (leftWingsEndIndex - leftWingsStartIndex > 0) {
                (leftWingsEndIndex - leftWingsStartIndex + 1) * averageRowWidth + ((leftWingsEndIndex - leftWingsStartIndex + 1) * 10.dpToPx())
            } else {
                // -1 is MATCH_PARENT for LayoutParams. The wing fills the parent height when fewer
                // than two distinct wing rows were found.
                default
            }
            LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "wingsHeight = $leftWingsHeight")

            // 计算顶部边距
            val seatTop = if (leftWingsStartIndex == 0) {
                // An unset start of 0 offsets the wing by one full row step instead of none.
                averageRowWidth + 10.dpToPx()
            } else {
                leftWingsStartIndex * averageRowWidth + leftWingsStartIndex * 10.dpToPx()
            }
            LogUtils2.logInfoWithTag("CIOSelectLevelThreeSeatActivity", "marginTop = $seatTop")

            // 设置左侧机翼位置和大小
            with(leftWingsView) {
                // The wing images are 30dp wide and pinned to the start or end edge, so only their
                // height and top margin follow the seat rows.
                layoutParams = FrameLayout.LayoutParams(30.dpToPx(), leftWingsHeight).apply {
                    gravity = Gravity.START
                    setMargins(0, seatTop, 0, 0)
                }
            }

            // 设置右侧机翼位置和大小
            with(rightWingsView) {
                // The right wing uses the same formulas as the left, with its own start and end
                // indexes.
                val rightWingsHeight = if (rightWingsEndIndex - rightWingsStartIndex > 0) {
                    (rightWingsEndIndex - rightWingsStartIndex + 1) * averageRowWidth + ((rightWingsEndIndex - rightWingsStartIndex + 1) * 10.dpToPx())
                } else default
                val rightSeatTop = if (rightWingsStartIndex == 0) averageRowWidth + 10.dpToPx() else rightWingsStartIndex * averageRowWidth + rightWingsStartIndex * 10.dpToPx()
                layoutParams = FrameLayout.LayoutParams(30.dpToPx(), rightWingsHeight).apply {
                    gravity = Gravity.END
                    setMargins(0, rightSeatTop, 0, 0)
                }
            }
        }
    }

    companion object

}
