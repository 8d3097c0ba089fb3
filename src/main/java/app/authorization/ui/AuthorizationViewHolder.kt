/*
 * Binds one authorization list row by filling in the assignee name and department and showing a
 * divider line only on the first row. Row clicks go to an ItemBinder that the adapter sets. They
 * are reported to the analytics helper whether or not a callback happens.
 */
package app.authorization.ui

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalbevia.trip.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.daltaza.fkb.saas.android.bean.AuthorizationBean

import app.invoice.ItemBinder

class AuthorizationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val userNameView: TextView = itemView.findViewById(R.id.user_name)
    private val departmentView: TextView = itemView.findViewById(R.id.department)
    private val lineView: View = itemView.findViewById(R.id.line)
    /**
     * Null until setItemClickListener is called; while null, clicks are only tracked.
     */
    private var itemClickListener: ItemBinder? = null

    init {
        itemView.setOnClickListener { v ->
            onItemClick(v)
        }
    }

    @SensorsDataInstrumented
    private fun onItemClick(v: View) {
        // 位置无效时不回调
        val position = bindingAdapterPosition
        // The adapter position can be NO_POSITION while the row is being removed or re-laid out,
        // so the callback is skipped but the click is still tracked.
        if (RecyclerView.NO_POSITION == position) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        itemClickListener?.bindView(v, position)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    fun bind(data: AuthorizationBean.DataBean.ListBean) {
        userNameView.text = data.assigneeName
        departmentView.text = data.assigneeDept
        // Only the row at position 0 shows the divider line; all others hide it.
        lineView.visibility = if (bindingAdapterPosition == 0) View.VISIBLE else View.GONE

    }

    fun setItemClickListener(itemListener: ItemBinder?) {
        this.itemClickListener = itemListener
    }
}
