/*
 * Hosts a nested list of payees inside a single row. The init block restyles the shared layout:
 * the title becomes 16sp in a fixed color, and the add button and count are hidden. It then
 * re-anchors the count and list through constraint params and attaches a PayeeAdapter, which bind
 * feeds with one PayeeBean.
 */
package patrol.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.PayeeBean
import app.base.BaseViewHolder3
import app.patrol.ui.PayeeAdapter

class PatrolPayeeListViewHolder(itemView: View) : BaseViewHolder3(itemView) {

    private val context: Context = itemView.context
    private val titleView = itemView.findViewById<TextView>(R.id.item_dt_payee_title_view)
    private val countView = itemView.findViewById<TextView>(R.id.item_dt_payee_count_view)
    private val recyclerView = itemView.findViewById<RecyclerView>(R.id.item_dt_payee_recycler_view)
    private val addView = itemView.findViewById<ImageView>(R.id.item_dt_payee_add_view)
    /**
     * Created once in init and attached to the inner RecyclerView; bind only passes new data to it
     * and never replaces it.
     */
    private val payeeAdapter: PayeeAdapter

    init {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        titleView.setTextColor(ContextCompat.getColor(context, R.color.color_313333))
        addView.visibility = View.GONE
        countView.visibility = View.GONE
        recyclerView.layoutManager = LinearLayoutManager(context)
        adjustLayout()
        payeeAdapter = PayeeAdapter()
        recyclerView.adapter = payeeAdapter
    }

    /**
     * Puts the count view under the title at the parent's start, and stretches the list across the
     * parent from below the count down to the parent's bottom. Because the count is GONE,
     * ConstraintLayout collapses it to a point, so the list sits just below the title, offset by
     * its own top margin.
     */
    private fun adjustLayout() {
        val countLayoutParams = countView.layoutParams as ConstraintLayout.LayoutParams
        countLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        countLayoutParams.topToBottom = R.id.item_dt_payee_title_view
        countLayoutParams.topMargin =
            context.resources.getDimensionPixelOffset(R.dimen.distance_8)
        // Setting the params back requests a new layout, so the changed constraints and margins
        // take effect.
        countView.layoutParams = countLayoutParams

        val recyclerLayoutParams = recyclerView.layoutParams as ConstraintLayout.LayoutParams
        recyclerLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        recyclerLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        recyclerLayoutParams.topToBottom = R.id.item_dt_payee_count_view
        recyclerLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        recyclerLayoutParams.topMargin =
            context.resources.getDimensionPixelOffset(R.dimen.distance_10)
        // This is a right margin, not an end margin, so it stays on the physical right in
        // right-to-left layouts.
        recyclerLayoutParams.rightMargin =
            context.resources.getDimensionPixelOffset(R.dimen.distance_20)
        recyclerLayoutParams.bottomMargin =
            context.resources.getDimensionPixelOffset(R.dimen.distance_5)
        recyclerView.layoutParams = recyclerLayoutParams
    }


    /**
     * The bean is forwarded as is, including null.
     */
    fun bind(bean: PayeeBean?) {
        payeeAdapter.setPayee(bean)
    }
}
