/*
 * Fills a heading-and-value row from a detail component: the label always becomes the heading,
 * while the value is filled only for component 11058, formatted as an amount.
 */
package app.holder2

import android.view.View
import android.widget.TextView

import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

import app.common.MoneyFormatter

import app.base.BaseViewHolder2

class ValueRowViewHolder(itemView: View) : BaseViewHolder2(itemView) {
    private val headView: TextView by lazy {
        itemView.findViewById(
            R.id.head
        )
    }
    private val valueView: TextView by lazy {
        itemView.findViewById(R.id.value)
    }

    override fun bind(bean: Any) {
        when (bean) {
            is ApplyDetailBean.DataBean.DtComponentListBean -> {
                headView.text = bean.label
                // Other component ids, and beans of other types, leave valueView as it was.
                when (bean.componentId) {
                    11058 -> { valueView.text = MoneyFormatter.formatAmount(bean.value) }
                }
            }
        }
    }
}
