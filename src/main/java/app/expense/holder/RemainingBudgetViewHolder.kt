/*
 * Fills a remaining-budget item from a RemainingBudgetAmountBean: a status line driven by the
 * amount-fetch flag, then three optional amount rows for cost center, WBS and internal order. Each
 * row and its label are shown only when the amount string is non-empty and hidden otherwise, so a
 * reused item never keeps a row from an earlier bean. Views are looked up by id on every bind
 * rather than cached.
 */
package app.expense.holder

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.RemainingBudgetAmountBean

/**
 * Passing a null view throws a NullPointerException at construction.
 */
class RemainingBudgetViewHolder(itemView: View?) : ApplyComponentViewHolder(itemView!!) {

    fun bindBudget(bean:RemainingBudgetAmountBean){
        val status = itemView.findViewById<TextView>(R.id.status)
        // Only flags "0" and "2" set both a colour and a message. "1" and any other value clear
        // the text, so a colour left from an earlier bind is not visible.
        when (bean.obtainAmountFlag) {
            "0" -> {
                status.text = "获取中"
                status.setTextColor(
                    itemView.resources.getColor(
                        R.color.color_ff8620, itemView.context.theme
                    )
                )
            }
            "1" -> {
                status.text = ""
            }
            "2" -> {
                status.text = "获取失败"
                status.setTextColor(
                    itemView.resources.getColor(
                        R.color.color_ff4f4f, itemView.context.theme
                    )
                )
            }
            else -> status.text = ""

        }
        // TextUtils.isEmpty treats null and "" alike, so a missing amount hides the row.
        if (!TextUtils.isEmpty(bean.costCenterAmountStr)){
            itemView.findViewById<TextView>(R.id.cost_center).text = bean.costCenterAmountStr
            itemView.findViewById<View>(R.id.cost_center).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.cost_center_label).visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.cost_center).visibility = View.GONE
            itemView.findViewById<View>(R.id.cost_center_label).visibility = View.GONE
        }

        /**
         * wbs
         */
        if (!TextUtils.isEmpty(bean.wbsamountStr)){
            itemView.findViewById<TextView>(R.id.wbs).text = bean.wbsamountStr
            itemView.findViewById<View>(R.id.wbs).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.wbs_label).visibility = View.VISIBLE
            // The WBS and internal-order rows also toggle view1 and view2 together with their
            // value and label.
            itemView.findViewById<View>(R.id.view1).visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.wbs).visibility = View.GONE
            itemView.findViewById<View>(R.id.wbs_label).visibility = View.GONE
            itemView.findViewById<View>(R.id.view1).visibility = View.GONE
        }

        /**
         * 内部订单
         */
        if (!TextUtils.isEmpty(bean.orderFormAmountStr)){
            itemView.findViewById<TextView>(R.id.inner_order).text = bean.orderFormAmountStr
            itemView.findViewById<View>(R.id.inner_order).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.inner_order_label).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.view2).visibility = View.VISIBLE
        }else{
            itemView.findViewById<View>(R.id.inner_order).visibility = View.GONE
            itemView.findViewById<View>(R.id.inner_order_label).visibility = View.GONE
            itemView.findViewById<View>(R.id.view2).visibility = View.GONE
        }
    }
}
