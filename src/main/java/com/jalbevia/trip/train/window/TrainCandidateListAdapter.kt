/*
 * Renders each candidate train row from a Bundle read by string keys. The depart and arrival lines
 * join a formatted time with a station name, followed by the train name, train date, seat name and
 * a two-part status text. A null item leaves the fields blank instead of failing. Clicks on the
 * delete view go to the adapter's child-click listener together with the row position.
 */
package com.jalbevia.trip.train.window

import android.os.Bundle
import android.widget.TextView
import app.util.DateUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import java.util.Date

class TrainCandidateListAdapter(data: MutableList<Bundle>) :
    BaseQuickAdapter<Bundle, BaseViewHolder>(R.layout.item_pb_train_candidate_train, data) {

    override fun convert(helper: BaseViewHolder, item: Bundle?) {
        val departTimeStationView =
            helper.getView<TextView>(R.id.item_pb_train_candidate_train_depart_time_station_view)
        val arrivalTimeStationView =
            helper.getView<TextView>(R.id.item_pb_train_candidate_train_arrival_time_station_view)
        val trainNameView = helper.getView<TextView>(R.id.item_pb_train_candidate_train_name_view)
        val departDateView = helper.getView<TextView>(R.id.item_pb_train_candidate_depart_date_view)
        val trainSeatNameView =
            helper.getView<TextView>(R.id.item_pb_train_candidate_train_seat_name_view)
        val statusTextView = helper.getView<TextView>(R.id.item_pb_train_candidate_status_text_view)

        // Registers the delete view so its clicks reach the adapter's child-click listener, not
        // the row's item click.
        helper.addOnClickListener(R.id.item_pb_train_candidate_delete_view)

        val departTimeStationBuilder = StringBuilder()
        // Bundle.getLong gives 0 for a missing key, so this let block is skipped only when item
        // itself is null.
        item?.getLong("departTime")
            ?.let { departTimeStationBuilder.append(DateUtils.formatTime(it, 4)) }
        // The space is appended even for a null item, so the line then reads " ".
        departTimeStationBuilder.append(" ")
            .append(item?.getString("departStation") ?: "")
        departTimeStationView.text = departTimeStationBuilder.toString()

        val arrivalTimeStationBuilder = StringBuilder()
        item?.getLong("arrivalTime")
            ?.let { arrivalTimeStationBuilder.append(DateUtils.formatTime(it, 4)) }
        arrivalTimeStationBuilder.append(" ")
            .append(item?.getString("arrivalStation") ?: "")
        arrivalTimeStationView.text = arrivalTimeStationBuilder.toString()

        trainNameView.text = item?.getString("trainName")

        // The trainDate epoch milliseconds are turned into a Date and formatted with
        // DateUtils.dateFormat; a null item leaves the view's text null.
        val trainDate = item?.getLong("trainDate")?.let {
            Date(it).let { date -> DateUtils.dateFormat.format(date) }
        }
        departDateView.text = trainDate

        trainSeatNameView.text = item?.getString("seatName")

        // The key and value are joined with no separator, and a missing part becomes empty. For
        // example, "A" and "B" give "AB", and only "B" gives "B".
        statusTextView.text =
            "${item?.getString("levelDescKey") ?: ""}${
                item?.getString(
                    "levelDescValue"
                ) ?: ""
            }"
    }

}
