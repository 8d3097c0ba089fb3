/*
 * Binds one label/value row of an apply-detail list and forwards row clicks with the adapter
 * position. The constructor fixes the title colour and content alignment once, based on
 * `isApproval`. `bind` then fills the content only for component 11043. In approval mode an empty
 * value hides the whole row.
 */
package app.apply

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.BaseViewHolder2
import listener.OnItemClickListener
import com.jalbevia.trip.R
import com.daltaza.fkb.saas.android.bean.ApplyDetailBean

class ApplyDetailViewHolder(itemView: View, private val isApproval: Boolean) :
    BaseViewHolder2(itemView) {
    private val titleView: TextView = itemView.findViewById(R.id.item_reimburse_kit_lt_title_view)
    private val contentView: TextView = itemView.findViewById(R.id.item_reimburse_kit_lt_content_view)
    private val arrowView: View = itemView.findViewById(R.id.item_reimburse_kit_lt_right_arrow_view)
    private var listener: OnItemClickListener? = null

    init {
        itemView.setOnClickListener {
            // The listener is called null-safely, so clicks do nothing until one is set.
            listener?.onItemClick(it, bindingAdapterPosition)
        }
        // 审批详情
        if (isApproval) {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_949999))
            contentView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        } else {
            titleView.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_313333))
            contentView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }
    }

    override fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    override fun bind(data: Any?) {
        if (data == null) return
        // Data of any other type gives a null bean. The title is then cleared and nothing else
        // changes.
        val bean = data as? ApplyDetailBean.DataBean.DtComponentListBean
        titleView.text = bean?.label
        // Only this component id updates content, hint and visibility; other ids keep whatever the
        // recycled views last showed.
        if (bean?.componentId == 11043) {
            val address = bean.data
            // An empty value shows the placeholder as a hint, and a non-empty value clears the
            // hint so the two never overlap.
            if (TextUtils.isEmpty(address)) {
                contentView.text = ""
                contentView.hint = bean.placeholder
            } else {
                contentView.text = address
                contentView.hint = ""
            }
            // 审批详情，回显为空时隐藏组件
            if (TextUtils.isEmpty(address) && isApproval) {
                titleView.visibility = View.GONE
                contentView.visibility = View.GONE
                arrowView.visibility = View.GONE
            } else if (isApproval) {
                titleView.visibility = View.VISIBLE
                contentView.visibility = View.VISIBLE
                arrowView.visibility = View.GONE
            } else {
                arrowView.visibility = View.VISIBLE
            }
        }
    }

    companion object
}
