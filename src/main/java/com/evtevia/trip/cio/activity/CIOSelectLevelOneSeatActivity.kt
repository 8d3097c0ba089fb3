/*
 * Runs seat selection and check-in for a single passenger in the cabin named by the "cabinType"
 * extra. initView fills the cabin label and passenger name. initData sets the flight title, shows
 * the loading dialog and asks CheckInSeatModel for the seat map. Replies come back through onData
 * by request code: 30000 builds the seat rows and picks day or night styling from the departure
 * time, and 30001 reads the check-in reply and shows a dialog. The seat click listener writes
 * selectedSeat, and the confirm button reads it before it submits.
 */
package com.evtevia.trip.cio.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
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
import org.greenrobot.eventbus.EventBus
import app.ext.getColorResource
import app.json.getIntOrDefault
import ext.getStringOrNull
import app.ext.gone
import app.ext.parseJsonObjectOrEmpty
import app.ext.visible
import app.loading.LoadingDialogHelper
import app.util.LogUtils2
import app.util2.StatusBarHelper
import toast.ToastUtils2

/**
 * Acts as the DataCallback for its own presenter, so every network result is delivered to onData
 * or onError3 on this activity.
 */
class CIOSelectLevelOneSeatActivity : BaseActivity(), DataCallback {

    companion object

    private val rootLayout: View by lazy { findViewById(R.id.cio_slo_seat_root_layout) }
    private val backView: ImageView by lazy { findViewById(R.id.cio_slo_seat_back_view) }
    private val sunView: ImageView by lazy { findViewById(R.id.cio_slo_seat_sun_image_view) }
    private val starrySkyView: ImageView by lazy { findViewById(R.id.cio_slo_starry_sky_view) }
    private val moonView: ImageView by lazy { findViewById(R.id.cio_slo_moon_view) }
    private val titleView: TextView by lazy { findViewById(R.id.cio_slo_seat_title_view) }
    private val seatNameView: TextView by lazy { findViewById(R.id.cio_slo_seat_name_view) }
    private val seatContainer: LinearLayout by lazy { findViewById(R.id.cio_slo_seat_container) }
    private val seatNumView: TextView by lazy { findViewById(R.id.cio_slo_seat_content_view) }
    private val passengerNameView: TextView by lazy { findViewById(R.id.cio_slo_seat_passenger_name_view) }
    private val confirmCheckInView: TextView by lazy { findViewById(R.id.cio_slo_seat_confirm_check_in_view) }

    /**
     * A missing extra becomes an empty string, which initView treats like any cabin other than
     * "F"; the same value is handed to every SeatRowLayout.
     */
    private val cabinType: String by lazy { intent.getStringExtra("cabinType") ?: "" }
    /**
     * Both beans may be null; every read below falls back to an empty string, so requests are
     * still sent, just with blank fields.
     */
    private val passengerBean: KCIOCheckInDetailsPassengerBean? by lazy { intent.getParcelableExtra("passengerBean") }
    private val detailsBean: KCIOCheckInDetailsDataBean? by lazy { intent.getParcelableExtra("checkInDetailsBean") }

    /**
     * An empty string means no seat is chosen; only the seat click listener changes it, and the
     * confirm button refuses to submit while it is empty.
     */
    private var selectedSeat = ""
    private var seatData: KCIOCheckInSeatBean? = null

    /**
     * Built lazily on first use; it gets this activity as both the context and the result
     * callback.
     */
    private val presenter by lazy {
        CheckInSeatModel(this,this)
    }

    override fun initListener() {
        backView.setOnClickListener {
            finish()
        }
        confirmCheckInView.setOnClickListener {
            if (selectedSeat.isEmpty()) {
                ToastUtils2.show("请先选择座位")
                return@setOnClickListener
            }
            // The loading dialog opened here is closed by onData or onError3, whichever the
            // check-in request triggers.
            LoadingDialogHelper.show(this)
            presenter.checkIn(passengerBean?.uid ?: "", selectedSeat, passengerBean?.ticketNum?:"")
        }
    }

    override fun initStatusBar() {
        StatusBarHelper.setStatusBarTranslucent(this)
        StatusBarHelper.setStatusBarLightMode(this, true)
    }

    /**
     * Failures only close the loading dialog; the request code is ignored and no message is shown.
     */
    override fun onError3(i: Int) {
        LoadingDialogHelper.dismiss()
    }

    override fun onData(result: Any?, i: Int) {
        LoadingDialogHelper.dismiss()
        when(i){
            30000->{
                seatData = result as KCIOCheckInSeatBean
                seatData?.let { renderSeats(it) }
                // Only the first two characters of the part before the first colon are read as
                // hour digits. For "07:30", start is 0, so the day style applies. For "15:00",
                // start is 1 and end is 5, so it is day. For "18:05", end is 8, so it is night.
                // For "21:00", start is 2, so it is night. The net effect is day styling for hours
                // 00 to 17 and night styling for 18 to 23.
                var time = seatData?.data?.deptTime ?: ""
                if (time.isNotEmpty()) {
                    val split = time.split(":")
                    LogUtils2.logInfoWithTag("CIOSelectLevelOneSeatActivity", "split = $split")
                    val start = split[0][0].digitToInt()
                    val end = split[0][1].digitToInt()
                    val timeType = start == 0 || start == 1
                    // This branch and the next apply identical day styling; together they cover
                    // hours 00 to 09 and 10 to 17.
                    if (start == 0) {
                        rootLayout.setBackgroundColor(R.color.color_6987dc.getColorResource(this))
                        sunView.visible()
                        starrySkyView.gone()
                        moonView.gone()
                        titleView.setTextColor(R.color.color_313333.getColorResource(this))
                    } else if ((timeType && end < 8)) {
                        rootLayout.setBackgroundColor(R.color.color_6987dc.getColorResource(this))
                        sunView.visible()
                        starrySkyView.gone()
                        moonView.gone()
                        titleView.setTextColor(R.color.color_313333.getColorResource(this))
                    } else {
                        // Night styling uses a dark background, shows the starry sky and moon
                        // instead of the sun, and sets a white title.
                        rootLayout.setBackgroundColor(R.color.color_2e3d64.getColorResource(this))
                        sunView.gone()
                        starrySkyView.visible()
                        moonView.visible()
                        titleView.setTextColor(android.R.color.white.getColorResource(this))
                    }
                }
            }
            30001->{
                val jsonObject = (result as String).parseJsonObjectOrEmpty()
                // Only a statusCode of 200 counts as success; the server's msg is shown in either
                // dialog.
                val statusCode = jsonObject.getIntOrDefault("statusCode")
                val msg = jsonObject.getStringOrNull("msg")

                if (statusCode == 200) {
                    IOSDialog(this).apply {
                        setTitle("值机成功")
                        setMessageCentered(msg)
                        negativeButton.gone()
                        setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this@CIOSelectLevelOneSeatActivity))
                        setPositiveButtonAndDismiss("确定") { _, _ ->
                            val bundle = Bundle().apply { putInt("key_success", 200) }
                            EventBus.getDefault().post(bundle)
                            finish()
                        }
                        show()
                    }

                } else {
                    // On failure the dialog has no title and its button only dismisses it, so the
                    // activity stays open for another attempt.
                    IOSDialog(this).apply {
                        //hide title
                        titleView.gone()
                        setMessageCentered(msg)
                        negativeButton.gone()
                        setPositiveButtonTextColor(R.color.color_16c9c5.getColorResource(this@CIOSelectLevelOneSeatActivity))
                        setPositiveButtonAndDismiss("确定") { _, _ ->
                            dismiss()
                        }
                        show()
                    }
                }
            }


        }
    }

    /**
     * Adds one SeatRowLayout per row of the seat map to seatContainer, in the order the rows
     * arrive; a null seat list renders nothing.
     */
    private fun renderSeats(bean: KCIOCheckInSeatBean) {
        val seats = bean.data?.seats ?: return
        seats.forEachIndexed { _, row ->
            val seatRow = SeatRowLayout(this)
            seatContainer.addView(seatRow)
            seatRow.cabinType = cabinType
            seatRow.addSeats(row)
            // The click handler captures both the full seat list and this row's layout, so it can
            // clear seats in every row.
            seatRow.setOnSeatItemClickListener { seat ->
                // only one seat may stay selected across all rows
                seats.forEach { item ->
                    item?.forEach { seatItem ->
                        if (seatItem != null && seatItem.seatNum != seat.seatNum) {
                            seatItem.isChecked = false
                        }
                    }
                }
                // After the row's selectSeat call, the clicked seat's isChecked decides the
                // outcome: if true it becomes selectedSeat, otherwise the selection and the seat
                // label are cleared.
                seatRow.selectSeat(seat.seatNum?:"")
                if (seat.isChecked) {
                    selectedSeat = seat.seatNum?:""
                    seatNumView.text = selectedSeat
                    LogUtils2.logInfoWithTag("CIOSelectLevelOneSeatActivity", "已选择${seat.seatNum}号座位")
                } else {
                    seatNumView.text = ""
                    selectedSeat = ""
                    LogUtils2.logInfoWithTag("CIOSelectLevelOneSeatActivity", "已取消选择${seat.seatNum}号座位")
                }
            }
        }
    }

    override fun initData() {
        // The title is the flight number and flight date separated by a space; either part is
        // blank when missing.
        titleView.text = "${detailsBean?.flightInfo?.flightNo ?: ""} ${detailsBean?.flightInfo?.flightDate ?: ""}"
        LoadingDialogHelper.show(this)
        presenter.getSeatMap(//航班号、 起飞日期、 起飞机场三字码、 降落机场三字码、 起飞城市三字码、 降落城市三字码、passengerId乘机人id、ticketNumber票号
            detailsBean?.flightInfo?.flightNo ?: "",
            detailsBean?.flightInfo?.flightDate?:"",
            detailsBean?.flightInfo?.departAirportCode ?: "",
            detailsBean?.flightInfo?.arriveAirportCode ?: "",
            detailsBean?.flightInfo?.departCityCode ?: "",
            detailsBean?.flightInfo?.arriveCityCode ?: "",
            passengerBean?.uid?:"",
            passengerBean?.ticketNum?:""
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the exact value "F" gets the first label; any other value, including an empty one,
        // gets the second.
        if ("F"==cabinType) {
            seatNameView.text = "头等舱"
        } else {
            seatNameView.text = "公务舱"
        }
        passengerNameView.text = passengerBean?.passengerName ?: ""
    }

    /**
     * Supplies the layout that holds every view ID looked up by the lazy fields above.
     */
    override fun getLayoutId() = R.layout.activity_cio_select_level_one_seat
}
