/*
 * Binds the seat rows of one train in the train list. Each row shows either the plain
 * remaining-ticket text or, when a TrainListViewModel exists and candidate mode is on, a 候补 label
 * with an action icon chosen by the seat's isSupportHB code. For code 1, the icon depends on
 * whether the view model already holds a candidate seat for the travel date, stations, train name
 * and seat name. For that reason, setFromStation, setToStation and setTrainDate (which takes the
 * train name) must be called before binding.
 */
package com.jalbevia.trip.train.adapter

import android.content.Context
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.ext.gone
import app.ext.visible
import train.list.TrainListViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.TrainListResBean
import train.TrainDataManager
import ext.ViewUtils.visible
import ext.ViewUtils.gone

class TrainListLevelSeatAdapter(context: Context, data: List<TrainListResBean.DataBean.TrainListBean.SeatListBean>) :
        BaseQuickAdapter<TrainListResBean.DataBean.TrainListBean.SeatListBean, BaseViewHolder>(R.layout.item_train_list_level_seat, data) {
    /**
     * Resolved on the first bind through SeatViewModelLoader; Kotlin's lazy caches the result,
     * including null, so a non-activity context is checked only once.
     */
    private val viewModel: Lazy<TrainListViewModel?> = lazy(SeatViewModelLoader(context))
    /**
     * Route and train name form the lookup key for findTrain, with the travel date from
     * TrainDataManager; despite its name, trainDate holds the train name.
     */
    private var trainDate: String? = ""
    private var fromStation: String? = ""
    private var toStation: String? = ""

    override fun convert(helper: BaseViewHolder, item: TrainListResBean.DataBean.TrainListBean.SeatListBean) {
        val ct = helper.itemView.context

        helper.setText(R.id.tvSeatName, item.seatName + " ")
        helper.setVisible(R.id.tv_is_exceed_standard, item.isExceedStandard)

        val actionView: ImageView = helper.getView(R.id.item_pb_train_list_seats_action_view)

        // Without a view model, or with candidateMode 0, rows fall back to the ticket count
        // colored by applyTicketNumColor.
        if (null == getViewModel()) {
            gone(actionView)

            helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, item.ticketNum)
            applyTicketNumColor(helper, item)

            return
        }

        if (getViewModel()?.position == 0) {
            gone(actionView)

            helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, item.ticketNum)
            applyTicketNumColor(helper, item)

            return
        }

        // Codes 2 and 3 differ only in color and icon, showing grey and red plus signs. Values
        // outside 0 to 3 show the ticket count without recoloring it.
        when (item.isSupportHB) {
            0 -> {
                gone(actionView)
                // 如果不支持候补，使用余票文本显示
                helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, item.ticketNum)
                applyTicketNumColor(helper, item)
            }
            1 -> {
                visible(actionView)
                val date = TrainDataManager.getInstance().getTrainDate()
                val bundle = getViewModel()?.findTrain(date, fromStation, toStation, trainDate, item.seatName)
                // No stored candidate seat gives green text and a plus icon; a found one gives
                // orange text and a minus icon.
                if (bundle == null) {
                    helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, ContextCompat.getColor(ct, R.color.color_16c9c5))
                    helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, "候补")
                    actionView.setImageResource(R.drawable.train_icon_green_circular_plus_sign)
                } else {
                    helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, ContextCompat.getColor(ct, R.color.color_ff8620))
                    helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, "候补")
                    actionView.setImageResource(R.drawable.train_icon_orange_circular_minus_sign)
                }
            }
            2 -> {
                visible(actionView)
                helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, ContextCompat.getColor(ct, R.color.color_c6cccc))
                helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, "候补")
                actionView.setImageResource(R.drawable.train_icon_grey_circular_plus_sign)
            }
            3 -> {
                visible(actionView)
                helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, ContextCompat.getColor(ct, R.color.color_ff4f4f))
                helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, "候补")
                actionView.setImageResource(R.drawable.icon_train_red_circular_plus_sign)
            }
            else -> {
                gone(actionView)
                helper.setText(R.id.item_pb_train_list_seats_ticket_number_view, item.ticketNum)
            }
        }
    }

    private fun getViewModel(): TrainListViewModel? {
        return viewModel.value
    }

    /**
     * Greys the count only when ticketNum is exactly 无票; any other text, including null, uses the
     * normal dark color.
     */
    private fun applyTicketNumColor(helper: BaseViewHolder, bean: TrainListResBean.DataBean.TrainListBean.SeatListBean) {
        val ctx = helper.itemView.context
        val rightTextColor = ContextCompat.getColor(ctx, R.color.color_313333)
        val priceColor = ContextCompat.getColor(ctx, R.color.color_c6cccc)
        if ("无票" == bean.ticketNum) {
            helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, priceColor)
        } else {
            helper.setTextColor(R.id.item_pb_train_list_seats_ticket_number_view, rightTextColor)
        }
    }

    /**
     * The setters only store values; rows already on screen keep their old lookup until they are
     * rebound.
     */
    fun setToStation(toStation: String?) {
        this.toStation = toStation
    }

    fun setFromStation(from: String?) {
        this.fromStation = from
    }

    fun setTrainDate(date: String?) {
        this.trainDate = date
    }
}
