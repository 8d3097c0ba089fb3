package com.evtevia.trip.business.patrol.vh

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

/**
 * The card-replacement row (component 100): the time, the city and the reason of a make-up
 * clock-in, with this month's make-up count. The typed reason is written back to the component.
 */
class AddSupplementClockInInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val nameView: TextView = itemView.findViewById(R.id.asc_name_view)
    private val countView: TextView = itemView.findViewById(R.id.asc_count_view)
    private val dateView: TextView = itemView.findViewById(R.id.asc_date_view)
    private val cityView: TextView = itemView.findViewById(R.id.asc_city_view)
    private val reasonView: EditText = itemView.findViewById(R.id.asc_reason_view)
    private var component: ApplyDetailBean.DataBean.DtComponentListBean? = null
    private var dateText: String = ""

    init {
        reasonView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                component?.cardReplacementReason = s?.toString() ?: ""
            }
        })
    }

    fun setNameVisible(visible: Boolean) {
        nameView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showMonthlyCount(count: Int) {
        countView.text = "本月已补卡${count}次"
    }

    fun setDateText(text: String) {
        dateText = text
    }

    fun bindComponent(bean: ApplyDetailBean.DataBean.DtComponentListBean) {
        component = null
        nameView.text = bean.label ?: ""
        dateView.text = dateText.ifEmpty { bean.cardReplacementDate ?: "" }
        cityView.text = bean.data ?: ""
        reasonView.setText(bean.cardReplacementReason ?: "")
        component = bean
    }

    fun setDateLocked(locked: Boolean) {
        dateView.isEnabled = !locked
    }

    fun lockInput() {
        reasonView.isEnabled = false
    }

    fun setEditDisabled(disabled: Boolean) {
        cityView.isEnabled = !disabled
        reasonView.isEnabled = !disabled
    }
}
