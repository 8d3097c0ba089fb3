/*
 * Binds passenger rows with name and card number, writing empty text for a null bean or missing
 * field so recycled rows never show an old passenger.
 */
package com.jalbevia.trip.train.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.train.R
import com.jalbevia.trip.train.bean.PassengerBean

class TrainCandidatePassengerAdapter(list: List<PassengerBean>) : BaseQuickAdapter<PassengerBean, BaseViewHolder>(R.layout.item_train_passenger_info_sample_layout, list) {
    override fun convert(helper: BaseViewHolder, bean: PassengerBean?) {
        helper.setText(R.id.item_train_pi_name_view, bean?.personnelName ?: "")
        helper.setText(R.id.item_train_pi_id_number_view, bean?.cardNum ?: "")
    }
}
