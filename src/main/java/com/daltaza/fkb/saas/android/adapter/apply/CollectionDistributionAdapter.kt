package com.daltaza.fkb.saas.android.adapter.apply

import android.widget.TextView
import reimbursement.FeeInfo
import app.util2.DecimalUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ActType

class CollectionDistributionAdapter :
    BaseQuickAdapter<ActType, BaseViewHolder>(R.layout.collection_item_layout) {
    override fun convert(helper: BaseViewHolder, actType: ActType) {
        val mName = helper.itemView.findViewById<TextView>(R.id.name)
        val personAmount = helper.itemView.findViewById<TextView>(R.id.person_amount)
        mName.text = actType.userName
        val share = FeeInfo.getInstance()
        // The total is recomputed from the shared FeeInfo state on every bind, keyed by
        // this row's code, so the amount shown follows the latest share state.
        personAmount.text = DecimalUtils.formatMoney(share.calcPayeeTotal(actType.code).toString())
    }
}
