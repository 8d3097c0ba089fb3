/*
 * Turns a shared apply-component layout into a read-only payee display. The title is restyled, the
 * add button and the count are hidden, and the list is re-anchored below them in code. The adapter
 * is created in init, and bindPayee only forwards the bean to it.
 */
package app.dialog

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.approve.PayeeAdapter
import app.trip.holder.ApplyComponentViewHolder
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean

class PayeeViewHolder(itemView: View) : ApplyComponentViewHolder(itemView) {
    private val itemCountView: TextView
    private val payeeRecycler: RecyclerView
    private val payeeAdapter: PayeeAdapter
    private val context: Context = itemView.context

    init {
        // 收款人标题
        itemView.findViewById<TextView>(R.id.item_dt_payee_title_view).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            setTextColor(ContextCompat.getColor(context, com.jalbevia.trip.R.color.color_313333))
        }
        // 添加收款人
        itemView.findViewById<ImageView>(R.id.item_dt_payee_add_view).apply {
            visibility = View.GONE
        }
        // 收款人数量
        itemCountView = itemView.findViewById<TextView>(R.id.item_dt_payee_count_view).apply {
            visibility = View.GONE
        }
        // 收款人列表
        payeeRecycler = itemView.findViewById<RecyclerView>(R.id.item_dt_payee_recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
        }
        // Must run after itemCountView and payeeRecycler are assigned above, because it reads
        // both.
        layoutViews()
        payeeAdapter = PayeeAdapter()
        payeeRecycler.adapter = payeeAdapter
    }

    /**
     * Both views must sit directly in a ConstraintLayout, or the layoutParams casts throw
     * ClassCastException. The count view goes under the title, and the list goes under the count
     * view, spanning the parent's width down to its bottom.
     */
    private fun layoutViews() {
        itemCountView.apply {
            val lp = (layoutParams as ConstraintLayout.LayoutParams)
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.topToBottom = R.id.item_dt_payee_title_view
            lp.topMargin = context.resources.getDimensionPixelOffset(com.jalbevia.trip.R.dimen.distance_8)
            // Reassigning layoutParams makes the view request a new layout with the changed
            // constraints.
            layoutParams = lp
        }

        payeeRecycler.apply {
            val lp = (layoutParams as ConstraintLayout.LayoutParams)
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // The count view is GONE, so ConstraintLayout treats it as a zero-size point and the
            // list in effect follows the title.
            lp.topToBottom = R.id.item_dt_payee_count_view
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.topMargin = context.resources.getDimensionPixelOffset(com.jalbevia.trip.R.dimen.distance_10)
            lp.rightMargin = context.resources.getDimensionPixelOffset(com.jalbevia.trip.R.dimen.distance_20)
            lp.bottomMargin = context.resources.getDimensionPixelOffset(com.jalbevia.trip.R.dimen.distance_5)
            layoutParams = lp
        }
    }

    /**
     * Passes the bean, possibly null, straight to the adapter.
     */
    fun bindPayee(bean: PayeeBean?) {
        payeeAdapter.setPayee(bean)
    }
}
